/*
 * Handles the channel popup menu, where only the edit item is acted on. For a logged-in user, it
 * copies the tapped row's uploader, name and id into the view holder, and after an interstitial
 * ReportCallable opens the report screen from those fields. A user who is not logged in gets a
 * full-width dialog with cancel and register buttons. The dialog is stored on the adapter so
 * DialogDismissListener can close it. Other items return false, leaving them unhandled.
 */
package app.channellist;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevex.starlive.R;
import com.soldevex.starlive.model.channel.ChannelDetail;

import ads.AdActivity;

public final class ChannelMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    private final ChannelAdapter.ChannelViewHolder channelViewHolder;

    public ChannelMenuItemListener(ChannelAdapter.ChannelViewHolder channelViewHolder) {
        this.channelViewHolder = channelViewHolder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_popup_edit) {
            if (channelViewHolder.adapter.prefManager.checkUserLoginOrNot()) {
                // NO_POSITION while the holder is not bound to a row. The click is still consumed
                // without action.
                int position = channelViewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    ChannelDetail channelDetail = channelViewHolder.adapter.filteredChannels.get(position);
                    // The values are copied into the holder because ReportCallable runs later,
                    // after the ad, and reads them from there.
                    channelViewHolder.uploaderName = channelViewHolder.adapter.filteredChannels.get(position).getFname();
                    channelViewHolder.channelName = channelViewHolder.adapter.filteredChannels.get(position).getChannelName();
                    channelViewHolder.channelId = channelViewHolder.adapter.filteredChannels.get(position).getChannelId();
                    // If the host is not an AdActivity, the fields are set but no screen opens.
                    if (channelViewHolder.adapter.activity instanceof AdActivity) {
                        AdActivity adActivity = (AdActivity)channelViewHolder.adapter.activity;
                        adActivity.showInterstitialAd(adActivity, new ReportCallable(channelViewHolder));


                    }
                }
                return true;
            }
            // Not logged in: show the dialog that leads to registration
            ChannelAdapter channelAdapter = channelViewHolder.adapter;
            // Any earlier dialog reference on the adapter is replaced, so the dismiss listener,
            // which reads the field at click time, closes this one.
            channelAdapter.dialog = new Dialog(channelAdapter.activity, R.style.full_screen_dialog);
            channelAdapter.dialog.setContentView(R.layout.report_dialog);
            channelAdapter.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            channelAdapter.dialog.setCancelable(true);
            channelAdapter.dialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Copying the window's current attributes first keeps its other settings; only width,
            // height, gravity and animation are changed.
            layoutParams.copyFrom(channelAdapter.dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.windowAnimations = R.style.DialogAnimation;
            channelAdapter.dialog.getWindow().setAttributes(layoutParams);
            Button cancelButton = (Button) channelAdapter.dialog.findViewById(R.id.btn_cancel);
            Button registerButton = (Button) channelAdapter.dialog.findViewById(R.id.btn_logout);
            
            cancelButton.setOnClickListener(new DialogDismissListener(channelAdapter));
            registerButton.setOnClickListener(new RegisterClickListener(channelAdapter));
            channelAdapter.dialog.show();
            return true;
        }
        return false;
    }
}
