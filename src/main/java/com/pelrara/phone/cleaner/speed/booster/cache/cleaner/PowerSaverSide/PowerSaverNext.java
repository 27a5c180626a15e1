/*
 * Transition screen of the power-saver flow: it shows its layout and, 3 s later, runs
 * BoostAnimationRunnable with this activity.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.BoostAnimationRunnable;

public class PowerSaverNext extends AppCompatActivity {
    public boolean backPressed = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super.onBackPressed(). The delayed runnable is not removed, so it still fires
        // after a back press.
        backPressed = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_saver_next);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);



        new Handler().postDelayed(new BoostAnimationRunnable(this, 0),3000);
    }
}
