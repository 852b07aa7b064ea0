/* Stand-in for the ads SDK's interstitial load callback. */
package o4;

import e4.k_2;

public abstract class b_2 {

    /** The load failed. */
    public void a(k_2 loadAdError) {
    }

    /** The ad is loaded. */
    public void b(a_2 interstitialAd) {
    }
}
