/*
 * Stand-in for the ad SDK's ad listener: onAdLoaded() when an ad has loaded, onAdFailedToLoad(errorCode)
 * when a load failed; both do nothing unless overridden.
 */

package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
