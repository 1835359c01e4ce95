/*
 * Lists user requests and shows each as pending or playable, where a URL equal to "na" marks a
 * pending one. Binding a row also rebuilds the static playableRequests list of copies of every
 * request with a URL. It then picks the row's click listener: PendingRequestClickListener for
 * pending rows, or RequestPlayClickListener with the row's index in playableRequests.
 */
package app.channellist;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldevex.starlive.R;
import com.soldevex.starlive.model.request.RequestDetail;

import java.util.ArrayList;
import java.util.List;

public class RequestAdapter extends RecyclerView.Adapter {
    /**
     * Static, so each new RequestAdapter replaces the list every instance reads.
     */
    static List<RequestDetail> requests;
    Activity activity;

    public RequestAdapter(Activity activity, List<RequestDetail> requests) {
        this.activity = activity;

        RequestAdapter.requests = requests;
    }
    @Override
    public int getItemCount() {
        return requests.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_request, viewGroup, false);
        return new RequestViewHolder(view);
    }

    // Requests that already have a URL, handed to the player
    static List<RequestDetail> playableRequests;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RequestDetail request = requests.get(position);
        if (request.getRequestName() != null && !request.getRequestName().equals(""))
            ((RequestViewHolder)holder).titleText.setText(request.getRequestName());

        // The URL must be non-null here and in the loop below, since equals is called on it.
        if (request.getRequestUrl().equals("na"))
            ((RequestViewHolder)holder).statusImage.setImageResource(R.drawable.ic_pending);
        else
            ((RequestViewHolder)holder).statusImage.setImageResource(R.drawable.ic_play);

        ((RequestViewHolder)holder).titleText.setText(request.getRequestName());
        Log.e("name", "onBindViewHolder: " + request.getRequestName());

        // Rebuilt in full on every bind, so binding n rows scans the list n times. The player
        // later receives whatever the latest bind built.
        playableRequests = new ArrayList<>();
        // This row's index within playableRequests: the number of playable requests before it.
        int playablePosition = 0;
        for (int i = 0; i < requests.size(); i++) {
            // The size is read before row i is added, so this counts playable requests before the
            // row. For URLs [na, u1, na, u2], row 3 gets index 1, where u2 lands.
            if (i == position) playablePosition = playableRequests.size();
            if (!requests.get(i).getRequestUrl().equals("na"))
                playableRequests.add(new RequestDetail(requests.get(i).getRequestId(),
                        requests.get(i).getRequestName(),
                        requests.get(i).getRequestUrl(),
                        requests.get(i).getUserId()));
        }

        if (request.getRequestUrl().equals("na"))
            ((RequestViewHolder)holder).itemView.setOnClickListener(new PendingRequestClickListener(this));
        else
            ((RequestViewHolder)holder).itemView.setOnClickListener(new RequestPlayClickListener(this, request, playablePosition));
    }

    /**
     * Holds the title and the status icon, which switches between the pending and play images.
     */
    public class RequestViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ImageView statusImage;

        public RequestViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_small);
            statusImage = itemView.findViewById(R.id.image_status);

        }
    }
}
