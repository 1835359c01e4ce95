/*
 * Plays one entry from a list of RequestDetail items passed in the intent and lets the user move
 * between entries through numbered tabs. onCreate builds one tab per entry, selects the tab at the
 * requested position, attaches a TabSelectionListener, and starts AGVideo on that entry through
 * JZMediaExo. The player's control buttons call back into this activity: previous and next move
 * the tab selection and rebuild currentRequest, a speed change goes to the media interface, and
 * back either leaves fullscreen or finishes. OrientationHelper sensor events drive automatic
 * fullscreen; the sensor listener is registered in onResume and removed in onPause.
 */
package com.soldevex.starlive.AGVideo;

import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.soldevex.starlive.AGVideo.popup.VideoEpisodePopup;
import com.soldevex.starlive.AGVideo.popup.VideoSpeedPopup;
import com.soldevex.starlive.CustomMedia.JZMediaExo;
import com.soldevex.starlive.R;
import com.soldevex.starlive.common.Common;
import com.soldevex.starlive.model.request.RequestDetail;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;

import ads.AdActivity;
import tabs.TabSelectionListener;
import orientation.OrientationHelper;
import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

/**
 * Acts as the listener for player controls, orientation changes, the speed popup and episode
 * clicks, so every callback below works on the same fields.
 */
public class AGVideoRequestedActivity extends AdActivity implements AGVideo.VideoControlListener, OrientationHelper.OrientationCallback, VideoSpeedPopup.SpeedChangeListener, VideoEpisodePopup.EpisodeClickListener {
    public TextView titleView;
    public ImageView coverImage;
    public TextView tabTextView;
    public TabLayout tabLayout;
    public AGVideo player;
    /**
     * Source of the loaded entry; previousClick and nextClick replace it, and speedChange writes
     * into its objects array.
     */
    public JZDataSource currentRequest;
    /**
     * Index into requestDetails of the entry to play first, taken from the intent extras.
     */
    public int selectedPosition;
    public List<RequestDetail> requestDetails;
    public int currentTabPosition = 0;
    /**
     * Created on the first speedClick and reused after that; backClick dismisses it only if it
     * exists.
     */
    public VideoSpeedPopup speedPopup;
    public String videoName,imageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agvideo);
        // The intent is expected to carry all four extras, since requestDetails is used without a
        // null check by the tab loop and player setup below.
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            selectedPosition = extras.getInt("selected_position");
            requestDetails = extras.getParcelableArrayList("mylist");
            videoName = extras.getString("name");
            imageUrl = extras.getString("img");
        }

        tabLayout = findViewById(R.id.video_episodes);
        titleView = findViewById(R.id.video_episode);
        coverImage = findViewById(R.id.img_vid);
        player = findViewById(R.id.ag_player);
        titleView.setText(videoName);
        //添加tab
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        // Tabs are labelled 1 to n, and passing getTabCount() == 0 as the selected flag selects
        // only the first tab added.
        for (int i = 0; i < requestDetails.size(); ++i) {
            TabLayout.Tab tab = tabLayout.newTab();
            String tabText = String.valueOf(i + 1);
            tab.setText(tabText);
            tabLayout.addTab(tab,  tabLayout.getTabCount() == 0);
        }
        // A second pass gives each tab the tab_video_episodes layout and copies the number label
        // and the entry name into it.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_video_episodes);
            tabTextView = tab.getCustomView().findViewById(R.id.tab_video_episodes_tv);
            TextView videoName = tab.getCustomView().findViewById(R.id.tab_video_name);
            ImageView img = tab.getCustomView().findViewById(R.id.tab_img);
            TextView now_img = tab.getCustomView().findViewById(R.id.iv_now_play);
            LinearLayout now_play = tab.getCustomView().findViewById(R.id.now_play);
            String url = requestDetails.get(i).getRequestUrl();
            try {
                Drawable.createFromStream((InputStream) new URL(url).getContent(), "src name");
            } catch (Exception e) {
            }
            videoName.setText(requestDetails.get(i).getRequestName());
            tabTextView.setText(tabLayout.getTabAt(i).getText());
        }
        // The tab of the entry that plays is selected, so Next and Previous step from it.
        tabLayout.selectTab(tabLayout.getTabAt(selectedPosition));
        // The listener is attached after the initial selectTab, so that first selection is not
        // reported to it.
        TabSelectionListener selectionListener = new TabSelectionListener(this);
        tabLayout.addOnTabSelectedListener(selectionListener);
        isNext(tabLayout.getSelectedTabPosition());
        player.setJzVideoListener(this);
        // 读取指定位置的视频名称和地址，并播放
        currentRequest = new JZDataSource(requestDetails.get(selectedPosition).getRequestUrl(), requestDetails.get(selectedPosition).getRequestName());
        // SCREEN_NORMAL starts the player embedded in the layout, with JZMediaExo as the media
        // engine class.
        player.setUp(currentRequest, Jzvd.SCREEN_NORMAL, JZMediaExo.class);
        player.startVideo();
        // 设置旋转方向控制
        OrientationHelper.getInstance(getApplicationContext()).callback = this;

        //设置封面
        /** 视频封面地址 */
        String COVER_URL = Common.MEDIA_URL ;
        Glide.with(this).load(imageUrl).into(coverImage);
    }
    // 根据选中状态更新tab样式
    public static void updateTabState(AGVideoRequestedActivity activity, TabLayout.Tab tab, boolean selected) {
        // Both lookups go through getCustomView(), so the tab must already carry the custom view
        // set in onCreate.
        TextView tabText = (TextView)tab.getCustomView().findViewById(R.id.tab_video_episodes_tv);
        LinearLayout nowPlay =  (LinearLayout)tab.getCustomView().findViewById(R.id.now_play);
        // Selected tabs get the theme color and show the now_play row; unselected tabs return to
        // font_color and hide the row with GONE so it takes no space.
        if (selected) {
            tabText.setSelected(true);
            nowPlay.setSelected(true);
            tabText.setTextColor(activity.getResources().getColor(R.color.ThemeColor));
            nowPlay.setVisibility(View.VISIBLE);
        } else {
           tabText.setSelected(false);
            nowPlay.setSelected(false);
            tabText.setTextColor(activity.getResources().getColor(R.color.font_color));
            nowPlay.setVisibility(View.GONE);
        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow finishes the activity, and the call still passes on to super.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    public final void isNext(int position){
        // Example: with 5 entries, position 4 turns the Next button off and positions 0 to 3 turn
        // it on.
        if (position == (requestDetails.size() - 1)){
            player.changeNextBottonUi(false);
        } else {
            player.changeNextBottonUi(true);
        }
    }

    @Override
    public void selectPartsClick() {
    }

    @Override
    public void speedClick() {
        if (speedPopup == null) {
            speedPopup = new VideoSpeedPopup(this);
            speedPopup.setSpeedChangeListener(this);
        }
        speedPopup.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
    }

    @Override
    public void speedChange(float speed) {
        // The speed reaches the media at once, and is also stored, wrapped in a one-element array,
        // in slot 0 of currentRequest.objects before the player UI is updated.
        Object[] speedArgs = new Object[]{speed};
        player.mediaInterface.setSpeed(speed);
        currentRequest.objects[0] = speedArgs;
        Toast.makeText(this, speed + "X", Toast.LENGTH_SHORT).show();
        player.speedChange(speed);
    }

    @Override
    public void throwingScreenClick() {
        Toast.makeText(this, "投屏", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void backClick() {
        // In fullscreen, the speed popup is closed first so it does not stay over the player. In
        // any other screen state the activity finishes.
        if (player.screen == Jzvd.SCREEN_FULLSCREEN) {
            if (speedPopup != null) {
                speedPopup.dismiss();
            }

            Jzvd.backPress();
        } else {
            finish();
        }
    }

    @Override
    public void previousClick() {
        // Reads the live tab selection, so a tab tapped directly is the starting point.
        currentTabPosition = tabLayout.getSelectedTabPosition();
        // Example: at tab 3 this moves to index 2; at tab 0 nothing changes and a toast is shown.
        // Only currentRequest and the tab selection change here.
        if (currentTabPosition > 0) {
            currentTabPosition = currentTabPosition - 1;
            RequestDetail nextRequest = requestDetails.get(currentTabPosition);
            currentRequest = new JZDataSource(nextRequest.getRequestUrl(), nextRequest.getRequestName());
            TabLayout.Tab tab = tabLayout.getTabAt(currentTabPosition);
            if (tab != null) {
                tab.select();
            }
        } else {
            Toast.makeText(this, "No more videos in previous list", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void nextClick() {
        // The index is the selected tab plus one, so tab 2 leads to entry 3; isNext sets the Next
        // button state for the last tab.
        int selectedTabPosition = tabLayout.getSelectedTabPosition()+1;
        RequestDetail nextRequest = requestDetails.get(selectedTabPosition);
        currentRequest = new JZDataSource(nextRequest.getRequestUrl(), nextRequest.getRequestName());
        TabLayout.Tab tab = tabLayout.getTabAt(selectedTabPosition);
        if (tab != null) {
            tab.select();
        }
    }
    @Override
    public void onBackPressed() {
        // Jzvd.backPress() returns true when the player handled the press itself, such as leaving
        // fullscreen, and then the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }

        // 显示插屏广告
        showInterstitialAd(true, this, new Callable<Void>() {
            @Override
            public Void call() {
                // The qualified super call reaches the activity's own superclass from inside the
                // anonymous Callable; it runs only when the ad code invokes call().
                AGVideoRequestedActivity.super.onBackPressed();
                return null;
            }
        });
    }
    @Override
    public void onEpisodeClickListener(AGEpsodeEntity episodeEntity, int position) {
        // Selects the tab at the clicked position; the entity itself is not read.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }


    // 根据手机方向变化改变全屏效果
    @Override
    public void orientationChange(int degree) {
        // Auto-rotation acts only while some video is current and this player is playing or
        // paused, and never in the tiny-window mode.
        if (Jzvd.CURRENT_JZVD != null) {
            if (player.state == Jzvd.STATE_PLAYING || player.state == Jzvd.STATE_PAUSE) {
                if (player.screen != Jzvd.SCREEN_TINY) {
                    // Example: 90 or 270 degrees counts as landscape, but only from the normal
                    // screen. 30 or 330 degrees counts as portrait.
                    if (degree >= 45 && degree <= 315 && player.screen == Jzvd.SCREEN_NORMAL) {
                        // 横屏
                        float direction = OrientationHelper.fullscreenDirection;
                        // Automatic fullscreen is throttled: if the last switch was at 10000 ms
                        // and now is 11500 ms, the 1500 ms gap is under 2000 and nothing happens.
                        if (player != null && player.screen != Jzvd.SCREEN_FULLSCREEN && System.currentTimeMillis() - Jzvd.lastAutoFullscreenTime > 2000L) {
                            player.autoFullscreen(direction);
                            Jzvd.lastAutoFullscreenTime = System.currentTimeMillis();
                        }
                    } else if (degree >= 0 && degree < 45 || degree > 315) {
                        // 竖屏
                        if (player.screen == Jzvd.SCREEN_FULLSCREEN) {
                            // Only a fullscreen player returns to portrait; angles from 45 to 315
                            // while already fullscreen match neither branch and change nothing.
                            if (player != null && player.screen == Jzvd.SCREEN_FULLSCREEN) {
                                player.autoQuitFullscreen();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Playback resumes before super.onResume, and the orientation sensor is attached only
        // while the activity is in the foreground.
        Jzvd.goOnPlayOnResume();
        super.onResume();
        // 开始监听方向变化
        OrientationHelper helper = OrientationHelper.getInstance(this);
        helper.activity = this;
        helper.sensorManager.registerListener(helper.sensorListener, helper.sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }


    @Override
    public void onPause() {
        super.onPause();
        // 禁止退出时方向变化
        OrientationHelper helper = OrientationHelper.getInstance(this);
        // Removing the listener and clearing helper.activity keeps sensor events from reaching a
        // paused activity.
        helper.sensorManager.unregisterListener(helper.sensorListener);
        helper.activity = null;
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All players are released, and the callback set in onCreate is cleared so the
        // OrientationHelper singleton stops holding this activity.
        Jzvd.releaseAllVideos();
        // 停止方向变化
        OrientationHelper.getInstance(getApplicationContext()).callback = null;
    }
}
