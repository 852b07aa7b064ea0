/*
 * Stand-in for the ads SDK's native ad loader. No ad network is asked: a load hands a placeholder
 * ad to the listener on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener listener;

    AdLoader(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Every load succeeds with the same placeholder ad, and the ad unit and request are
        // ignored, so a load failure is never reported.
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(
                new NativeAd("Placeholder ad", "A native ad shows here", "Open")));
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        /** The stand-in never calls the ad listener. */
        public Builder withAdListener(AdListener adListener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
