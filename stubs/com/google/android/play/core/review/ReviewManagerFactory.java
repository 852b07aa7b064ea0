/* Stand-in for the Play in-app review manager factory. */
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {

    public static v6.b_2 create(Context context) {
        return new v6.b_2();
    }
}
