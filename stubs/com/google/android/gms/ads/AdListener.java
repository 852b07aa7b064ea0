/* Stand-in for the ads SDK's ad listener. */
package com.google.android.gms.ads;

/**
 * Only two of AdListener's callbacks exist here.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
