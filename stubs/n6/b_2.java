/* Stand-in for the Play in-app update manager; the update flow opens the app's store page. */
package n6;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import y6.e_2;

public class b_2 {

    /** The update info as the store reports it. */
    public e_2<a_2> b() {
        return new e_2<>(new a_2(c_2.updateAvailable ? 2 : 1));
    }

    /** Starts the update flow for a result under requestCode. */
    public boolean a(a_2 info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())), requestCode);
        return true;
    }
}
