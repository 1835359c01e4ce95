package app.channellist;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.widget.PopupMenu;

import com.soldevex.starlive.R;
import com.soldevex.starlive.model.channel.ChannelDetail;

import ads.AdActivity;

/**
 * Handles the channel popup. Logged-in users go to the report screen, and others see a dialog
 * leading to registration.
 */
public final class ChannelMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    private final ChannelAdapter.ChannelViewHolder viewHolder;

    public ChannelMenuItemListener(ChannelAdapter.ChannelViewHolder channelViewHolder) {
        this.viewHolder = channelViewHolder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ChannelAdapter.ChannelViewHolder channelViewHolder = this.viewHolder;
        if (menuItem.getItemId() == R.id.action_popup_edit) {
            if (channelViewHolder.adapter.prefManager.checkUserLoginOrNot()) {
                // This is -1 while the holder is not bound to a row. The click is still consumed
                // without action.
                int position = channelViewHolder.getAdapterPosition();
                if (position != -1) {
                    ChannelDetail channelDetail = channelViewHolder.adapter.filteredChannels.get(position);
                    // Copies the fields now, because the holder may be rebound before
                    // ReportCallable runs after the ad.
                    channelViewHolder.uploaderName = channelViewHolder.adapter.filteredChannels.get(position).getFname();
                    channelViewHolder.channelName = channelViewHolder.adapter.filteredChannels.get(position).getChannelName();
                    channelViewHolder.channelId = channelViewHolder.adapter.filteredChannels.get(position).getChannelId();
                    if (channelViewHolder.adapter.activity instanceof AdActivity) {
                        AdActivity adActivity = (AdActivity)channelViewHolder.adapter.activity;
                        adActivity.showInterstitialAd(adActivity, new ReportCallable(channelViewHolder));


                    }
                }
                return true;
            }
            // Not logged in: show the dialog that leads to registration
            ChannelAdapter channelAdapter = channelViewHolder.adapter;
            // Stored on the adapter so the dismiss and logout listeners can close it. Each open
            // replaces the previous reference.
            channelAdapter.dialog = new Dialog(channelAdapter.activity, R.style.full_screen_dialog);
            channelAdapter.dialog.setContentView(R.layout.report_dialog);
            // A transparent window background lets the dialog layout's own background show.
            channelAdapter.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            channelAdapter.dialog.setCancelable(true);
            channelAdapter.dialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(channelAdapter.dialog.getWindow().getAttributes());
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
            layoutParams.width = -1;
            layoutParams.height = -2;
            // 16 is Gravity.CENTER_VERTICAL.
            layoutParams.gravity = 16;
            layoutParams.windowAnimations = R.style.DialogAnimation;
            channelAdapter.dialog.getWindow().setAttributes(layoutParams);
            Button button = (Button) channelAdapter.dialog.findViewById(R.id.btn_cancel);
            Button button2 = (Button) channelAdapter.dialog.findViewById(R.id.btn_logout);
            
            button.setOnClickListener(new DialogDismissListener(channelAdapter));
            button2.setOnClickListener(new RegisterClickListener(channelAdapter));
            channelAdapter.dialog.show();
            return true;
        }
        // Returning false leaves other menu items to other handlers.
        return false;
    }
}
