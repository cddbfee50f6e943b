/*
 * Stand-in for the ad SDK's reward item; no reward is ever paid here.
 */

package com.google.android.gms.ads.reward;

public interface RewardItem {
}
