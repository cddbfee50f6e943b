/*
 * Stand-in for the ad SDK's banner view: there is no ad network here, so a request brings no banner
 * and the view stays empty, 0 high.
 */

package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
