// Stand-in for the ad SDK's native-ad template view (see README, Stand-ins): an empty frame.
package com.newAds2021.nativeadtemplate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
