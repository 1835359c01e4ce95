/*
 * Extends JzvdStd with its own layout and three extra buttons. Taps on these buttons and on back
 * go to the listener from setJzVideoListener, so the listener must be set before any such tap;
 * every other tap keeps JzvdStd's handling. The screen drives the buttons back: changeNextBottonUi
 * enables next, and speedChange writes the speed label.
 */
package com.soldevex.starlive.AGVideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.soldevex.starlive.R;

import cn.jzvd.JZDataSource;
import cn.jzvd.JzvdStd;

/**
 * The player view: the standard JiaoZi player with previous, next and speed buttons, reporting
 * them and its back button to the screen's VideoControlListener.
 */
public class AGVideo extends JzvdStd {

    /** What the screen does for the player's controls. */
    public interface VideoControlListener {
        void selectPartsClick();

        void speedClick();

        void throwingScreenClick();

        void backClick();

        void previousClick();

        void nextClick();
    }

    public VideoControlListener listener;
    public Button previousButton, nextButton, speedButton;

    public AGVideo(Context context) {
        super(context);
    }

    public AGVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ag_video;
    }

    @Override
    public void init(Context context) {
        // super.init inflates the layout from getLayoutId, so the buttons can only be looked up
        // after it, and that layout must contain all three ids.
        super.init(context);
        previousButton = findViewById(R.id.ag_previous);
        nextButton = findViewById(R.id.ag_next);
        speedButton = findViewById(R.id.ag_speed);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        speedButton.setOnClickListener(this);
    }

    public void setJzVideoListener(VideoControlListener listener) {
        this.listener = listener;
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
        // The data source's first extra holds the speed picked on the speed popup.
        if (jzDataSource.objects == null) {
            // A one-slot array is made only when none exists, so an existing extras array, and any
            // speed stored in it, is kept.
            jzDataSource.objects = new Object[1];
        }
        super.setUp(jzDataSource, screen, mediaInterfaceClass);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ag_previous) {
            listener.previousClick();
        } else if (id == R.id.ag_next) {
            listener.nextClick();
        } else if (id == R.id.ag_speed) {
            listener.speedClick();
        } else {
            // Ids other than the three new buttons fall through to JzvdStd, which keeps play,
            // fullscreen and the other standard controls working.
            super.onClick(v);
        }
    }

    @Override
    protected void clickBack() {
        // Back goes only to the listener; JzvdStd's own back handling is not run.
        listener.backClick();
    }

    /** Next is usable unless the last entry plays. */
    public void changeNextBottonUi(boolean hasNext) {
        nextButton.setEnabled(hasNext);
    }

    public void speedChange(float speed) {
        // The label is the float followed by X: 1.5f gives 1.5X and 1.0f gives 1.0X.
        speedButton.setText(speed + "X");
    }
}
