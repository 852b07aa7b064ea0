/* Stand-in for the AppCompat activity base class, on the plain android.app.Activity. */
package l;

import android.app.ActionBar;
import android.app.Activity;

public class b_2 extends Activity {

    /** The support action bar of this activity. */
    public SupportActionBar J() {
        return new SupportActionBar(getActionBar());
    }

    public static class SupportActionBar {
        private final ActionBar actionBar;

        SupportActionBar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        /** Hides the bar. */
        public void k() {
            actionBar.hide();
        }
    }
}
