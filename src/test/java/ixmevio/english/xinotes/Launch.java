/*
 * Builds Dashboard from the launcher intent without setting ApiClient's property, so fetches go to
 * the default local address unless the property is set elsewhere. It waits through
 * DashboardTest.await for at least one link row and a header image, then prints the title, the
 * four header texts, the image, each row and the latest toast.
 */
package ixmevio.english.xinotes;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: opens Dashboard from the manifest's launcher entry, against the
 * config server served on this machine, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void dashboard() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        RecyclerView rows = dashboard.findViewById(R.id.rvLinks);
        ImageView image = dashboard.findViewById(R.id.ivAdImage);
        // Fails after about five seconds when no server answers, because await asserts.
        DashboardTest.await(() -> rows.getChildCount() > 0 && image.getDrawable() != null);
        System.out.println("Dashboard (" + dashboard.getTitle() + ")");
        for (int id : new int[]{R.id.tvName, R.id.tvDesc1, R.id.tvDesc2, R.id.tvDesc3}) {
            System.out.println("  header: " + ((TextView) dashboard.findViewById(id)).getText());
        }
        System.out.println("  header image: " + image.getDrawable());
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println("  link row: " + ((TextView) rows.getChildAt(i)).getText());
        }
        System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
    }
}
