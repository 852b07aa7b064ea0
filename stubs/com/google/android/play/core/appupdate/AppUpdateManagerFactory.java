/* Stand-in for the Play in-app update manager factory. */
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {
    /** The store reports no update; only a test sets this. */
    public static boolean updateAvailable;

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
