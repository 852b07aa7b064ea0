/* Stand-in for the ads SDK's native ad: a placeholder with a headline, a body and a call to action. */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    /** Set by destroy(). */
    public boolean destroyed;

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    /**
     * Any code can build an ad here, while the SDK's NativeAd is abstract and only comes from a
     * loader.
     */
    public NativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    /**
     * Only sets the flag, and the getters keep working afterwards.
     */
    public void destroy() {
        destroyed = true;
    }

    /** The placeholder has none. */
    public String getAdvertiser() {
        return null;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    /** The placeholder has none. */
    public Image getIcon() {
        return null;
    }

    /** The placeholder has none. */
    public String getPrice() {
        return null;
    }

    /** The placeholder has none. */
    public Double getStarRating() {
        return null;
    }

    /** The placeholder has none. */
    public String getStore() {
        return null;
    }
}
