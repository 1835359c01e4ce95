/*
 * Opens a popup menu anchored to the clicked view and routes its item clicks to a
 * ReportMenuItemListener bound to the row's holder.
 */
package app.channellist;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.soldevex.starlive.R;

public class PopupMenuClickListener implements View.OnClickListener {
    public final ChannelListAdapter.ChannelViewHolder viewHolder;

    public PopupMenuClickListener(ChannelListAdapter channelListAdapter, ChannelListAdapter.ChannelViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // A new popup is built on every click, so no menu state carries over.
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new ReportMenuItemListener(viewHolder));
        popup.show();
    }
}
