/*
 * Feeds a RecyclerView of categories with an ad row at every position divisible by three except
 * zero, so adapter positions and list indices differ. getItemViewType picks the row type, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder maps a category row's position
 * back to a list index, then fills the name and image and attaches a CategoryClickListener. Ad
 * rows are filled by the hosting activity through its AdActivity methods, or hidden.
 */
package app.channellist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soldevex.starlive.R;
import com.soldevex.starlive.activity.MainActivity;
import com.soldevex.starlive.model.categoty.CategoryDetail;
import com.newAds2021.adsmodels.AdsPrefernce;
import com.newAds2021.nativeadtemplate.TemplateView;

import java.util.List;

import ads.AdActivity;

public class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference from the constructor; getItemCount and the index mapping in
     * onBindViewHolder both depend on its size.
     */
    List<CategoryDetail> categories;
    /**
     * Used for Glide loads and the ad calls, and read by CategoryClickListener to start the next
     * screen.
     */
    Activity activity;

    public CategoryAdapter(Activity activity, List<CategoryDetail> categories) {
        this.activity = activity;
        this.categories = categories;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        // Type 1 builds a category row and type 2 an ad row; any other type leaves viewHolder
        // null.
        switch (viewType) {
            case 1:
                View categoryRow = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, viewGroup, false);
                viewHolder = new CategoryViewHolder(categoryRow);
                break;
            case 2:
                View adRow = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.java_ad_layout, null, false);
                viewHolder = new CategoryViewHolder(adRow);
                break;

        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first because 0 % 3 is also 0; so positions 3, 6 and 9 return 2,
        // while 1, 2, 4 and 5 return 1.
        if (position == 0)
            return 1;
        else if (position % 3 == 0)
            return 2;
        else
            return 1;
    }

    /**
     * With more than three categories, size / 2 - 1 rows are added: 6 categories give 6 + 3 - 1 =
     * 8 rows, with ads at positions 3 and 6.
     */
    @Override
    public int getItemCount() {
        // Every third position after the first is an ad slot
        return categories.size() > 3 ? categories.size() + (categories.size() / 2) - 1 : categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // The type is recomputed from the position, so it matches the type onCreateViewHolder
        // received for the same position.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 1:
                try {
                    // Subtracts one for each ad slot passed: position 4 maps to 4 - 1 = 3, and
                    // position 7 maps to 7 - 2 = 5. Positions below 3 map directly.
                    CategoryDetail category = categories.get((position < 3) ? position : position - (position / 3));

                    ((CategoryViewHolder) holder).nameText.setText(category.getName());
                    ((CategoryViewHolder) holder).nameText.setSelected(true);

                    // Glide loads the image asynchronously and ties the request to the activity's
                    // lifecycle.
                    Glide.with(activity).load(category.getImage())
                            .into(((CategoryViewHolder) holder).thumbnail);


                    ((CategoryViewHolder) holder).itemView.setOnClickListener(new CategoryClickListener(this, category));

                } catch (Exception e) {
                    // Any exception while binding, such as an index past the list, is printed
                    // rather than thrown.
                    e.printStackTrace();
                }
                break;
            case 2:
                // Both checks must pass before the cast to AdActivity. Otherwise the ad row keeps
                // its inflated state.
                if (activity instanceof MainActivity && activity instanceof AdActivity) {

                    // This preference decides between filling the native ad and collapsing the ad
                    // container with GONE.
                    if (new AdsPrefernce(activity).showRewarded1()) {

                        ((AdActivity) activity).showNativeAdAdapter(((CategoryViewHolder) holder).adView,
                                ((CategoryViewHolder) holder).nativeTemplate,
                                ((CategoryViewHolder) holder).nativeAdLayout,
                                ((CategoryViewHolder) holder).adCardContainer);

                    } else {
                        ((CategoryViewHolder) holder).adView.setVisibility(View.GONE);
                    }

                }

                break;
        }
    }

    /**
     * One holder type serves both layouts. findViewById returns null for views a layout lacks, so
     * category rows have null ad fields and ad rows have a null name and thumbnail.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView nameText;
        LinearLayout adView;
        TemplateView nativeTemplate;
        CardView adCardContainer;
        RelativeLayout nativeAdLayout;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_cat_img);
            nameText = itemView.findViewById(R.id.tv_catName);
            adView = itemView.findViewById(R.id.relativeLayout);
            adCardContainer = itemView.findViewById(R.id.native_ad_container);
            nativeTemplate = itemView.findViewById(R.id.my_template);
            // Replaces the earlier relativeLayout lookup, so adView ends up as the ad_view view
            // that onBindViewHolder fills or hides.
            adView = itemView.findViewById(R.id.ad_view);
            nativeAdLayout = itemView.findViewById(R.id._lay_native);
        }
    }
}
