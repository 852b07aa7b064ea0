/* Stand-in for the ads SDK's ad listener. */
package e4;

public abstract class b_2 {

    /** The ad was closed. */
    public void M() {
    }

    /** The ad failed to load. */
    public void n(k_2 loadAdError) {
    }
}
