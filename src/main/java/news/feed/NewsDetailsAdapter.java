/*
 * RecyclerView adapter that shows each HomeDetailsNewsModel's description as HTML, in one TextView
 * per row. It holds the caller's list by reference, so rows added to that list appear after
 * notifyDataSetChanged without a new adapter being built.
 */
package news.feed;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevex.starlive.R;
import com.soldevex.starlive.news.HomeDetailsNewsModel;

import java.util.List;

public class NewsDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<HomeDetailsNewsModel> items;


    public NewsDetailsAdapter(List<HomeDetailsNewsModel> items, Context context) {
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns DetailsViewHolder, so this cast holds for every
        // holder the RecyclerView passes in.
        DetailsViewHolder detailsViewHolder = (DetailsViewHolder) holder;
        String des = items.get(position).getDesc();

        // Html.fromHtml with a mode flag exists from API 24; older releases fall back to the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            detailsViewHolder.descriptionText.setText(Html.fromHtml(des, Html.FROM_HTML_MODE_COMPACT));
        } else {
            detailsViewHolder.descriptionText.setText(Html.fromHtml(des));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only for its layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_details_news, viewGroup, false);

        return new DetailsViewHolder(view);
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public TextView descriptionText;

        public DetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            this.rootView = itemView;

            descriptionText = itemView.findViewById(R.id.detailsNewsTv);

        }
    }

}
