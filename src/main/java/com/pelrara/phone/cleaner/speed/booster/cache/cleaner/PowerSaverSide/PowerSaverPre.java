/*
 * Pre-result screen: it shows PowerSaverActivity.boostPercent, sets AdConfig.screenType to 4, and
 * after 2.2 s runs CounterUpdateRunnable with this activity.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import androidx.appcompat.app.AppCompatActivity;

import config.AdConfig;

import app.ui.listeners.CounterUpdateRunnable;

public class PowerSaverPre extends AppCompatActivity {
    public static final int zeroValue = 0;

    /**
     * The empty body with no super call means back does nothing while this screen waits for the
     * runnable.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_white));
        int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(flags);
        setContentView(R.layout.activity_power_saver_pre);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        final TextView boostedValue = findViewById(R.id.pre_boosted_value);
        // Sets the shared screen type before the delayed runnable, which may read it.
        AdConfig.screenType = 4;

        // The percent is a float, so 14 is shown as "14.0%".
        final String boostPercentString = PowerSaverActivity.boostPercent + "%";
        boostedValue.setText(boostPercentString);
        // The Handler is created on the main thread, so the runnable runs on the UI thread after
        // 2200 ms.
        new Handler().postDelayed(new CounterUpdateRunnable(this, 0),2200);


    }
}
