/*
 * onCreate posts three runnables to the main looper in order: ActivityTaskRunnable kind 3,
 * AlarmScheduleTask kind 1, and JunkNavigationRunnable kind 1 after 3000 ms. The public
 * backPressed flag records a back press. proceed deletes the folder at JunkFilesActivity.junkPath
 * recursively, does nothing when that path is empty, and never reads its step argument.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import task.ActivityTaskRunnable;
import task.AlarmScheduleTask;
import task.JunkNavigationRunnable;

/**
 * Cleaning screen: deletes the scanned junk folder, stores "junk" = "0" in "cache_cl", sets the
 * 10-minute JunkAlaram1 alarm and moves on to JunkPreResult after 3 s unless back was pressed.
 */
public class JunkNextActivity extends AppCompatActivity {
    public boolean backPressed = false;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public Context appContext;

    public final void proceed(int step) {
        if (!JunkFilesActivity.junkPath.isEmpty()) {
            JunkFilesActivity.deleteRecursive(new File(JunkFilesActivity.junkPath));
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Set after super.onBackPressed, which already starts finishing the activity; runnables
        // already posted still fire afterwards.
        backPressed = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_next);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        appContext = getApplicationContext();
        prefs = getSharedPreferences("cache_cl", MODE_PRIVATE);

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ActivityTaskRunnable(this, 3));
        handler.post(new AlarmScheduleTask(this, 1));
        handler.postDelayed(new JunkNavigationRunnable(this, 1), 3000);
    }
}
