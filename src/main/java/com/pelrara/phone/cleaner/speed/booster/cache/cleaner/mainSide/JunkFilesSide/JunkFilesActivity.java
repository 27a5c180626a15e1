/*
 * Runs the animated junk scan screen. onCreate draws four random category sizes and sums them into
 * static totalJunk, then starts a 7 s CountDownTimer whose onFinish shows the sizes and the Next
 * button. A worker thread started 300 ms later steps static progress by 3 every 50 ms and posts
 * ProgressUpdateTask to the UI thread on each step. Back opens a stop dialog instead of leaving.
 * The static helpers startScan and deleteRecursive queue JunkScanTask on a new executor and delete
 * a file tree.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.clicks.ChargingJunkClickListener;
import app.ui.clicks.MultiActionClickListener;

import app.util.BitmapUtils;

import java.io.File;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.listeners.CoolerNavClickListener;
import junk.DialogStopClickListener;
import junk.JunkScanTask;
import junk.ProgressUpdateTask;

public class JunkFilesActivity extends AppCompatActivity {


    public Handler handler;
    public CountDownTimer countDownTimer;
    public LottieAnimationView animationView;
    public AlertDialog.Builder dialogBuilder;
    public TextView junkFoundText, stopText, startText, junkFoundLabel,
            cacheText, tempText, systemText, residueText;

    public ProgressBar cacheProgress, tempProgress, systemProgress, residueProgress;

    public ImageView cacheIcon, tempIcon, residueIcon, systemIcon;

    public Button stopButton, nextButton;

    /**
     * Written by the worker thread, read through the ProgressUpdateTask posted to the UI thread;
     * reset to 0 on each onCreate.
     */
    public static int progress;

    /**
     * startScan returns this value without waiting for the task it queues.
     */
    public static int junkCount = 0;

    /**
     * Megabyte figures drawn in onCreate and shown as text only when the timer finishes.
     */
    public int tempSize = 0,
            cacheSize = 0,
            residueSize = 0,
            systemSize = 0;


    public static boolean canScan = true;
    public static String junkPath = "";
    /**
     * Incremented by JunkCleanSpedActivity, which saves it under "spedJunk".
     */
    public static int junkRunCount;


    /**
     * Each call makes a new single-thread executor and overwrites the static executor field. The
     * task gets a Handler on the main looper so it can post work back to the UI thread, together
     * with the success flag and isTest.
     */
    public static int startScan(Context context, boolean isTest) {

        final AtomicBoolean success = new AtomicBoolean(false);

        try {
            executor = Executors.newSingleThreadExecutor();
            // use handler to bind to the current UI
            final Handler handler = new Handler(Looper.getMainLooper());
            // now execute in the executor
            executor.execute(new JunkScanTask(handler, context, success, isTest));

        } catch (Exception e) {
            // Failures while creating or submitting are only logged, and junkCount is still
            // returned.
            Log.d("Clean Cache", "junkFilesException: " + e.getLocalizedMessage());
        }

        return junkCount;
    }

    /**
     * Sum of the four category sizes, read by JunkFinalResult to show the result.
     */
    public static int totalJunk;
    public static ExecutorService executor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setNavigationBarColor(getResources().getColor(R.color.white));
        window.setStatusBarColor(getResources().getColor(R.color.status_bar_white));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.junk_files_activity);

        try {

            FirebaseAnalytics.getInstance(this).logEvent("Junk_JunkActivity", new Bundle());
        } catch (Exception ignored) { }

        // Created on the main thread in onCreate, so the delayed runnable below runs on the UI
        // thread.
        handler = new Handler();

        // Resetting here makes a repeat visit count up from zero again.
        progress = 0; // initializing progress value zero



        junkFoundText = findViewById(R.id.foundJunkId_junk);
        cacheText = findViewById(R.id.cachetext);
        tempText = findViewById(R.id.temptext);
        residueText = findViewById(R.id.residuetext);
        systemText = findViewById(R.id.systemtext);

        startText = findViewById(R.id.tv_start);
        stopText = findViewById(R.id.tv_stop);


        stopButton = findViewById(R.id.stopScanning);
        nextButton = findViewById(R.id.nextScanning);


        animationView = findViewById(R.id.animation_view_junk);

        junkFoundLabel = findViewById(R.id.foundJunkId_junk_txt);

        cacheProgress = findViewById(R.id.cl_cachefilesscanProgress);

        tempProgress = findViewById(R.id.cl_TfProgress);

        residueProgress = findViewById(R.id.cl_rFscanProgress);

        systemProgress = findViewById(R.id.cl_TfsscanProgress);

        cacheIcon = findViewById(R.id.cl_imgcach);

        tempIcon = findViewById(R.id.cl_imgTf);

        residueIcon = findViewById(R.id.cl_img_rF);

        systemIcon = findViewById(R.id.cl_img_sysJunk);

        // Ranges: cache 10 to 89, residue 20 to 89, temp 30 to 129, system 20 to 109, so totalJunk
        // lies between 80 and 416.
        cacheSize = new Random().nextInt(80) + 10;
        residueSize = new Random().nextInt(70) + 20;
        tempSize = new Random().nextInt(100) + 30;
        systemSize = new Random().nextInt(90) + 20;

        // Example: 50 + 40 + 60 + 70 gives 220.
        totalJunk = cacheSize + tempSize + residueSize + systemSize; // total of junk

        ImageView backButton = findViewById(R.id.back_btn);

        backButton.setOnClickListener(new ChargingJunkClickListener(this, 2));

        //Response on Stop Button
        stopButton.setOnClickListener(new MultiActionClickListener(this, 3));

        // Uses the MultiActionClickListener from app.ui.listeners, not the one from app.ui.clicks
        // used for the stop button.
        nextButton.setOnClickListener(new app.ui.listeners.MultiActionClickListener(this, 2));


        // 7000 ms in total with 100 ms ticks; onTick is empty, so only onFinish changes the
        // screen.
        countDownTimer = new CountDownTimer(7000, 100) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                // Swaps the spinners for icons, flips start/stop texts and buttons, pauses the
                // animation and fills in the sizes.
                cacheProgress.setVisibility(View.INVISIBLE);
                tempProgress.setVisibility(View.INVISIBLE);
                residueProgress.setVisibility(View.INVISIBLE);
                systemProgress.setVisibility(View.INVISIBLE);

                cacheIcon.setVisibility(View.VISIBLE);
                tempIcon.setVisibility(View.VISIBLE);
                residueIcon.setVisibility(View.VISIBLE);
                systemIcon.setVisibility(View.VISIBLE);
                startText.setVisibility(View.VISIBLE);
                stopText.setVisibility(View.INVISIBLE);
                animationView.pauseAnimation();
                junkFoundLabel.setText("Found");
                nextButton.setVisibility(View.VISIBLE);
                stopButton.setVisibility(View.INVISIBLE);
                cacheText.setText(cacheSize + " MB");
                tempText.setText(tempSize + " MB");
                residueText.setText(residueSize + " MB");
                systemText.setText(systemSize + " MB");
            }
        };

        countDownTimer.start();

        // After 300 ms the counting loop is moved onto its own thread so its sleeps never block
        // the UI thread.
        handler.postDelayed(new Runnable() {

            public void run() {

                new Thread(new Runnable() {

                    public void run() {

                        // With totalJunk 220 the loop runs 74 times (about 3.7 s) and ends at 222,
                        // so progress can pass the total by up to 2; at the 416 maximum it runs
                        // 139 times, about 7 s.
                        while (progress < totalJunk) {
                            try {
                                // An interrupt is only printed; the loop keeps running.
                                Thread.sleep(50);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            // Show the current value in the text view
                            junkFoundText.post(new ProgressUpdateTask(JunkFilesActivity.this));

                            progress += 3;
                        }
                    }
                }).start();

            }
        }, 300);
    }

    // Deletes a file, or a directory with all of its contents

    public static boolean deleteRecursive(File fileOrDirectory) {
        // Clears the contents first, recursing into subdirectories, because File.delete() cannot
        // remove a non-empty directory. Only the top entry's delete result is returned; failures
        // on children are ignored. A missing path skips the listing and returns false.
        if (fileOrDirectory.exists()) {

            File[] files = fileOrDirectory.listFiles();

            // listFiles() gives null for a plain file or an unreadable directory.
            if (files != null) {

                for (File child : files)
                    if (child.isDirectory()) {
                        deleteRecursive(child);
                    } else {
                        child.delete();
                    }
            }
        }
        return fileOrDirectory.delete();
    }

    /*
     *      Stop dialog shown when the user presses back on the junk scanning screen
     */

    public final void showStopDialog() {

        BitmapUtils.reset();
        try {

            dialogBuilder = new AlertDialog.Builder(this);
            // assign the stop dialog layout to layout view
            final View layoutView = getLayoutInflater()
                    .inflate(R.layout.bottom_stop_dailog, null);

            // set the layout view to the builder
            dialogBuilder.setView(layoutView);

            //grabbing instances of dialog views through its id from layout
            ImageView stopButton = layoutView.findViewById(R.id.stop_button);
            // Both dialog buttons get listeners that receive the dialog, so they can act on it.
            ImageView cancelButton = layoutView.findViewById(R.id.cancel_button);

            //create it from builder
            final AlertDialog dialog = dialogBuilder.create();

            cancelButton.setOnClickListener(new CoolerNavClickListener(dialog, 2));

            // The stop listener gets this activity as well as the dialog.
            stopButton.setOnClickListener(new DialogStopClickListener(this, dialog));
            //show the dialog if dialog is not equal to null
            if (dialog != null) {
                dialog.show();
            }
        } catch (IllegalArgumentException | ClassCastException e) {
            // Only these two exception types are caught; any other propagates out of
            // onBackPressed.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves the scan directly; the dialog's buttons decide.
        showStopDialog();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen left before the 7 s are up is not filled in afterwards.
        countDownTimer.cancel();

    }
}
