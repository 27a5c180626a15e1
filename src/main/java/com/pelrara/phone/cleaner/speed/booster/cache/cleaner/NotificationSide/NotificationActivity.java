/*
 * Shows installed apps, each with a per-app status string, in a list, but only after the app holds
 * notification-listener access. onCreate only wires the views and preferences. onResume checks
 * listener access and the stored autostart flag, then either opens autostart settings or starts
 * LoadInstalledAppsTask. The task scans packages off the main thread and installs a
 * NotificationAdapter over appList. Back presses go through confirmExit, which may show an
 * interstitial before finishing.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import app.actions.ClickListener;
import app.autostart.SettingsLauncher;
import androidx.appcompat.app.AppCompatActivity;
import app.cache.ads.InterstitialManager;
import app.cache.ads.PermissionPrefs;
import config.AdConfig;
import app.listeners.AppInfo;
import app.listeners.ClickActionListener;
import app.listeners.NotificationAdapter;

import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Locale;

public class NotificationActivity extends AppCompatActivity {
    public static final int DEFAULT_INT_VALUE_;

    static {
        DEFAULT_INT_VALUE_ = 0;
    }

    public RecyclerView recyclerView;
    /**
     * Used by the background task to read app labels.
     */
    public PackageManager packageManager;
    /**
     * Re-fetched on each task run.
     */
    public PackageManager taskPackageManager;

    public ProgressBar progressBar;
    /**
     * Replaced by each task run and handed to the adapter, so the adapter and the activity share
     * this list.
     */
    public ArrayList<AppInfo> appList;
    public NotificationAdapter adapter;
    /**
     * Holds one status string per app, keyed by package name.
     */
    public SharedPreferences prefs;


    @SuppressLint("SourceLockedOrientationActivity")
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_notification);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        appList = new ArrayList<>();
        progressBar = (ProgressBar) findViewById(R.id.progress_notification_list);

        SharedPreferences s2 =getSharedPreferences("dialog", MODE_PRIVATE);
        // When the "notif_per" flag in the "dialog" preferences is true,
        // PermissionPrefs.disableNotifPermission is called on every creation.
        final boolean notifPermission = s2.getBoolean("notif_per", false);
        if(notifPermission) {
            PermissionPrefs.disableNotifPermission(this);

        }


        ((ImageView) findViewById(R.id.back_btn)).setOnClickListener(new ClickActionListener(this, DEFAULT_INT_VALUE_));
        TextView help_notification = findViewById(R.id.checkBlock);
        prefs = getSharedPreferences("GET_PREF", MODE_PRIVATE);
        packageManager = getApplicationContext().getPackageManager();
        recyclerView = (RecyclerView) findViewById(R.id.app_list_recycler);
        recyclerView.setHasFixedSize(true);
        // Keeps up to 100 off-screen rows bound, so scrolling back does not rebind them.
        recyclerView.setItemViewCacheSize(100);
        recyclerView.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        ((ImageView) findViewById(R.id.alerts_remote)).setOnClickListener(new ClickListener(this, 1));



    }



    /**
     * Fills a fresh outer appList in the background and hands it to the adapter on the main
     * thread, so a load on each resume lists every app once.
     */
    @SuppressLint("StaticFieldLeak")
    public final class LoadInstalledAppsTask extends AsyncTask< Void, Void, ArrayList<AppInfo>> {

        public final ArrayList<AppInfo> doInBackground(Void... params) {
            appList = new ArrayList<>();

            taskPackageManager = getApplicationContext().getPackageManager();
            for (PackageInfo pk : taskPackageManager.getInstalledPackages(0)) {
                // Packages whose name contains "com.whatsapp" bypass the system-app check below,
                // so they are listed even when flagged as system apps.
                if (pk.packageName.contains("com.whatsapp")) {
                    AppInfo item = new AppInfo();
                    item.packageName = pk.packageName;
                    item.name = (String) packageManager.getApplicationLabel(pk.applicationInfo);
                    // A package with no saved entry gets the string "false".
                    item.status = prefs.getString(item.packageName, "false");

                    try {
                        // If the icon lookup throws, the item is still added with no icon set.
                        item.appIcon = getPackageManager().getApplicationIcon(item.packageName);

                    } catch( Exception e) {
                        e.printStackTrace();
                    }

                    appList.add(item);
                }
                else{
                    // System apps are skipped without checking for cancellation
                    if ((pk.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) {
                        continue;
                    }
                    AppInfo item = new AppInfo();
                    item.packageName = pk.packageName;
                    item.name = (String) packageManager.getApplicationLabel(pk.applicationInfo);
                    item.status = prefs.getString(item.packageName, "false");

                    try {
                        item.appIcon = getPackageManager().getApplicationIcon(item.packageName);

                    } catch( Exception e) {
                        e.printStackTrace();
                    }

                    appList.add(item);

                }
                // Cancellation is checked after each listed package, so a cancelled task returns
                // the apps gathered so far.
                if(isCancelled()){
                    break;
                }
            }
            return appList;
        }

        public final void onPostExecute(ArrayList<AppInfo> result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            // With an empty result the progress bar still hides, but no new adapter is set.
            if (result.size() > 0) {
                adapter = new NotificationAdapter(appList, NotificationActivity.this, NotificationActivity.this);
                recyclerView.setAdapter(adapter);
                recyclerView.setFocusable(false);
            }
        }


    }


    @SuppressLint("HardwareIds")
    public final void onResume() {
        super.onResume();

        // Without listener access nothing loads, and the progress bar stays visible.
        if (isNotificationListenerEnabled()) {

            if (!(getSharedPreferences("battery_app", MODE_PRIVATE).getBoolean("Auto_start_service", false))) {
                // These brands get the autostart settings prompt before loading
                switch (Build.BRAND.toLowerCase(Locale.getDefault())) {
                    case "huawei":
                    case "xiaomi":
                    case "letv":
                    case "honor":
                    case "asus":
                    case "redmi":
                        loadAppsOrShowDialog();
                        break;
                    case "oppo":
                    case "vivo":
                    case "samsung":
                    case "nokia":
                        loadAppsSafely();
                        break;
                    default:
                        loadAppsSafely();
                        break;
                }
            }
            else{
               new LoadInstalledAppsTask().execute();

            }


        }
    }

    public final void loadAppsOrShowDialog() {
        // Reads the same flag that onResume already checked.
        boolean dialogShown = getSharedPreferences("battery_app", MODE_PRIVATE).getBoolean("Auto_start_service", false);
        if (dialogShown) {
            try {
                new LoadInstalledAppsTask().execute();

            } catch (Exception e) {
                // DriverManager.println writes only when a DriverManager log writer has been set.
                DriverManager.println("PERMISSION_EXCEPTION-> " + e.getLocalizedMessage());

            }
        } else {

            SettingsLauncher autostartPermissionHelper = new SettingsLauncher();
            autostartPermissionHelper.launch(this);

        }
    }

    public final void loadAppsSafely() {

        try {
            // A new task instance is created on each call, because execute throws if one instance
            // is run twice.
            new LoadInstalledAppsTask().execute();

        } catch (Exception e) {
            DriverManager.println("PERMISSION_EXCEPTION-> " + e.getLocalizedMessage());
        }
    }


    public final boolean isNotificationListenerEnabled() {
        try {
            String pkgName = getApplicationContext().getPackageName();
            // The setting is a colon-separated list of component names. Matching on the package
            // name accepts any listener component from this app.
            String flat = Settings.Secure.getString(this.getApplicationContext().getContentResolver(), "enabled_notification_listeners");
            // If the setting is absent, the resulting null is dereferenced; the catch turns that
            // into false.
            return flat.contains(pkgName);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * An interstitial is offered only while interstitialCount is above 0 and clickCount exceeds
     * clickThreshold. For example, count 2, actions 5 and threshold 3 shows one ad. The activity
     * finishes either way, and the count drops only when the ad is actually shown.
     */
    public final void confirmExit() {


        if (AdConfig.interstitialCount > 0 && AdConfig.clickCount > AdConfig.clickThreshold) {
            InterstitialManager.getInstance(this).showInterstitial(this, new InterstitialManager.ResultListener() {
                @Override
                public void onResult(boolean shown) {
                    if (shown) {
                        AdConfig.interstitialCount--;
                    }
                    finish();
                }
            });
        } else {
            finish(); // No ad eligible
        }
    }

    @Override
    public void onBackPressed() {

        // The superclass is not called, so leaving with back always goes through confirmExit.
        confirmExit();
    }


}
