/* Stand-in for the ads SDK's native ad: a placeholder with a headline, a body and a call to action. */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    /** Set by a(). */
    public boolean destroyed;

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable a();
    }

    public NativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    /** Destroys the ad. */
    public void a() {
        destroyed = true;
    }

    /** The advertiser; the placeholder has none. */
    public String b() {
        return null;
    }

    public String c() {
        return body;
    }

    public String d() {
        return callToAction;
    }

    public String e() {
        return headline;
    }

    /** The icon; the placeholder has none. */
    public Image f() {
        return null;
    }

    /** The price; the placeholder has none. */
    public String g() {
        return null;
    }

    /** The star rating; the placeholder has none. */
    public Double h() {
        return null;
    }

    /** The store; the placeholder has none. */
    public String i() {
        return null;
    }
}
