/*
 * Handles the row popup's menu: for the edit item it either starts the report flow or, when the
 * login check fails, shows a full-width dialog asking the user to log in. Reporting resolves the
 * holder's adapter position to a channel index, copies the uploader's first name, channel name and
 * id into the holder, and passes a callable that opens ReportActvity with them to the activity's
 * showInterstitialAd. The dialog is stored on the adapter so CancelClickListener can dismiss it.
 */
package app.channellist;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevex.starlive.R;
import com.soldevex.starlive.activity.ReportActvity;

import java.util.concurrent.Callable;

import ads.AdActivity;

public class ReportMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final ChannelListAdapter.ChannelViewHolder viewHolder;

    public ReportMenuItemListener(ChannelListAdapter.ChannelViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_popup_edit:
                // Both branches return true, so the edit item counts as handled whether or not
                // anything opens.
                if (viewHolder.adapter.prefManager.checkUserLoginOrNot()) {

                    // NO_POSITION: the holder has no position. Nothing is reported, but the click
                    // still counts as handled.
                    int position = viewHolder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // list position without the ad rows
                        position = position > 3 ? position - position / 3 : position;
                        // e.g. position 5 gives 5 - 5/3 = 4, because one ad row sits above it.
                        viewHolder.uploaderFirstName = viewHolder.adapter.channels.get(position).getFname();
                        viewHolder.channelTitle = viewHolder.adapter.channels.get(position).getChannelName();
                        viewHolder.channelId = viewHolder.adapter.channels.get(position).getChannelId();

                        Log.e("ch_id", "onMenuItemClick: " + viewHolder.channelId + "==" + viewHolder.channelTitle +
                                "==" + viewHolder.uploaderFirstName);
                        // When the host is not an AdActivity the values are stored and logged, but
                        // no report screen opens.
                        if (viewHolder.activity instanceof AdActivity) {
                            ((AdActivity) viewHolder.activity).showInterstitialAd(viewHolder.activity, new Callable() {
                                @Override
                                public Object call() throws Exception {
                                    // The extras are read from the holder fields when the callable
                                    // runs, not when it was created.
                                    Intent intent = new Intent(viewHolder.activity, ReportActvity.class);
                                    intent.putExtra("uploadUser", viewHolder.uploaderFirstName);
                                    intent.putExtra("channelName", viewHolder.channelTitle);
                                    intent.putExtra("chId", viewHolder.channelId);
                                    viewHolder.activity.startActivity(intent);
                                    return null;
                                }
                            });
                        }

                    }
                    return true;
                } else {
                    // not logged in: ask the user to log in first
                    ChannelListAdapter adapter = viewHolder.adapter;
                    (adapter.reportDialog = new Dialog(adapter.activity, R.style.full_screen_dialog))
                            .setContentView(R.layout.report_dialog);
                    adapter.reportDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    adapter.reportDialog.setCancelable(true);
                    adapter.reportDialog.setCanceledOnTouchOutside(true);
                    // Copies the window's current attributes first, so only width, height, gravity
                    // and animation change.
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.copyFrom(adapter.reportDialog.getWindow().getAttributes());
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.gravity = Gravity.CENTER_VERTICAL;
                    params.windowAnimations = R.style.DialogAnimation;
                    adapter.reportDialog.getWindow().setAttributes(params);
                    Button cancelButton = (Button) adapter.reportDialog.findViewById(R.id.btn_cancel);
                    // The btn_logout button acts as the login button here and hands off to
                    // ChannelListRegisterClickListener.
                    Button loginButton = (Button) adapter.reportDialog.findViewById(R.id.btn_logout);
                    cancelButton.setOnClickListener(new CancelClickListener(adapter));
                    loginButton.setOnClickListener(new ChannelListRegisterClickListener(adapter));
                    adapter.reportDialog.show();
                    return true;
                }

        }
        // Menu items other than action_popup_edit are left unhandled.
        return false;
    }
}
