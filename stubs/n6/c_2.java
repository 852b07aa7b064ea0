/* Stand-in for the Play in-app update manager factory. */
package n6;

import android.content.Context;

public class c_2 {
    /** The store reports no update; only a test sets this. */
    public static boolean updateAvailable;

    public static b_2 a(Context context) {
        return new b_2();
    }
}
