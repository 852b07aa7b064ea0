/*
 * Static helpers for ads: one native ad slot that every caller shares, and a check for a connected
 * active network.
 */
package a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.nativead.NativeAd;

/** Ad state shared across screens. */
public class AdManager {
    /** The cached native ad shown in the exit dialog. */
    public static NativeAd nativeAd;

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A null active network, as when there is no connection at all, counts as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
