/* Stand-in for the ads SDK's interstitial ad. No ad network is asked: a load always gives an ad. */
package o4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e4.e_2;

public class a_2 {

    /** Loads an ad and answers on the main thread. */
    public static void a(Context context, String adUnitId, e_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new a_2()));
    }
}
