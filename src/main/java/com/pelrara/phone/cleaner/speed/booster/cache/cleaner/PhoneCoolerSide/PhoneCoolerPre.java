/*
 * Interim screen that shows itemCount, ignores back presses, sets AdConfig.screenType to 4 and,
 * 2200 ms later, runs PhoneCoolerPreAdTask with this activity.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import tasks.PhoneCoolerPreAdTask;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import androidx.appcompat.app.AppCompatActivity;

import config.AdConfig;

public class PhoneCoolerPre extends AppCompatActivity {
    /**
     * Count shown when itemCount is 0; its value is 0 itself.
     */
    public static final int DEFAULT_COUNT = 0;

    @Override
    public final void onBackPressed() {
        // Back navigation is ignored on this screen.
    }
    @SuppressLint({"SourceLockedOrientationActivity", "SetTextI18n"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_phone_cooler_pre);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        TextView boostedValue = findViewById(R.id.pre_boosted_value);
        // Both branches give the same number because DEFAULT_COUNT is 0; itemCount stays 0 until
        // PhoneCoolerNext has been created, so 0 shows "0" and 5 shows "5".
        int cooled = PhoneCoolerNext.itemCount != 0 ? PhoneCoolerNext.itemCount : DEFAULT_COUNT;
        boostedValue.setText(String.valueOf(cooled));

        // Sets the shared screen type before the delayed step runs.
        AdConfig.screenType = 4;

        // The Handler is created on the main thread inside onCreate, so the task runs on the main
        // looper.
        new Handler().postDelayed(new PhoneCoolerPreAdTask(this), 2200);

    }
}
