/*
 * Shows the boosted MB on a holding screen with back disabled. It loads AdsConfig, sets
 * AdConfig.screenType to 4, and after 2200 ms runs DeferredUiRunnable with selector 1 on the main
 * looper.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.actions.DeferredUiRunnable;

import config.AdConfig;
import common.AdsConfig;

public class BoosterResultPre extends AppCompatActivity
{

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onBackPressed() {
        // disables back
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_booster_result_pre);

        // Loaded before screenType is set and before the runnable is scheduled.
        AdsConfig.load(this);

        final TextView boosted = findViewById(R.id.pre_boosted_value);
        boosted.setText(BoosterActivity.boostedMb + " MB");

        AdConfig.screenType = 4;

        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new DeferredUiRunnable(this, 1), 2200);
    }
}
