/*
 * Builds its content in code: a vertical black list with one white text row per SPEEDS value,
 * labelled like 0.5X or 2.0X. The listener must be set before a row is tapped, because it is
 * called without a check.
 */
package com.soldevex.starlive.AGVideo.popup;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soldevex.starlive.R;

/**
 * A list of playback speeds; tapping one tells the listener and closes the popup.
 */
public class VideoSpeedPopup extends PopupWindow {

    public static final float[] SPEEDS = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    public interface SpeedChangeListener {
        void speedChange(float speed);
    }

    public SpeedChangeListener speedChangeListener;

    public VideoSpeedPopup(Context context) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(context.getResources().getColor(R.color.black));
        for (float speed : SPEEDS) {
            TextView item = new TextView(context);
            item.setText(speed + "X");
            item.setTextColor(context.getResources().getColor(R.color.white));
            item.setPadding(40, 24, 40, 24);
            // Each row's lambda captures its own loop value, so tapping the 1.25X row reports
            // 1.25f.
            item.setOnClickListener(v -> {
                speedChangeListener.speedChange(speed);
                // Dismissed after the listener call, so the listener runs while the popup is still
                // showing.
                dismiss();
            });
            list.addView(item);
        }
        setContentView(list);
        // Wrap content in both directions sizes the window to the list of six rows.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
    }

    public void setSpeedChangeListener(SpeedChangeListener listener) {
        this.speedChangeListener = listener;
    }
}
