/*
 * Stand-in for the ads SDK's rewarded ad. No ad network is asked: a load always gives an ad, and
 * showing it plays to the end at once.
 */
package w4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e4.e_2;
import e4.o_2;

public class a_2 {

    /** Loads an ad and answers on the main thread. */
    public static void a(Context context, String adUnitId, e_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new a_2()));
    }

    /** Shows the ad; at its end the reward goes to the listener. */
    public void b(Activity activity, o_2 listener) {
        listener.a(new v4.a_2());
    }
}
