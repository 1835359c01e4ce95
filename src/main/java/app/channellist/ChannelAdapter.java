/*
 * Shows channels in a RecyclerView with text search. The full list sits in a static field shared
 * by every instance, while filteredChannels holds what is shown. The Filter rebuilds
 * filteredChannels and notifies the adapter. Each row gets a ChannelClickListener for playback and
 * a popup menu handled by ChannelMenuItemListener. That listener reads filteredChannels,
 * prefManager and dialog straight from this adapter.
 */
package app.channellist;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soldevex.starlive.R;
import com.soldevex.starlive.common.PrefManager;
import com.soldevex.starlive.model.channel.ChannelDetail;

import java.util.ArrayList;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Starts as the same list object as channels and is replaced by each filter result.
     */
    List<ChannelDetail> filteredChannels;
    /**
     * Static, so constructing another ChannelAdapter replaces the source list that every instance
     * filters.
     */
    static List<ChannelDetail> channels;
    Activity activity;

    /**
     * Created by ChannelMenuItemListener and closed by DialogDismissListener through this field.
     */
    Dialog dialog;
    public PrefManager prefManager;

    public ChannelAdapter(Activity activity, List<ChannelDetail> m3uChannels) {
        this.activity = activity;
        channels = m3uChannels;
        this.filteredChannels = m3uChannels;
        this.prefManager = new PrefManager(activity);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String query = charSequence.toString();
                // This runs off the main thread, so the shown list changes only in publishResults.
                List<ChannelDetail> found;
                // An empty query returns the full list object itself, not a copy.
                if (query.isEmpty()) {
                    found = ChannelAdapter.channels;
                } else {
                    ArrayList<ChannelDetail> matches = new ArrayList<>();
                    for (ChannelDetail channel : ChannelAdapter.channels) {
                        // Matches substrings case-insensitively: the query "news" matches "World
                        // News". Channel names must be non-null for this call.
                        if (channel.getChannelName().toLowerCase().contains(query.toLowerCase())) {
                            matches.add(channel);
                        }
                    }
                    found = matches;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = found;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Requires the result to be an ArrayList. For an empty query, that means the list
                // passed to the constructor must be one.
                ChannelAdapter.this.filteredChannels = (ArrayList) filterResults.values;
                ChannelAdapter.this.notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return this.filteredChannels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ChannelViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sub_category_list_item, viewGroup, false));
    }

    /**
     * Holds three fields, channelId, channelName and uploaderName, which ChannelMenuItemListener
     * fills just before ReportCallable reads them.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // Owning adapter, used by the popup menu listeners
        final ChannelAdapter adapter = ChannelAdapter.this;
        String channelId;
        String channelName;
        ImageView image;
        TextView nameText;
        String uploaderName;

        public ChannelViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.tv_sub_cat_name);
            this.image = (ImageView) view.findViewById(R.id.iv_sub_cat_img);
            ((ImageView) view.findViewById(R.id.imageButton)).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A new menu is built on each tap of the row's image button, anchored to that button.
            PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
            popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new ChannelMenuItemListener(this));
            popupMenu.show();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChannelViewHolder channelViewHolder = (ChannelViewHolder) viewHolder;
        ChannelDetail channelDetail = this.filteredChannels.get(position);
        // The name is set again below without this check, so a null or empty name still reaches
        // setText.
        if (!(channelDetail.getChannelName() == null || channelDetail.getChannelName().equals(""))) {
            channelViewHolder.nameText.setText(channelDetail.getChannelName());
        }
        Glide.with(this.activity).load(channelDetail.getChannelImage()).into(channelViewHolder.image);
        channelViewHolder.nameText.setText(channelDetail.getChannelName());
        // Captures position, so after a filter change the position stays valid only until
        // notifyDataSetChanged rebinds.
        channelViewHolder.itemView.setOnClickListener(new ChannelClickListener(this, channelDetail, position));
    }
}
