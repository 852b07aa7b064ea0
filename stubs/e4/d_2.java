/*
 * Stand-in for the ads SDK's native ad loader. No ad network is asked: a load hands a placeholder
 * ad to the listener on the main thread.
 */
package e4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class d_2 {
    private final NativeAd.OnNativeAdLoadedListener listener;

    d_2(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(
                new NativeAd("Placeholder ad", "A native ad shows here", "Open")));
    }

    /** The loader builder. */
    public static class a_2 {
        private NativeAd.OnNativeAdLoadedListener listener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 c(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        /** The ad listener; the stand-in never calls it. */
        public a_2 e(b_2 adListener) {
            return this;
        }

        public d_2 a() {
            return new d_2(listener);
        }
    }
}
