/*
 * Runs the Dashboard activity under Robolectric against a local HTTP server that serves the config
 * files. It checks fetching, caching, featured-slot switching, app links, navigation, ads, the
 * exit dialog and the requests made at start. One server started in serve feeds every test, and
 * setUp points ApiClient at it and resets the static ad state, since static fields outlive each
 * test. The helpers start the screen either cold, so it must fetch, or from a filled cache, and
 * await pumps the main looper until asynchronous answers land.
 */
package ixmevio.english.xinotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import a.AdManager;
import a.SharedPrefs;
import config.AppConfig;
import config.XiConfig;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.review.ReviewManager;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import config.api.ApiClient;
import d.AppBarStateChangeListener;
import e.AppPrefs;
import ixmevio.english.xinotes.ui.AptitudeTest;
import ixmevio.english.xinotes.ui.ClassTrial;
import ixmevio.english.xinotes.ui.EducationCorner;
import ixmevio.english.xinotes.ui.OnlineEdu;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the home screen does, started from the launcher entry against the config files in stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * 60 × 60 × 1000 = 3,600,000 ms.
     */
    private static final long HOUR = 3600_000L;
    private static HttpServer server;
    private static String baseUrl;
    private Application app;
    private AppPrefs appPrefs;
    private SharedPrefs prefs;

    /** Serves stubs/server, with the image URLs pointed at this server. */
    @BeforeClass
    public static void serve() throws IOException {
        // Port 0 lets the system pick a free port, so runs never clash; the port actually bound is
        // read back into baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            // The request path is resolved under stubs/server, relative to the working directory,
            // so the /gone/ prefix that the failing-fetch tests use finds no file.
            Path file = Paths.get("stubs/server", exchange.getRequestURI().getPath());
            // A missing file gives an empty body. JSON files are re-read by bare file name through
            // serverFile so that their addresses point here, and any other file is sent as raw
            // bytes.
            byte[] body = !Files.isRegularFile(file) ? new byte[0]
                    : file.toString().endsWith(".json") ? serverFile(file.getFileName().toString()).getBytes() : Files.readAllBytes(file);
            // An empty body becomes a 404 with length -1, which tells HttpServer that no body
            // follows; anything else is a 200 with its exact length. An existing but empty file
            // also answers 404.
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    private static String serverFile(String name) throws IOException {
        // Rewrites the default local address inside the files to this run's port, so images and
        // links load from this server.
        return Files.readString(Paths.get("stubs/server", name)).replace("http://127.0.0.1:8000/", baseUrl);
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    @Before
    public void setUp() {
        // Set before every start because ApiClient reads the property on each getApi call, so a
        // test that points it at gone/ doesn't leak into the next one.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, baseUrl);
        app = RuntimeEnvironment.getApplication();
        // The file name app_name + "pref" must match the one the screen reads, or seeded caches
        // would go unseen.
        appPrefs = new AppPrefs(app, app.getString(R.string.app_name) + "pref");
        prefs = new SharedPrefs(app);
        // Static fields survive between tests in one JVM, so the native ad and the exit-dialog
        // counter start fresh here.
        AdManager.nativeAd = null;
        Dashboard.nativeAdCounter = 0;
        // While this is false, no update flow starts unless a test sets it, as the update test
        // does.
        AppUpdateManagerFactory.updateAvailable = false;
    }

    private Dashboard start() {
        // Using the manifest's launcher intent makes the next assertion also prove that Dashboard
        // is the launch entry.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Dashboard.class.getName(), launcher.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible in order.
        return Robolectric.buildActivity(Dashboard.class, launcher).setup().get();
    }

    /** Caches the server's three files, so that a start fetches nothing. */
    private Dashboard startCached() throws IOException {
        Gson gson = new Gson();
        // Parsed from the same rewritten files the server sends, so cached and fetched data match
        // field for field.
        appPrefs.setFeaturedApps(gson.fromJson(serverFile("xiapp.json"), AppConfig.class).getItems());
        appPrefs.setAppLinks(gson.fromJson(serverFile("xi.json"), XiConfig.class).getItems());
        // A fetch replaces this single entry with the server's four, which lets the refresh test
        // tell a new fetch from the seed.
        appPrefs.setClassConfigs(List.of("Class 9"));
        return start();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times with 20 ms sleeps, about five seconds, and idles the main looper
        // each round so that Retrofit callbacks posted there run.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The final assert makes a timeout fail instead of passing silently.
        assertTrue(done.getAsBoolean());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent click(Activity activity, int id) {
        // Idling after the click runs anything the handler posted; the returned intent is null
        // when nothing was started.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private void goOffline() {
        // A null active network is what AdManager.isOnline reads as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void startsFromTheLauncherWithoutActionBarAndWithStatusBarFlags() throws IOException {
        Dashboard dashboard = startCached();
        assertFalse(dashboard.getActionBar().isShowing());
        assertTrue((dashboard.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0);
        // assertEquals requires the light status bar flag to be the only system UI flag set.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, dashboard.getWindow().getDecorView().getSystemUiVisibility());
    }

    @Test
    public void fetchesShowsAndCachesTheThreeConfigFilesThenShowsTheCache() throws InterruptedException {
        Dashboard dashboard = start();
        ViewGroup rows = dashboard.findViewById(R.id.rvLinks);
        // Waits for the cached featured apps, the cached class list, three link rows and a loaded
        // header image, because each arrives through its own callback.
        await(() -> appPrefs.getFeaturedApps() != null && appPrefs.getClassConfigs() != null && rows.getChildCount() == 3
                && ((ImageView) dashboard.findViewById(R.id.ivAdImage)).getDrawable() != null);
        assertEquals("Xi Maths", text(dashboard, R.id.tvName));
        assertEquals("Works offline", text(dashboard, R.id.tvDesc3));
        assertEquals("Xi Grammar", ((TextView) rows.getChildAt(2)).getText().toString());
        assertEquals("ixmevio.grammar.xinotes", appPrefs.getAppLinks().get(2).getPackageName());
        assertEquals(4, appPrefs.getClassConfigs().size());
        // No toast means that no fetch failed.
        assertNull(ShadowToast.getTextOfLatestToast());

        // Pointing at a path with no files makes any fetch fail, so the header and rows must come
        // from the cache just written.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, baseUrl + "gone/");
        Dashboard cached = start();
        assertEquals("Chapter-wise notes", text(cached, R.id.tvDesc1));
        assertEquals(3, ((ViewGroup) cached.findViewById(R.id.rvLinks)).getChildCount());
    }

    @Test
    public void failedFetchesHideTheHeaderAndDisableTheItemCards() throws InterruptedException {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, baseUrl + "gone/");
        Dashboard dashboard = start();
        // Each of the three failed fetches shows one toast.
        await(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("An error has occurred", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, dashboard.findViewById(R.id.cvWeb).getVisibility());
        assertFalse(dashboard.findViewById(R.id.cvAds2).isEnabled());
        assertFalse(dashboard.findViewById(R.id.ivItem1).isEnabled());
        // A failed fetch caches nothing.
        assertNull(appPrefs.getAppLinks());
    }

    @Test
    public void offlineWithoutCacheFetchesNothing() {
        goOffline();
        start();
        // Offline, the toasts are shown during start itself, so no await is needed.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(appPrefs.getFeaturedApps());
    }

    @Test
    public void featuredSlotSwitchesOnceADayHasPassed() throws IOException {
        appPrefs.setFeaturedSlot("1");
        // 25 hours back is past the one-day interval, so start moves slot 1 to 2 and stamps a new
        // time.
        appPrefs.setLastSwitchTime(Long.toString(System.currentTimeMillis() - 25 * HOUR));
        Dashboard dashboard = startCached();
        assertEquals("2", appPrefs.getFeaturedSlot());
        assertEquals("Xi Science", text(dashboard, R.id.tvName));
        // The new time is now, so no switch is due.
        assertFalse(appPrefs.isSwitchDue());

        // 23 hours is short of a day, so the slot stays at 2.
        appPrefs.setLastSwitchTime(Long.toString(System.currentTimeMillis() - 23 * HOUR));
        start();
        assertEquals("2", appPrefs.getFeaturedSlot());
    }

    @Test
    public void refreshClearsListAndCacheButKeepsTheSlotThenFetchesAgain() throws Exception {
        appPrefs.setFeaturedSlot("2");
        // A fresh time keeps the slot from switching while the refresh refetches.
        appPrefs.setLastSwitchTime(Long.toString(System.currentTimeMillis()));
        Dashboard dashboard = startCached();
        ViewGroup rows = dashboard.findViewById(R.id.rvLinks);
        dashboard.findViewById(R.id.cvRefresh).performClick();
        // Checked straight after the click with no looper idle, so the clearing must happen
        // synchronously.
        assertEquals(0, rows.getChildCount());
        assertNull(appPrefs.getAppLinks());
        assertNull(appPrefs.getFeaturedApps());
        // Because clear keeps the slot, the refetched header still shows slot 2's app.
        assertEquals("2", appPrefs.getFeaturedSlot());
        await(() -> appPrefs.getFeaturedApps() != null && appPrefs.getClassConfigs().size() == 4 && rows.getChildCount() == 3);
        assertEquals("Xi Science", text(dashboard, R.id.tvName));
    }

    @Test
    public void openingAnAppLaunchesItWhenInstalledElseItsStorePage() throws IOException {
        Dashboard dashboard = startCached();
        // No launcher exists for the maths package, so the header card falls back to the market
        // link.
        assertEquals("market://details?id=ixmevio.maths.xinotes", click(dashboard, R.id.cvWeb).getDataString());

        ComponentName science = new ComponentName("ixmevio.science.xinotes", "ixmevio.science.xinotes.Main");
        PackageInfo installed = new PackageInfo();
        installed.packageName = science.getPackageName();
        // Installing the package together with a MAIN/LAUNCHER activity lets a launch intent
        // resolve, so this row starts the app itself.
        shadowOf(app.getPackageManager()).installPackage(installed);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(science);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(science, launcher);
        ((ViewGroup) dashboard.findViewById(R.id.rvLinks)).getChildAt(1).performClick();
        assertEquals(science, shadowOf(dashboard).getNextStartedActivity().getComponent());

        // With activity checks on, only intents that some activity resolves can start. A browser
        // with an https VIEW filter is added, and the intent that starts is the web store page
        // rather than market.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("web.browser", "web.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        ((ViewGroup) dashboard.findViewById(R.id.rvLinks)).getChildAt(2).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=ixmevio.grammar.xinotes",
                shadowOf(dashboard).getNextStartedActivity().getDataString());
    }

    @Test
    public void appBarStatesMoveTheTitleAndTheWindowFlagsAndUpScrollsToTheTop() throws IOException {
        Dashboard dashboard = startCached();
        AppBarLayout appBar = dashboard.findViewById(R.id.app_bar);
        View title = dashboard.findViewById(R.id.tvAppName);
        // Collapsing without animation and then asserting at once expects the COLLAPSED handling
        // to run synchronously.
        appBar.setExpanded(false, false);
        assertEquals(1f, title.getAlpha(), 0f);
        assertEquals(0, dashboard.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        View scrollView = dashboard.findViewById(R.id.nsView);
        scrollView.scrollTo(0, 200);
        assertEquals(200, scrollView.getScrollY());
        // Up scrolls to the top and re-expands the bar, which hides the title and sets
        // FLAG_LAYOUT_NO_LIMITS.
        click(dashboard, R.id.cvUp);
        assertEquals(0, scrollView.getScrollY());
        assertEquals(0f, title.getAlpha(), 0f);
        assertTrue((dashboard.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0);
    }

    @Test
    public void appBarStatesAreReportedOnlyWhenTheyChange() {
        AppBarLayout appBar = new AppBarLayout(app, null);
        appBar.layout(0, 0, 100, 300);
        List<AppBarStateChangeListener.State> states = new ArrayList<>();
        AppBarStateChangeListener listener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                states.add(state);
            }
        };
        // Starting from IDLE, 0 reports EXPANDED, the second 0 reports nothing, -150 reports IDLE,
        // -100 reports nothing, -300 reports COLLAPSED as it reaches the scroll range, and 0
        // reports EXPANDED again.
        for (int offset : new int[]{0, 0, -150, -100, -300, 0}) {
            listener.onOffsetChanged(appBar, offset);
        }
        assertEquals(List.of(AppBarStateChangeListener.State.EXPANDED, AppBarStateChangeListener.State.IDLE,
                AppBarStateChangeListener.State.COLLAPSED, AppBarStateChangeListener.State.EXPANDED), states);
    }

    @Test
    public void cardsOpenTheOtherScreens() throws IOException {
        Dashboard dashboard = startCached();
        // The two arrays pair up by index, so each view id must open the screen class at the same
        // position.
        int[] ids = {R.id.ivItem1, R.id.ivItemHandle, R.id.cvAds1, R.id.cvAds2, R.id.cvAds3, R.id.mainMenu, R.id.qrCode};
        Class<?>[] screens = {OnlineEdu.class, OnlineEdu.class, ClassTrial.class, AptitudeTest.class,
                EducationCorner.class, IndexActivity.class, WebActivity.class};
        for (int i = 0; i < ids.length; i++) {
            Intent intent = click(dashboard, ids[i]);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Each target is also built from the captured intent, so a screen that cannot start
            // fails here.
            assertNotNull(Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get().getTitle());
        }
    }

    @Test
    public void shareSendsTheShareText() throws IOException {
        Intent share = click(startCached(), R.id.cvShare);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the ending is checked, so any wording may come before the store address.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=ixmevio.english.xinotes"));
    }

    @Test
    public void adsFreeCardWatchesARewardedAdAfterConfirmingAndTurnsAdsOffForTwoHours() throws IOException {
        Dashboard dashboard = startCached();
        click(dashboard, R.id.cvAdsFree);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling after confirming lets the rewarded ad's callbacks run before the stored flags are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("Disabled"));
        // startTime holds the end of the ad-free span, which must lie within a minute under two
        // hours ahead; for example, 7,199,000 ms passes, since it is above 7,140,000 and at most
        // 7,200,000.
        long end = prefs.getLong("startTime", -1L) - System.currentTimeMillis();
        assertTrue(end > 2 * HOUR - 60_000 && end <= 2 * HOUR);
        assertEquals("great You got 2 hour adsfree", ShadowToast.getTextOfLatestToast());

        // A second click while ads are off only shows a toast, and offline the card shows a
        // connection hint instead.
        click(dashboard, R.id.cvAdsFree);
        assertEquals(app.getString(R.string.enjoy_full_app), ShadowToast.getTextOfLatestToast());
        goOffline();
        click(dashboard, R.id.cvAdsFree);
        assertEquals(app.getString(R.string.connect_to_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adsStayOffUntilTheEndTimeAndTheInterstitialLoadsOnlyWhileAdsAreOn() throws IOException {
        prefs.putBoolean("Disabled", true);
        // An end time an hour ahead keeps ads off, so no interstitial loads.
        prefs.putLong("startTime", System.currentTimeMillis() + HOUR);
        // Nulled so that a leftover from an earlier test cannot satisfy the later not-null check.
        Dashboard.interstitialAd = null;
        startCached();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("Disabled"));
        assertNull(Dashboard.interstitialAd);

        // An end time one millisecond in the past makes the next start turn ads back on and load
        // the interstitial.
        prefs.putLong("startTime", System.currentTimeMillis() - 1);
        start();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.getBoolean("Disabled"));
        assertNotNull(Dashboard.interstitialAd);
    }

    @Test
    public void nativeAdIsCachedAtStartAndTheExitDialogShowsItAndReloadsEveryThirdTime() throws IOException {
        NativeAd old = new NativeAd("old", null, null);
        AdManager.nativeAd = old;
        Dashboard dashboard = startCached();
        shadowOf(Looper.getMainLooper()).idle();
        // Caching a new ad at start destroys the one that was there before.
        assertTrue(old.destroyed);
        NativeAd cached = AdManager.nativeAd;
        // Three exit dialogs in a row: the counter goes 1, 2 and then wraps to 0, and on that
        // third showing the cached ad is destroyed and replaced.
        for (int shown = 1; shown <= 3; shown++) {
            dashboard.onBackPressed();
            ViewGroup banner = ShadowDialog.getLatestDialog().findViewById(R.id.linearAdsBanner);
            assertEquals(1, banner.getChildCount());
            assertEquals("Placeholder ad", ((TextView) banner.findViewById(R.id.ad_headline)).getText().toString());
            // INVISIBLE keeps the price's space, while GONE drops the icon's space.
            assertEquals(View.INVISIBLE, banner.findViewById(R.id.ad_price).getVisibility());
            assertEquals(View.GONE, banner.findViewById(R.id.ad_icon).getVisibility());
            assertEquals(shown % 3, Dashboard.nativeAdCounter);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cached.destroyed);
        assertNotSame(cached, AdManager.nativeAd);
    }

    @Test
    public void backAsksFirstThenCancelKeepsAndExitFinishes() throws IOException {
        Dashboard dashboard = startCached();
        dashboard.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel only dismisses the dialog, and the second back press builds a new one, read again
        // from getLatestDialog.
        dialog.findViewById(R.id.btnNegative).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void startAsksForStorageAndForAReview() throws IOException {
        // launchedFlows is static and counts across tests, so the check compares against its value
        // before start.
        int reviews = ReviewManager.launchedFlows;
        Dashboard dashboard = startCached();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(dashboard).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(reviews + 1, ReviewManager.launchedFlows);
        assertEquals(1234, shadowOf(dashboard).getNextStartedActivityForResult().requestCode);
        // Exactly one activity is started for a result, with request code 1234, so the second read
        // is null.
        assertNull(shadowOf(dashboard).getNextStartedActivityForResult());
    }

    @Test
    public void anAvailableUpdateStartsAndItsResultToastsStartDownload() throws IOException {
        // With an update offered, the first result request is the update flow with code 11, and
        // cancelling it shows a toast.
        AppUpdateManagerFactory.updateAvailable = true;
        Dashboard dashboard = startCached();
        IntentForResult update = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(11, update.requestCode);
        shadowOf(dashboard).receiveResult(update.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Start Download", ShadowToast.getTextOfLatestToast());
    }
}
