/*
 * Feeds a RecyclerView with channel rows and, when there are more than three channels, an ad row
 * at every third position from position 3 on. Positions are mapped back to list indices by
 * subtracting the ad rows above them, and ReportMenuItemListener repeats that mapping. Each
 * channel row loads its thumbnail with Glide and gets click listeners for the row and its menu
 * button. Those listeners read and write the adapter's public fields, such as the report dialog.
 */
package app.channellist;

import android.app.Activity;
import android.app.Dialog;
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
import com.soldevex.starlive.activity.ListActivity;
import com.soldevex.starlive.common.PrefManager;
import com.soldevex.starlive.model.channel.ChannelDetail;
import com.newAds2021.adsmodels.AdsPrefernce;
import com.newAds2021.nativeadtemplate.TemplateView;

import ads.AdActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChannelListAdapter extends RecyclerView.Adapter {

    /**
     * Created by ReportMenuItemListener when a user who is not logged in asks to report, and
     * dismissed by CancelClickListener; null until then.
     */
    public Dialog reportDialog;
    public String selectedChannelName;
    /**
     * Empty until a bound row's URL yields an 11-character id; later binds replace it only on a
     * match, so it keeps the last match.
     */
    public String videoId = "";
    public Activity activity;
    public List<ChannelDetail> channels;
    public PrefManager prefManager;

    public ChannelListAdapter(Activity activity, List<ChannelDetail> channels) {
        this.activity = activity;
        this.channels = channels;
        this.prefManager = new PrefManager(activity);

    }

    @Override
    public int getItemCount() {
        // Up to three channels there are no ad rows. Above that, n channels become n + n/2 - 1
        // rows, e.g. 10 channels give 14 rows with ads at 3, 6, 9 and 12, covering indices 0 to 9
        // exactly.
        if (channels.size() > 3) {
            return channels.size() + (channels.size() / 2) - 1;
        } else {
            return channels.size();
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Type 1 is a channel row and type 2 an ad row; position 0 is tested first because 0 % 3
        // is also 0.
        if (position == 0) {
            return 1;
        } else if (position % 3 == 0) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
        switch (getItemViewType(position)) {
            case 1:

                try {
                    // Removes the ad rows above this position: 7 becomes 7 - 7/3 = 5, since ads
                    // sit at 3 and 6, while positions 0 to 2 map to themselves.
                    ChannelDetail channel = channels.get(position > 3 ? position - position / 3 : position);
                    viewHolder.tvChannelName.setText(channel.getChannelName());
                    viewHolder.tvUploadUser.setText("Uploaded By:" + channel.getFname() + channel.getLname());
                    selectedChannelName = channel.getChannelName();

                    String channelUrl = channel.getChannelUrl();
                    if (channelUrl != null && channelUrl.trim().length() > 0 && channelUrl.startsWith("http")) {
                        // Group 7 captures the text after a youtu.be/, v/, /u/w/, embed/ or watch?
                        // marker and an optional ?, v and =, up to the first #, & or ?; e.g.
                        // watch?v= then 11 characters then &t=5 yields those 11 characters.
                        String expression = "^.*((youtu.be"
                                + "\\/)" + "|(v\\/)|(\\/u\\/w\\/)|"
                                + "(embed\\/)|(watch\\?))\\??v?=?"
                                + "([^#\\&\\?]*).*";

                        CharSequence input = channelUrl;
                        Pattern pattern = Pattern.compile(expression,
                                Pattern.CASE_INSENSITIVE);
                        Matcher matcher = pattern.matcher(input);
                        if (matcher.matches()) {
                            String candidateId = matcher.group(7);
                            if (candidateId != null && candidateId.length() == 11)

                                videoId = candidateId;
                        }
                    }
                    Glide.with(activity).load(channel.getChannelImage()).into((viewHolder.ivThumbnail));
                    viewHolder.itemView.setOnClickListener(new ChannelListClickListener(this, channelUrl, channel, position));
                    viewHolder.imageButton.setOnClickListener(new PopupMenuClickListener(this, viewHolder));


                } catch (Exception e) {
                    // A failure while binding is only logged, leaving the row partly filled
                    // instead of crashing the list.
                    e.printStackTrace();
                }

                break;
            case 2:
                // The ad is filled only when the host activity is both a ListActivity and an
                // AdActivity; otherwise the ad row stays as inflated.
                if (activity instanceof ListActivity) {
                    if (activity instanceof AdActivity) {
                        AdsPrefernce pref = new AdsPrefernce(activity);
                        if (pref.showRewarded1()) {
                            ((AdActivity) activity).showNativeAdAdapter(viewHolder.adView, viewHolder.adTemplate, viewHolder.nativeAdLayout, viewHolder.adContainer);
                        } else {
                            viewHolder.adView.setVisibility(View.GONE);
                        }
                    }
                    break;

                }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Both view types share ChannelViewHolder; views missing from the inflated layout come
        // back null from findViewById, so each row type uses only its own fields.
        switch (viewType) {
            case 1:
                View channelRow = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sub_category_list_item, viewGroup, false);
                holder = new ChannelViewHolder(channelRow, activity);
                break;
            case 2:
                View adRow = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.java_ad_layout, null, false);
                holder = new ChannelViewHolder(adRow, activity);
                break;

        }
        return holder;
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder {

        // for the menu listener
        public final ChannelListAdapter adapter;
        public CardView adContainer;
        public Activity activity;
        public TextView tvChannelName;
        public TextView tvUploadUser;
        public ImageView imageButton;
        public ImageView ivThumbnail;
        public String uploaderFirstName;
        public String channelTitle;
        public String channelId;
        public LinearLayout adView;
        public TemplateView adTemplate;
        public RelativeLayout nativeAdLayout;

        public ChannelViewHolder(View itemView, Activity activity) {
            super(itemView);
            adapter = ChannelListAdapter.this;
            this.activity = activity;
            tvChannelName = itemView.findViewById(R.id.tv_sub_cat_name);
            tvUploadUser = itemView.findViewById(R.id.tv_upload_user);
            imageButton = itemView.findViewById(R.id.imageButton);
            ivThumbnail = itemView.findViewById(R.id.iv_sub_cat_img);
            adContainer = itemView.findViewById(R.id.native_ad_container);
            adTemplate = itemView.findViewById(R.id.my_template);
            adView = itemView.findViewById(R.id.ad_view);
            nativeAdLayout = itemView.findViewById(R.id._lay_native);

        }

    }


}
