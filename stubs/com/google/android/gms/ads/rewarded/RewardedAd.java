/*
 * Stand-in for the ads SDK's rewarded ad. No ad network is asked: a load always gives an ad, and
 * showing it plays to the end at once.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {

    /** Loads an ad and answers on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new RewardedAd()));
    }

    /** Shows the ad; at its end the reward goes to the listener. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // The reward is granted inside show(), on the caller's thread, and the activity is
        // ignored, whereas the SDK grants it later, once the ad has been watched.
        listener.onUserEarnedReward(new RewardItem());
    }
}
