/*
 * Drives the home screen: it binds cards and images from the layout, sends every tap through one
 * onClick switch, and fills a link list and a featured header from three remote config calls whose
 * results are cached in AppPrefs, so later launches can skip the network. onCreate sets up views,
 * listeners, stored preferences, the progress dialog and the adapter before any fetch starts,
 * because the fetch callbacks use all of them. Ad state is shared through static fields:
 * AdManager.nativeAd holds one cached native ad that the exit dialog shows, and interstitialAd is
 * reloaded on each resume unless a rewarded video has set the "Disabled" flag, whose expiry is
 * kept in "startTime".
 */
package ixmevio.english.xinotes;

import a.AdManager;
import a.SharedPrefs;

import ixmevio.english.xinotes.ui.AptitudeTest;
import ixmevio.english.xinotes.ui.ClassTrial;
import ixmevio.english.xinotes.ui.EducationCorner;
import ixmevio.english.xinotes.ui.OnlineEdu;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import config.api.ApiClient;

import config.AppConfig;
import config.ClassConfig;
import config.FeaturedApp;
import config.XiConfig;

import d.AppBarStateChangeListener;

import e.AppPrefs;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Date;

public class Dashboard extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set by the load callback in onResume and reset to null when a load fails; being static, it
     * outlives this activity instance.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Counts native-ad displays in the exit dialog while online; loadNativeAdInto resets it to 0
     * when it reaches 3 and requests a new ad. Being static, the count carries across Dashboard
     * instances in the same process.
     */
    public static int nativeAdCounter;
    private NestedScrollView scrollView;
    private TextView nameText, desc1Text, desc2Text, desc3Text, appNameText;
    private CardView webCard, mainMenuCard,shareCard,adsFreeCard,qrCodeCard,upCard,refreshCard, ads1Card, ads2Card, ads3Card;
    private ImageView headerImage, itemHandleImage, item1Image;
    /**
     * Holds the ad-free "Disabled" flag and its "startTime" expiry. It is created in onCreate,
     * which the lifecycle runs before onResume, so onResume can read it.
     */
    private SharedPrefs prefs;
    private RecyclerView linksRecycler;
    /**
     * One shared, non-cancelable dialog. Each fetch shows it and each callback dismisses it; the
     * isShowing checks keep a later callback from dismissing it a second time.
     */
    private ProgressDialog progressDialog;
    private RewardedAd rewardedAd;
    private AppListAdapter linkAdapter;
    private AppBarLayout appBar;
    private AppPrefs appPrefs;
    PackageManager packageManager;
    /**
     * Request code passed to the immediate update flow; onActivityResult compares against it to
     * recognise the update result.
     */
    private int requestCode = 11;

    /**
     * Must run after setContentView and before setClickListeners, which dereferences these fields.
     */
    private void initViews() {
        webCard = findViewById(R.id.cvWeb);
        ads1Card = findViewById(R.id.cvAds1);
        headerImage = findViewById(R.id.ivAdImage);
        mainMenuCard = findViewById(R.id.mainMenu);
        shareCard = findViewById(R.id.cvShare);
        adsFreeCard = findViewById(R.id.cvAdsFree);
        qrCodeCard = findViewById(R.id.qrCode);
        appBar = findViewById(R.id.app_bar);
        appNameText = findViewById(R.id.tvAppName);
        linksRecycler = findViewById(R.id.rvLinks);
        upCard = findViewById(R.id.cvUp);
        refreshCard = findViewById(R.id.cvRefresh);
        scrollView = findViewById(R.id.nsView);
        nameText = findViewById(R.id.tvName);
        desc1Text = findViewById(R.id.tvDesc1);
        desc2Text = findViewById(R.id.tvDesc2);
        desc3Text = findViewById(R.id.tvDesc3);
        itemHandleImage = findViewById(R.id.ivItemHandle);
        item1Image = findViewById(R.id.ivItem1);
        ads2Card = findViewById(R.id.cvAds2);
        ads3Card = findViewById(R.id.cvAds3);
    }

    /**
     * Replaces the default back behaviour. The dialog is shown before its views are looked up, and
     * a native ad is placed in its banner container. Confirming dismisses the dialog and finishes
     * this activity; the negative button or a cancel only closes the dialog.
     */
    private void showExitDialog() {
        final Dialog dialog = new Dialog(Dashboard.this,R.style.UploadDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_layout);
        dialog.setCancelable(true);
        dialog.show();

        TextView negative = dialog.findViewById(R.id.btnNegative);
        TextView positive = dialog.findViewById(R.id.btnPositive);
        LinearLayout adContainer = dialog.findViewById(R.id.linearAdsBanner);

        loadNativeAdInto(adContainer, Dashboard.this);


        positive.setOnClickListener(view -> onExitConfirmed(dialog, view));
        negative.setOnClickListener(view -> dismissDialog(dialog, view));
    }

    /**
     * Does nothing offline. Online, each call increments nativeAdCounter and, if an ad is cached,
     * inflates ad_unified, fills it and swaps it into the container; the counter advances even
     * when no ad is cached. Example: a counter of 2 becomes 3, the cached ad is shown, then the
     * counter resets to 0 and loadNativeAd fetches a replacement for the next display.
     */
    private void loadNativeAdInto(LinearLayout adContainer, Context mContext) {
        if (AdManager.isOnline(mContext)) {
            nativeAdCounter = nativeAdCounter + 1;
            if (AdManager.nativeAd != null) {
                try {
                    // Inflated with a null root, so the root's XML layout attributes are dropped
                    // and addView gives the view the container's default params.
                    NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                    populateNativeAdView(AdManager.nativeAd, adView);
                    adContainer.removeAllViews();
                    adContainer.addView(adView);

                } catch (Exception e) {
                    // A failure here leaves whatever the container held before.
                    e.printStackTrace();
                }
            }
            // every third time the cached native ad is replaced by a fresh one
            if (nativeAdCounter == 3) {
                // Resetting keeps the count cycling through 1, 2 and 3 between refreshes.
                nativeAdCounter = 0;
                if (AdManager.isOnline(this))
                loadNativeAd();
            }
        }
    }


    /**
     * Has three outcomes. Offline, it shows a connect message. If the ad-free flag is already set,
     * it shows the full-app message. Otherwise it asks for confirmation and then loads and
     * immediately shows a rewarded ad.
     */
    private void showRewardAdDialog() {

        String msg;
        if (AdManager.isOnline(this)) {
            if (!prefs.getBoolean("Disabled")) {
                new AlertDialog.Builder(Dashboard.this)
                        .setTitle("Watch a video ad and disable ads for 2 hours")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                progressDialog.show();
                                // The ad is requested only after the user agrees, and the progress
                                // dialog covers the wait. A failed load dismisses it with no
                                // message to the user.
                                RewardedAd.load(Dashboard.this, getString(R.string.rewards_ad_unit_id), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                                    @Override
                                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        Log.e("SIDADMOB", "onAdFailedToLoad");
                                        progressDialog.dismiss();
                                    }

                                    @Override
                                    public void onAdLoaded(RewardedAd rewardedAd) {
                                        progressDialog.dismiss();
                                        Dashboard.this.rewardedAd = rewardedAd;
                                        Log.e("SIDADMOB", "onAdLoaded");
                                        // Ad-free time is granted in the reward callback rather
                                        // than on close, so a video that does not earn the reward
                                        // grants nothing.
                                        rewardedAd.show(Dashboard.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // ads stay off for two hours from now
                                                long startTime = new Date().getTime() + 7200000L;
                                                // Stored as an absolute expiry that onCreate
                                                // compares with the clock. Example: a reward earned
                                                // at time T stores T + 7,200,000, and any launch
                                                // after that moment writes "Disabled" back to false.
                                                prefs.putLong("startTime", startTime);
                                                // onResume reads this flag and skips loading
                                                // interstitials while it is true.
                                                prefs.putBoolean("Disabled", true);
                                                Toast.makeText(Dashboard.this, "great You got 2 hour adsfree", Toast.LENGTH_SHORT).show();
                                            }
                                        });


                                    }
                                });

                            }
                        })
                        .setNegativeButton("No", null).show();
            } else {
                msg = getResources().getString(R.string.enjoy_full_app);
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
            }
        } else {
            msg = getResources().getString(R.string.connect_to_internet);
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only the read permission is checked, but read and write are both requested together under
     * request code 1234. Dashboard does not override onRequestPermissionsResult, so the grant
     * result is not read here.
     */
    private void requestStoragePermission () {

        int hasStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        Log.d("System out", "permission check " + hasStoragePermission);
        if (hasStoragePermission == PackageManager.PERMISSION_GRANTED){
            Log.i("System out", "location permission granted..");
        }
        else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 1234);
        }
    }

    /**
     * Uses the package manager captured in onCreate. getPackageInfo throws NameNotFoundException
     * for a package that is not installed or not visible to this app, and that exception maps to
     * false.
     */
    private boolean isPackageInstalled(String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The previously cached ad is destroyed before its reference is replaced, so
     * AdManager.nativeAd holds only the newest one.
     */
    private static void cacheNativeAd(NativeAd nativeAd) {
        if (AdManager.nativeAd != null) {
            AdManager.nativeAd.destroy();
        }
        AdManager.nativeAd = nativeAd;
    }

    /**
     * Starts the immediate, full-screen update flow only when an update is available and that type
     * is allowed. Its result returns to onActivityResult under requestCode. If the intent cannot
     * be sent, the exception is logged and startup carries on.
     */
    private void startAppUpdate(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, requestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The position is an adapter index into the link list cached in AppPrefs, which is read afresh
     * on each lookup. An installed app is launched directly; otherwise its store page opens.
     */
    private void openAppAt(int position) {
        if (isPackageInstalled(appPrefs.getAppLinks().get(position).getPackageName()))
            openInstalledApp(appPrefs.getAppLinks().get(position).getPackageName());
        else
            openPlayStore(appPrefs.getAppLinks().get(position).getPackageName());
    }

    private void updateTitleAlpha(AppBarLayout appBarLayout, int verticalOffset) {
        // Alpha is the collapsed fraction of the app bar, because verticalOffset runs from 0 down
        // to minus the total scroll range. Example: with a range of 300, an offset of -150 gives
        // 0.5 and full collapse gives 1, so the title fades in as the bar collapses.
        appNameText.setAlpha(Math.abs((float)verticalOffset/appBarLayout.getTotalScrollRange()));
    }

    private void onExitConfirmed(Dialog dialog, View view) {
        // The dialog is dismissed before finish, so its window closes with the activity.
        dialog.dismiss();
        finish();
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Every view here routes to onClick, which dispatches on the view id.
     */
    private void setClickListeners() {
        webCard.setOnClickListener(this);
        upCard.setOnClickListener(this);
        refreshCard.setOnClickListener(this);
        adsFreeCard.setOnClickListener(this);
        itemHandleImage.setOnClickListener(this);
        item1Image.setOnClickListener(this);
        mainMenuCard.setOnClickListener(this);
        shareCard.setOnClickListener(this);
        qrCodeCard.setOnClickListener(this);
        ads1Card.setOnClickListener(this);
        ads2Card.setOnClickListener(this);
        ads3Card.setOnClickListener(this);
    }

    /**
     * Tries the market: scheme first. When no app handles it, ActivityNotFoundException switches
     * to the web store URL for the same package.
     */
    private void openPlayStore(String packageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + packageName)));
        }
    }

    /**
     * Asks the review API for a ReviewInfo and, on success, launches the review flow. The platform
     * decides whether a prompt actually appears, and both completion and failure of the launch are
     * ignored. It runs on every onCreate.
     */
    private void requestInAppReview() {
        final ReviewManager manager = ReviewManagerFactory.create(this);
        manager.requestReviewFlow().addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = task.getResult();
                    manager.launchReviewFlow(Dashboard.this, reviewInfo).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                        }
                    });
                }
            }
        });
    }

    /**
     * Called when the link-list fetch fails, so the item images and the three ad cards stop
     * responding. enableItemCards reverses this after a successful fetch.
     */
    void disableItemCards() {
        itemHandleImage.setEnabled(false);
        item1Image.setEnabled(false);
        ads1Card.setEnabled(false);
        ads2Card.setEnabled(false);
        ads3Card.setEnabled(false);
    }

    void enableItemCards() {
        itemHandleImage.setEnabled(true);
        item1Image.setEnabled(true);
        ads1Card.setEnabled(true);
        ads2Card.setEnabled(true);
        ads3Card.setEnabled(true);
    }

    void showHeaderItem(FeaturedApp appItem) {
        // Glide loads the image asynchronously and ties the request to this activity's lifecycle.
        // The four text fields are set at once.
        Glide.with(this)
                .load(appItem.getImageUrl())
                .into(headerImage);
        nameText.setText(appItem.getName());
        desc1Text.setText(appItem.getDesc1());
        desc2Text.setText(appItem.getDesc2());
        desc3Text.setText(appItem.getDesc3());
    }

    /**
     * Retrofit delivers these callbacks on the Android main thread, so the views are updated
     * directly. A response without a body, including HTTP error codes, is routed into onFailure,
     * so both paths show the same toast and disable the item cards. On success the list feeds the
     * adapter and is cached for onCreate and openAppAt.
     */
    void fetchAppList() {
        progressDialog.show();
        ApiClient.getApi().getXiConfig().enqueue(new Callback<XiConfig>() {
            @Override
            public void onResponse(Call<XiConfig> call, final Response<XiConfig> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                XiConfig xiConfig = response.body();
                if (xiConfig == null) {
                    // This calls the callback's own onFailure with a null throwable, which
                    // onFailure never reads.
                    onFailure(call, null);
                    return;
                }
                linkAdapter.setItems(xiConfig.getItems());
                appPrefs.setAppLinks(xiConfig.getItems());
                enableItemCards();

                Log.d("Response: ", "> " + xiConfig);
            }

            @Override
            public void onFailure(Call<XiConfig> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                disableItemCards();
                String message = "An error has occurred";
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Follows the same pattern as fetchAppList, but only caches the class configs in AppPrefs; no
     * view in this class uses them. On failure it shows a toast and leaves the cache as it was.
     */
    void fetchSettings() {
        progressDialog.show();
        ApiClient.getApi().getClassConfigs().enqueue(new Callback<ClassConfig>() {
            @Override
            public void onResponse(Call<ClassConfig> call, final Response<ClassConfig> response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ClassConfig classConfig = response.body();
                if (classConfig == null) {
                    onFailure(call, null);
                    return;
                }
                appPrefs.setClassConfigs(classConfig.getItems());
                Log.d("Response: ", "> " + classConfig);
            }

            @Override
            public void onFailure(Call<ClassConfig> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                String message = "An error has occurred";
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The web card becomes visible on any HTTP response and is hidden again when the body is null,
     * because onFailure runs. Slot "1" selects entry 0 and any other slot selects entry 1.
     */
    void fetchHeaderItem() {
        progressDialog.show();
        ApiClient.getApi().getAppConfig().enqueue(new Callback<AppConfig>() {
            @Override
            public void onResponse(Call<AppConfig> call, final Response<AppConfig> response) {
                webCard.setVisibility(View.VISIBLE);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                AppConfig appConfig = response.body();
                if (appConfig == null) {
                    onFailure(call, null);
                    return;
                }
                appPrefs.setFeaturedApps(appConfig.getItems());
                if(appPrefs.getFeaturedSlot().equals("1")) {
                    // A slot of "2" needs at least two cached featured apps.
                    showHeaderItem(appPrefs.getFeaturedApps().get(0));
                } else {
                    showHeaderItem(appPrefs.getFeaturedApps().get(1));}
                Log.d("Response: ", "> " + appConfig);
            }

            @Override
            public void onFailure(Call<AppConfig> call, Throwable t) {
                webCard.setVisibility(View.GONE);
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                String message = "An error has occurred";
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Empties the adapter and calls appPrefs.clear() before refetching all three configs. The
     * three requests run at the same time and share one progress dialog.
     */
    void refreshAll() {
        linkAdapter.clear();
        appPrefs.clear();
        fetchHeaderItem();
        fetchAppList();
        fetchSettings();
    }
    @Override
    protected void onActivityResult(int requestCode,int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == this.requestCode){

            Toast.makeText(this, "Start Download", Toast.LENGTH_SHORT).show();

            if(resultCode != RESULT_OK){
                Log.d("mmm","Updating Failed");
            }
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if(view.getId() == R.id.cvUp) {
            // Scrolls the content to the top and expands the app bar with animation, so the whole
            // header shows again.
            scrollView.fullScroll(View.FOCUS_UP);
            appBar.setExpanded(true, true);
        } else if(view.getId() == R.id.cvWeb) {
            // Uses the same slot choice as the header, so the tap opens the app the header
            // currently shows. getFeaturedApps() is dereferenced, so the featured list must
            // already be cached.
            if(appPrefs.getFeaturedSlot().equals("1")) {
                if (isPackageInstalled(appPrefs.getFeaturedApps().get(0).getPackageName()))
                    openInstalledApp(appPrefs.getFeaturedApps().get(0).getPackageName());
                else
                    openPlayStore(appPrefs.getFeaturedApps().get(0).getPackageName());
            } else {
                if (isPackageInstalled(appPrefs.getFeaturedApps().get(1).getPackageName()))
                    openInstalledApp(appPrefs.getFeaturedApps().get(1).getPackageName());
                else
                    openPlayStore(appPrefs.getFeaturedApps().get(1).getPackageName());
            }
        } else if(view.getId() == R.id.cvRefresh) {
            refreshAll();
        } else if(view.getId() == R.id.ivItem1 || view.getId() == R.id.ivItemHandle) {
            intent = new Intent(this, OnlineEdu.class);
            startActivity(intent);
        } else if(view.getId() == R.id.cvAds1) {
            intent = new Intent(this, ClassTrial.class);
            startActivity(intent);
        }else if(view.getId() == R.id.cvAds2) {
            intent = new Intent(this, AptitudeTest.class);
            startActivity(intent);
        }else if(view.getId() == R.id.cvAds3) {
            intent = new Intent(this, EducationCorner.class);
            startActivity(intent);
        }else if(view.getId() == R.id.mainMenu) {
            intent = new Intent(this, IndexActivity.class);
            startActivity(intent);
        }else if(view.getId() == R.id.cvShare) {
            // A plain-text ACTION_SEND without a chooser, so the system resolver picks the target
            // app and honours any default the user has set.
            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=ixmevio.english.xinotes");
            intent.setType("text/plain");
            startActivity(intent);
        }else if(view.getId() == R.id.cvAdsFree) {
            showRewardAdDialog();
        }else if(view.getId() == R.id.qrCode) {
            intent = new Intent(this, WebActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                initViews();
                setClickListeners();
                appPrefs = new AppPrefs(getApplicationContext(), getString(R.string.app_name)+"pref");
                packageManager = getApplicationContext().getPackageManager();
                // The layout's own app bar supplies the header, so the theme's action bar is
                // hidden.
                getSupportActionBar().hide();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        requestStoragePermission();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                AnimationUtils.loadAnimation(this, R.anim.frombottom);

                AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(Dashboard.this);
                // The update check is asynchronous, and startAppUpdate runs only when it succeeds.
                appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> startAppUpdate(appUpdateManager, appUpdateInfo));
                prefs = new SharedPrefs(this);
                // Stays -1 when no reward has ever been earned.
                long savedTime = prefs.getLong("startTime", -1L);

                // Once the current time passes the stored expiry, the ad-free flag is cleared.
                // Example: with no saved value, -1 is always in the past, so "Disabled" is written
                // false on the first launch.
                if (new Date().getTime() > savedTime) { prefs.putBoolean("Disabled", false); }

                requestInAppReview();
                progressDialog=new ProgressDialog(this);
                progressDialog.setMessage("Please wait");
                progressDialog.setCancelable(false);
                // The adapter reports the tapped position, and openAppAt resolves it against the
                // cached list.
                linkAdapter = new AppListAdapter(this,(position)->openAppAt(position));
                linksRecycler.setAdapter(linkAdapter);
                appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> updateTitleAlpha(appBarLayout, verticalOffset));

                // A cached list is shown without touching the network; a fetch happens only when
                // the cache is missing, so the list stays the same until Refresh is tapped.
                if(appPrefs.getAppLinks() != null) {
                    linkAdapter.setItems(appPrefs.getAppLinks());
                } else {
                    if(AdManager.isOnline(this)) {
                        fetchAppList();
                    } else {
                        Toast.makeText(getApplicationContext(), "No internet connection", Toast.LENGTH_LONG).show();
                    }
                }

                if(appPrefs.getClassConfigs() == null) {
                    if(AdManager.isOnline(this)) {
                        fetchSettings();
                    } else {
                        Toast.makeText(getApplicationContext(), "No internet connection", Toast.LENGTH_LONG).show();
                    }
                }

                // A null slot here and an empty one below both fall back to "1", so the later
                // equals calls on the slot always have a value to work with.
                if(appPrefs.getFeaturedSlot() == null) {
                    appPrefs.setFeaturedSlot("1");
                }

                // The first launch records a switch time, which gives isSwitchDue a starting
                // point.
                if(appPrefs.getLastSwitchTime() == null) {
                    long currentTime = System.currentTimeMillis();
                    appPrefs.setLastSwitchTime(Long.toString(currentTime));
                }

                if (appPrefs.getFeaturedSlot().equals("")) {
                    appPrefs.setFeaturedSlot("1");
                }

                // alternate the featured item between the first and second entry
                if(appPrefs.isSwitchDue()) {
                    // The time is recorded again on each switch, so the next interval starts from
                    // now.
                    long currentTime = System.currentTimeMillis();
                    appPrefs.setLastSwitchTime(Long.toString(currentTime));
                    if(appPrefs.getFeaturedSlot().equals("1")) {
                        appPrefs.setFeaturedSlot("2");
                    } else {
                        appPrefs.setFeaturedSlot("1");
                    }
                }

                // As in fetchHeaderItem, slot "1" shows entry 0 and any other slot shows entry 1;
                // a slot of "2" needs at least two cached entries.
                if(appPrefs.getFeaturedApps() != null) {
                    if(appPrefs.getFeaturedSlot().equals("1")) {
                        showHeaderItem(appPrefs.getFeaturedApps().get(0));
                    } else {
                        showHeaderItem(appPrefs.getFeaturedApps().get(1));
                    }
                } else {
                    if(AdManager.isOnline(this)) {
                        fetchHeaderItem();
                    } else {
                        Toast.makeText(getApplicationContext(), "No internet connection", Toast.LENGTH_LONG).show();
                    }
                }

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }

                // Lets the window draw past the system bars only while the bar is fully expanded,
                // so the header can reach behind the transparent status bar. Collapsing clears the
                // flag, so the toolbar stays clear of the status bar.
                appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                    @Override
                    public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                        if(state == AppBarStateChangeListener.State.COLLAPSED) {
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                        } else if(state == AppBarStateChangeListener.State.EXPANDED) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                            }
                        }
                    }
                });
                // Prefetches the native ad that the exit dialog will show.
                loadNativeAd();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!prefs.getBoolean("Disabled")){
            InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.i("ADMOBSID", loadAdError.getMessage());
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            Dashboard.interstitialAd = interstitialAd;
                            Log.i("ADMOBSID", "onAdLoaded");
                        }
                    });
        }
    }
    /**
     * Requests one native ad and, on success, hands it to cacheNativeAd, which replaces the cached
     * one. A failed load and a closed ad both call this method again, so while online it keeps
     * requesting; offline it returns without making a request.
     */
    public void loadNativeAd() {
        if (AdManager.isOnline(this)) {
                try {

                    AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_ad_unit_id));

                    builder.forNativeAd(nativeAd -> Dashboard.cacheNativeAd(nativeAd))
                            .withAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    loadNativeAd();
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    loadNativeAd();
                                }
                            }).build().loadAd(new AdRequest.Builder().build());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

    /**
     * getLaunchIntentForPackage returns null when the package has no launchable activity, and then
     * nothing starts.
     */
    void openInstalledApp(String packageName) {
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null)
            startActivity(launchIntent);
    }

    /**
     * Registers each asset view with the NativeAdView first and then fills them in. Optional
     * assets that are null are hidden: INVISIBLE keeps their space in the layout, while a missing
     * icon uses GONE so the layout closes up. The headline is set without a null check.
     */
    public void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView()
                    .setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView()
                    .setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView()
                    .setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView()
                    .setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // setNativeAd comes last, so the SDK binds the ad to views that are already filled in.
        adView.setNativeAd(nativeAd);

    }
}
