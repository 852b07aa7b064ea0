/* Stand-in for the Play in-app review manager: no review sheet is shown, launches are counted. */
package v6;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import y6.e_2;

public class b_2 {
    /** Review flows launched so far. */
    public static int launchedFlows;

    /** Asks for a ReviewInfo. */
    public e_2<ReviewInfo> b() {
        return new e_2<>(new ReviewInfo());
    }

    /** Launches the review flow. */
    public e_2<Void> a(Activity activity, ReviewInfo reviewInfo) {
        launchedFlows++;
        return new e_2<>(null);
    }
}
