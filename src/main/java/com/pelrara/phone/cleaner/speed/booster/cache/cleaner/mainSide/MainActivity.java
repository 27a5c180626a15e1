/*
 * Sets up the home screen in two stages. onCreate stores used RAM in RemoteConfigUtil.ramUsage,
 * wires the pager dots and each feature card to its listener, then posts ActivityTaskRunnable kind
 * 4. continueLaunch posts DelayedAction kind 3, loads a banner sized to the screen width and posts
 * AdVisibilityTask. openFeature reads pendingFeature and may show an interstitial first.
 * openPendingFeature then picks a feature's full or quick screen from the use counts kept in
 * SpedPreferences.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.DeviceInfoSide.activities.MainActivityDevice;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerSpedActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSaverActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSpedActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities.VirusActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.BatteryActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.cache_cleaner_side.activities.AppCacheCleanerActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterActivitySped;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkCleanSpedActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkFilesActivity;

import app.cache.ads.InterstitialManager;
import app.listeners.ActionClickListener;
import app.listeners.ClickActionListener;
import app.listeners.MenuClickListener;
import app.listeners.NotifClickListener;
import app.ui.clicks.ChargingJunkClickListener;
import app.ui.listeners.CoolerNavClickListener;
import app.ui.listeners.JunkNavClickListener;
import app.ui.main.AdVisibilityTask;
import app.ui.main.PowerClickListener;
import app.ui.main.SpedPreferences;
import app.ui.main.VirusClickListener;
import common.AdsConfig;
import config.AdConfig;
import task.ActivityTaskRunnable;
import task.DelayedAction;
import util.RemoteConfigUtil;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

/**
 * Home screen: a card per feature, the shortcut pager, the drawer menu and the banner.
 */
public class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;
    // the native ad last loaded by a quick ("Sped") screen, reused by the next one
    public static NativeAd nativeAd;

    // the feature a card asked for; openFeature opens it
    public String pendingFeature;
    public DrawerLayout drawerLayout;
    public ViewPager viewPager;
    public ImageView pageDot1, pageDot2, pageDot3, pageDot4;
    /**
     * exitDialog and permissionDialog are rebuilt on every show and held here, so the handlers of
     * their buttons can reach the latest one.
     */
    public AlertDialog exitDialog, permissionDialog, boosterDialog;
    public LinearLayout adsLayout;
    public FrameLayout adPlaceholder;
    public ShimmerFrameLayout adLoaderShimmer;
    public AdView bannerAdView;
    public AdRequest adRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Here the window colours are set after super.onCreate; the light status bar flag gives
        // dark status icons on the white bar.
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_main);
        // The returned instance is not kept; the call is made only for the setup it performs with
        // this context.
        AdsConfig.getInstance(this);
        // Used RAM in MB, as BoosterShortcutFragment works it out: the cards, the pager and the booster read it.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // Each figure is turned into whole MB before subtracting, for example totalMem
        // 8,000,000,000 and availMem 3,000,000,000 bytes give 7629 - 2861 = 4768 MB.
        RemoteConfigUtil.ramUsage = memoryInfo.totalMem / 1048576L - memoryInfo.availMem / 1048576L;

        drawerLayout = findViewById(R.id.drawer_layout);
        viewPager = findViewById(R.id.view_pager_main);
        adsLayout = findViewById(R.id.ads_layout);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        adLoaderShimmer = findViewById(R.id.ad_loader);
        adLoaderShimmer.startShimmer();
        // The current page's dot is on, the others off.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The dot fields are read on every page change, so they must be assigned before
                // the first one; a position past 3 turns every dot off.
                ImageView[] dots = {pageDot1, pageDot2, pageDot3, pageDot4};
                for (int i = 0; i < dots.length; i++) {
                    dots[i].setImageResource(i == position ? R.drawable.ic_on : R.drawable.ic_off);
                }
            }
        });

        findViewById(R.id.main_menu).setOnClickListener(new NotifClickListener(this, 2));
        findViewById(R.id.nav_guide).setOnClickListener(new JunkNavClickListener(this, 2));
        findViewById(R.id.home_booster).setOnClickListener(new ChargingJunkClickListener(this, 3));
        findViewById(R.id.home_junk).setOnClickListener(new app.ui.clicks.MultiActionClickListener(this, 4));
        findViewById(R.id.home_cooler).setOnClickListener(new app.ui.listeners.MultiActionClickListener(this, 3));
        findViewById(R.id.home_power).setOnClickListener(new PowerClickListener(this));
        findViewById(R.id.home_virus).setOnClickListener(new VirusClickListener(this));
        findViewById(R.id.home_cache).setOnClickListener(new ClickActionListener(this, 1));
        findViewById(R.id.home_notification).setOnClickListener(new app.ui.clicks.ActionClickListener(this, 1));
        // Battery and device info open directly, with no interstitial check and no use counting.
        findViewById(R.id.home_battery).setOnClickListener(v -> startActivity(new Intent(this, BatteryActivity.class)));
        findViewById(R.id.home_device).setOnClickListener(v -> startActivity(new Intent(this, MainActivityDevice.class)));

        // Posted, so it runs on a later main-loop turn, after onCreate has returned.
        new Handler(Looper.getMainLooper()).post(new ActivityTaskRunnable(this, 4));
    }

    /**
     * Fills the shortcut pager, loads the banner and shows the ad area as the network allows.
     */
    public void continueLaunch() {
        Handler handler = new Handler(Looper.getMainLooper());
        // Posted, so DelayedAction runs only after this method has finished adding the banner
        // below.
        handler.post(new DelayedAction(this, 3));
        adRequest = new AdRequest(new AdRequest.Builder());
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.bannerAd_Id));
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The width passed is the screen width in dp, pixels over density; for example 1080 px at
        // density 3.0 gives 360.
        bannerAdView.setAdSize(AdSize.a(this, (int) (metrics.widthPixels / metrics.density)));
        adPlaceholder.addView(bannerAdView);
        bannerAdView.loadAd(adRequest);
        // Posted after the banner load has started, so AdVisibilityTask runs on a later loop turn.
        handler.post(new AdVisibilityTask(this));
    }

    public FragmentManager getPagerFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Opens pendingFeature, after an interstitial when one is due.
     */
    public void openFeature() {
        // Both counters live in AdConfig. With 2 interstitials left and clickCount 4 over a
        // threshold of 3, an interstitial is tried; with 0 left, or clickCount equal to the
        // threshold, the feature opens directly.
        if (AdConfig.interstitialCount > 0 && AdConfig.clickCount > AdConfig.clickThreshold) {
            // The feature opens whether or not the ad was shown; only a shown ad uses up one of
            // the remaining interstitials.
            InterstitialManager.getInstance(this).showInterstitial(this, shown -> {
                if (shown) {
                    AdConfig.interstitialCount--;
                }
                openPendingFeature();
            });
        } else {
            openPendingFeature();
        }
    }

    /**
     * The first use of a feature and every fifth one open its full screen, the others the quick one.
     */
    private void openPendingFeature() {
        SpedPreferences counts = new SpedPreferences(this);
        Class<?> screen;
        // pendingFeature must be set before this runs, since a switch on a null String throws
        // NullPointerException. Any name not listed falls to the default and opens
        // AppCacheCleanerActivity.
        switch (pendingFeature) {
            case "booster":
                // Each feature has its own count in SpedPreferences, and opensFullScreen decides
                // from that count alone.
                screen = counts.opensFullScreen(counts.getSped()) ? BoosterActivity.class : BoosterActivitySped.class;
                break;
            case "junk":
                screen = counts.opensFullScreen(counts.getSpedJunk()) ? JunkFilesActivity.class : JunkCleanSpedActivity.class;
                break;
            case "power":
                screen = counts.opensFullScreen(counts.getSpedPower()) ? PowerSaverActivity.class : PowerSpedActivity.class;
                break;
            case "cooler":
                screen = counts.opensFullScreen(counts.getSpedCooler()) ? PhoneCoolerActivity.class : PhoneCoolerSpedActivity.class;
                break;
            case "virus":
                // Virus and the default cache case have no quick screen and do not consult the
                // counts.
                screen = VirusActivity.class;
                break;
            default:
                screen = AppCacheCleanerActivity.class;
                break;
        }
        startActivity(new Intent(this, screen));
    }

    public boolean isNotificationListenerEnabled() {
        // True only when this package is among the enabled notification listeners.
        return NotificationManagerCompat.getEnabledListenerPackages(this).contains(getPackageName());
    }

    public void showPermissionDialog() {
        // Inflated with a null parent, so the root layout params are dropped and the AlertDialog
        // sizes the view.
        View view = getLayoutInflater().inflate(R.layout.dialog_permission, null);
        permissionDialog = new AlertDialog.Builder(this).setView(view).create();
        // Dismissed before leaving for the system listener settings, so the dialog is gone when
        // the user comes back.
        view.findViewById(R.id.btn_allow).setOnClickListener(v -> {
            permissionDialog.dismiss();
            startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new MenuClickListener(this, 3));
        permissionDialog.show();
    }

    @Override
    public void onBackPressed() {
        // An open end-side drawer takes the back press; only when it is closed is the exit dialog
        // built.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_exit, null);
        // A new dialog on each press; the cancel button's listener receives this dialog itself,
        // while the exit button's listener receives the activity.
        exitDialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.btn_exit).setOnClickListener(new ActionClickListener(this, 4));
        view.findViewById(R.id.btn_cancel).setOnClickListener(new CoolerNavClickListener(exitDialog, 2));
        exitDialog.show();
    }
}
