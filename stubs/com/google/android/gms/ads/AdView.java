/*
 * Stand-in for the ad SDK's banner view: there is no ad network here, so a request brings no banner
 * and nothing is drawn.
 */

package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.b.b.b.a.e_2;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(e_2 adRequest) {
    }
}
