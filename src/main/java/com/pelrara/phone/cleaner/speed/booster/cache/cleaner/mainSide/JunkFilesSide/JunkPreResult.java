/*
 * Shows JunkFilesActivity.totalJunk with an " MB" suffix, loads the ads config, and posts
 * DeferredUiRunnable kind 2 to the main looper 2200 ms later. Because the back key is ignored, the
 * user cannot leave before that runnable runs.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.actions.DeferredUiRunnable;
import common.AdsConfig;

/**
 * Interim junk result: shows the scanned total and moves on to JunkFinalResult after 2200 ms.
 */
public class JunkPreResult extends AppCompatActivity {

    @Override
    public final void onBackPressed() {
        // disables back
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_junk_pre_result);

        AdsConfig.load(this);

        TextView total = findViewById(R.id.pre_boosted_value);
        // Built by string concatenation, so a total of 0 shows as "0 MB"; the value is whatever
        // the static field in JunkFilesActivity holds at this moment.
        total.setText(JunkFilesActivity.totalJunk + " MB");

        new Handler(Looper.getMainLooper()).postDelayed(new DeferredUiRunnable(this, 2), 2200);
    }
}
