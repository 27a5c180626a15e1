/*
 * Drives the boost scan screen: it logs an analytics event, fills a four-column grid with the
 * installed apps that fade in one after another, and after a four-second timer swaps the stop
 * button for the next button. A ScanProgressRunnable is posted 200 ms after creation with this
 * activity. Tapping next increments the shared static counter, stores it under "sped" in the
 * "boost" preferences, asks the system to kill the background processes of every non-system app
 * except this one, then opens BoostOptimizeActivity and finishes. The system back key and the back
 * icon both go through showStopDialog.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import androidx.appcompat.app.AppCompatActivity;

import apps.AppListAdapter;
import apps.AppListProvider;

import app.clicks.BoosterJunkClickListener;
import app.ui.listeners.CoolerNavClickListener;
import boost.ScanProgressRunnable;
import junk.DialogStopClickListener;
import app.util.BitmapUtils;

import java.util.List;

public class BoosterActivity extends AppCompatActivity {

    public AlertDialog.Builder dialogBuilder;

    public TextView tv_start, tv_stop, dataJunkText, mb_found, dataJunkLabel;
    /**
     * Static so the result screens can read it without an intent extra; it starts at 0 in each
     * process.
     */
    public static int boostedMb = 0;
    public Button stopScanningButton, nextScanningButton;
    public Handler handler;
    /**
     * Static counter shared with BoosterActivitySped; both increment it and write it under "sped".
     * In a fresh process the first next tap stores 1.
     */
    public static int spedCount = 0;
    public LottieAnimationView animationView;
    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.booster_scanning_activity);

        FirebaseAnalytics firebaseAnalytics;

        // Any analytics failure is swallowed, so a broken analytics setup never stops the screen
        // from being built.
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);

            Bundle bundle = new Bundle();
            firebaseAnalytics.logEvent("Boost_BoostActivity", bundle);

        } catch (Exception e) {

        }

        handler = new Handler();
        stopScanningButton = findViewById(R.id.stopScanning);
        nextScanningButton = findViewById(R.id.nextScanning);

        animationView = findViewById(R.id.animation_view);
        tv_start = findViewById(R.id.tv_start);
        tv_stop = findViewById(R.id.tv_stop);
        mb_found = findViewById(R.id.foundId_mb_boost);

        ImageView backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showStopDialog();
            }
        });


        nextScanningButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SharedPreferences sharedPreferences = BoosterActivity.this.getSharedPreferences("boost", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The pre-increment stores the new count, and apply() writes it asynchronously.
                editor.putInt("sped", ++spedCount);
                editor.apply();

                List<ApplicationInfo> packages;
                PackageManager pm;
                pm = BoosterActivity.this.getPackageManager();
                packages = pm.getInstalledApplications(0);

                ActivityManager mActivityManager = (ActivityManager) BoosterActivity.this.getSystemService(Context.ACTIVITY_SERVICE);

                // skip system apps and this app itself
                for (ApplicationInfo appInfo : packages) {
                    // FLAG_SYSTEM is bit 0, so the masked value is 1 exactly for system apps and 0
                    // otherwise.
                    if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1) continue;
                    if (appInfo.packageName.equals("com.pelrara.phone.cleaner.speed.booster.cache.cleaner"))
                        continue;

                    // Affects only background processes, and the app needs the
                    // KILL_BACKGROUND_PROCESSES permission or the system throws SecurityException.
                    mActivityManager.killBackgroundProcesses(appInfo.packageName);

                }

                Intent intent = new Intent(BoosterActivity.this, BoostOptimizeActivity.class);
                startActivity(intent);
                // Finishing takes the scan screen off the back stack, so back from the optimize
                // screen does not return here.
                finish();

            }
        });

        stopScanningButton.setOnClickListener(new BoosterJunkClickListener(this, 1));


        dataJunkText = findViewById(R.id.dataJunkId);

        recyclerView = findViewById(R.id.recycler_view);
        dataJunkLabel = findViewById(R.id.dataJunkId_txt);

        gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The app list is loaded synchronously on the main thread before the adapter is attached.
        AppListAdapter appListAdapter = new AppListAdapter(this, new AppListProvider(this).getApps());

        recyclerView.setAdapter(appListAdapter);

        ViewTreeObserver viewTreeObserver = recyclerView.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first, so the fade runs only on the first
                        // draw and not on every frame.
                        recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);

                        for (int i = 0; i < recyclerView.getChildCount(); i++) {
                            View view = recyclerView.getChildAt(i);
                            view.setAlpha(0.0f);

                            // Each child visible at that first draw starts transparent and fades
                            // in over 2500 ms, delayed 500 ms per position: child 3 starts at 1500
                            // ms and is opaque at 4000 ms.
                            view.animate().alpha(1.0f).setDuration(2500).setStartDelay(i * 500L).start();
                        }
                        // Returning true lets the current frame draw.
                        return true;
                    }
                });

        // A 4000 ms timer whose 100 ms ticks do nothing; only onFinish has an effect.
        new CountDownTimer(4000, 100) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // Once the scan time is up, the label changes, stop is hidden but keeps its space,
                // next appears, and the Lottie animation pauses on its current frame.
                dataJunkLabel.setText(R.string.tv_used);
                stopScanningButton.setVisibility(View.INVISIBLE);
                nextScanningButton.setVisibility(View.VISIBLE);
                tv_start.setVisibility(View.VISIBLE);
                tv_stop.setVisibility(View.INVISIBLE);
                animationView.pauseAnimation();

            }
        }.start();

        handler.postDelayed(new ScanProgressRunnable(this), 200);


    }

    @Override
    public final void onBackPressed() {
        // Back does not call super, so it never closes the scan directly; it only opens the stop
        // dialog.
        showStopDialog();
    }

    /**
     * Clears BitmapUtils first, then builds an AlertDialog from the bottom stop layout. Cancel
     * gets CoolerNavClickListener with the dialog and selector 2, and stop gets
     * DialogStopClickListener with this activity and the dialog. An IllegalArgumentException or
     * ClassCastException is printed, and the dialog is then not shown.
     */
    public final void showStopDialog() {

        BitmapUtils.clear();

        try {
            dialogBuilder = new AlertDialog.Builder(this);
            final View customDialog = getLayoutInflater().inflate(R.layout.bottom_stop_dailog, null);
            dialogBuilder.setView(customDialog);

            ImageView stopButton = customDialog.findViewById(R.id.stop_button);
            ImageView cancelButton = customDialog.findViewById(R.id.cancel_button);

            // The dialog is created before the listeners are set, so both of them can hold it.
            AlertDialog alertDialog = dialogBuilder.create();
            cancelButton.setOnClickListener(new CoolerNavClickListener(alertDialog, 2));

            stopButton.setOnClickListener(new DialogStopClickListener(this, alertDialog));

            if (alertDialog != null) {
                alertDialog.show();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

    }

}
