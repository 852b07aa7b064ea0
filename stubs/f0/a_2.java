/* Stand-in for ContextCompat's permission check. */
package f0;

import android.content.Context;

public class a_2 {

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
