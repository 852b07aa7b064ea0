/* Stand-in for the Play in-app update info. */
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    private final int availability;

    AppUpdateInfo(int availability) {
        this.availability = availability;
    }

    public int updateAvailability() {
        return availability;
    }

    /** Any available update is allowed, whatever its type. */
    public boolean isUpdateTypeAllowed(int type) {
        return availability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
