/*
 * A FrameLayout whose wrap_content height is forced to 9/16 of the measured width; any other
 * height spec is measured normally.
 */
package app.youtubeplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AspectRatioFrameLayout extends FrameLayout {
    public AspectRatioFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content height becomes 16:9 of the width
        if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Integer division truncates: a 1080 px width gives 9720 / 16 = 607 px.
            int height = (width * 9) / 16;
            // EXACTLY fixes the height, so children are measured against it instead of sizing the
            // layout.
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
