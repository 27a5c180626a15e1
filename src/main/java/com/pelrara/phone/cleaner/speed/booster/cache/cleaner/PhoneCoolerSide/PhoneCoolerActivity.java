/*
 * Screen that reads the battery temperature, scans installed apps on a background AsyncTask and
 * lists a few non-system apps in a RecyclerView before offering the cool-down button. onCreate
 * finds the views, loads the shake animation and creates the static cachedApps list before it
 * starts the task, because onPreExecute uses all of them right away. doInBackground fills appList
 * and copies it into cachedApps, and onPostExecute builds the adapter and swaps the scanning
 * controls for the cool-down controls. A back press opens a stop dialog instead of leaving at
 * once.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.AppInfo;

import app.scan.ui.AppListAdapter2;

import app.clicks.CleanerDialogClickListener;
import app.clicks.DialogDismissListener;
import app.clicks.NavigationClickListener;
import app.clicks.SelectAllClickListener;
import app.clicks.StopScanClickListener;

import task.ActivityTaskRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhoneCoolerActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public AppListAdapter2 appAdapter;
    /**
     * Scan results, appended to by LoadAppsTask and passed to the adapter.
     */
    public ArrayList appList = new ArrayList<>();
    public PackageManager packageManager;
    /**
     * Count of apps added so far; this count caps the list.
     */
    public int appCount = 0;
    public int scanCount = 0;
    public boolean loading = false;
    public Button coolDownButton;
    public Button stopCpuButton;


    public TextView temperatureLabel;
    public TextView foundMbView;
    public TextView processingText;
    public LottieAnimationView animationView;
    public ProgressBar progressBar;
    public TextView foundTemperatureView;
    public TextView startTextView;
    public TextView stopTextView;
    public AlertDialog.Builder dialogBuilder;
    public Handler handler;
    public LoadAppsTask loadAppsTask;
    /**
     * Static copy of the last scan, cleared in onPreExecute and filled at the end of
     * doInBackground.
     */
    public static ArrayList cachedApps;
    public static int coolerCounter;
    /**
     * Battery temperature in degrees Celsius, read once in onCreate.
     */
    public static float temperature;
    public Animation shakeAnimation;

    public final class LoadAppsTask
            extends AsyncTask<Void, Void, List<AppInfo>> {
        @Override
        public final List<AppInfo> doInBackground(
                Void[] voidArr) {
            packageManager = PhoneCoolerActivity.this.getPackageManager();
            // Set on the worker thread and cleared again in onPostExecute on the main thread.
            PhoneCoolerActivity.this.loading = true;

            List<ApplicationInfo> appsList = PhoneCoolerActivity.this.packageManager.getInstalledApplications(PackageManager.GET_META_DATA);

            if (appsList != null) {

                for (int i = 0; i < appsList.size(); i++) {
                    String packageName = appsList.get(i).packageName;

                    // Skip this app itself
                    if (!packageName.equals("com.pelrara.phone.cleaner.speed.booster.cache.cleaner")) {
                        try {
                            CharSequence charSequence = PhoneCoolerActivity.this.packageManager.
                                    getApplicationLabel(PhoneCoolerActivity.this.packageManager.getApplicationInfo(packageName,
                                            PackageManager.GET_META_DATA));

                            String appLabel = charSequence.toString();
                            AppInfo appInfo = new AppInfo();

                            new File(PhoneCoolerActivity.this.packageManager.getApplicationInfo(packageName,
                                    PackageManager.GET_META_DATA).publicSourceDir).length();

                            appInfo.name = appLabel;
                            ApplicationInfo applicationInfo = PhoneCoolerActivity.this.packageManager.getApplicationInfo(packageName,
                                    PackageManager.GET_META_DATA);


                            appInfo.appIcon = getPackageManager().getApplicationIcon(appsList.get(i).packageName);

                            // Keep at most six non-system apps
                            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                                if (appCount <= 5) {
                                    appCount = appCount + 1;
                                    appList.add(appInfo);
                                }
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    // Checked once per package, so a cancel stops the scan early; whatever was
                    // collected is still returned and copied.
                    if (this.isCancelled())
                        break;
                }
            }
            // Runs on the worker thread; onPreExecute already cleared the list on the main thread
            // before this started.
            cachedApps.addAll(appList);
            return appList;
        }

        @Override
        public final void onPreExecute(){
            super.onPreExecute();
            // Throws if cachedApps were still null, which is why onCreate creates it before
            // calling execute().
            cachedApps.clear();
            processingText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            stopCpuButton.setVisibility(View.VISIBLE);
            processingText.startAnimation(shakeAnimation);
        }

        @Override
        public final void onPostExecute(List list) {
            super.onPostExecute(list);
            // An empty result shows an empty list; the scan still ends and offers the cool-down.
            PhoneCoolerActivity.this.loading = false;
            processingText.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            PhoneCoolerActivity.this.recyclerView.computeHorizontalScrollExtent();
            // The adapter gets the same list that doInBackground returned.
            PhoneCoolerActivity.this.appAdapter = new AppListAdapter2(list);
            PhoneCoolerActivity.this.recyclerView.setAdapter(appAdapter);

            startTextView.setVisibility(View.VISIBLE);
            stopTextView.setVisibility(View.INVISIBLE);
            stopCpuButton.setVisibility(View.INVISIBLE);
            coolDownButton.setVisibility(View.VISIBLE);

            recyclerView.getViewTreeObserver().addOnPreDrawListener(new ChildFadeInListener(PhoneCoolerActivity.this));

            // Requests finalization and garbage collection once the scan is done; the runtime may
            // ignore the request.
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PhoneCoolerActivity.this.getWindow().setNavigationBarColor(PhoneCoolerActivity.this.getResources().getColor(R.color.white));
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_phone_cooler);
        try {
            // Analytics failures are swallowed so they cannot stop the screen from opening.
            FirebaseAnalytics.getInstance(this).logEvent("Cooler_CoolerActivity", new Bundle());
        } catch (Exception unused) {
        }
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_anim);
        handler = new Handler();
        animationView = (LottieAnimationView) findViewById(R.id.animation_view_cpu_cleaner);
        foundMbView = (TextView) findViewById(R.id.foundCoolerId_mb);
        stopCpuButton = (Button) findViewById(R.id.stop_cpu_cleaner);
        stopCpuButton.setOnClickListener(new CleanerDialogClickListener(this, 0));
        startTextView = (TextView) findViewById(R.id.tv_start);
        stopTextView = (TextView) findViewById(R.id.tv_stop);
        ((ImageView) findViewById(R.id.back_btn)).setOnClickListener(new SelectAllClickListener(this, 0));
        progressBar = (ProgressBar) findViewById(R.id.processing_apps_bar);
        // Battery temperature is reported in tenths of a degree
        Intent intentBattery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        temperature = intentBattery.getIntExtra("temperature", 0) / 10.0f;
        foundTemperatureView = (TextView) findViewById(R.id.found_temperature);
        coolDownButton = (Button) findViewById(R.id.image_cool_down);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_cpu_cleaner);
        temperatureLabel = (TextView) findViewById(R.id.found_temperature_txt);
        processingText = (TextView) findViewById(R.id.processing_apps);
        cachedApps = new ArrayList();
        loadAppsTask = new LoadAppsTask();
        // execute() runs onPreExecute at once on this thread, so every view it touches, and
        // shakeAnimation, must already be looked up above.
        loadAppsTask.execute();
        coolDownButton.setOnClickListener(new NavigationClickListener(this, 0));
        // Four-second timer that ticks every 50 ms but acts only at the end, when it sets the
        // label text and pauses the Lottie animation.
        new CountDownTimer(4000, 50) {

            @Override
            public final void onTick(long millisUntilFinished) {
            }

            @Override
            public final void onFinish() {
                temperatureLabel.setText("Temperature");
                animationView.pauseAnimation();
            }
        }.start();
        // Runs ActivityTaskRunnable with code 1 on the main-thread handler after 200 ms.
        handler.postDelayed(new ActivityTaskRunnable(this, 1), 200);
    }

    @Override
    public final void onBackPressed() {
        // Back never finishes the screen directly; the user confirms through the stop dialog.
        showStopDialog();
    }

    public final void showStopDialog() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        try {
            dialogBuilder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.bottom_stop_dailog, null);
            dialogBuilder.setView(dialogView);
            ImageView stopButton = (ImageView) dialogView.findViewById(R.id.stop_button);
            ImageView cancelButton = (ImageView) dialogView.findViewById(R.id.cancel_button);
            AlertDialog dialog = dialogBuilder.create();
            // Both buttons get the dialog so they can dismiss it.
            cancelButton.setOnClickListener(new DialogDismissListener(dialog, dialogView));
            stopButton.setOnClickListener(new StopScanClickListener(this, dialog, dialogView));
            if (dialog != null) {
                dialog.show();
            }
        } catch (IllegalArgumentException | ClassCastException e) {
            // Inflation or cast errors are printed so that a back press does not crash the screen.
            e.printStackTrace();
        }
    }

}
