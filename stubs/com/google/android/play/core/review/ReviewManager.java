/* Stand-in for the Play in-app review manager: no review sheet is shown, launches are counted. */
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public class ReviewManager {
    /** Review flows launched so far. */
    public static int launchedFlows;

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        launchedFlows++;
        return new Task<>(null);
    }
}
