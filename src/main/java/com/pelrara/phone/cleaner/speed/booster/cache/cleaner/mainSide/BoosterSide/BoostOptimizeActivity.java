/*
 * Shows the optimize layout with a shaking text and, three seconds after creation, runs
 * MultiTaskRunnable with this activity and selector 2 on a main-thread Handler.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide;

import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import androidx.appcompat.app.AppCompatActivity;

import task.MultiTaskRunnable;

public class BoostOptimizeActivity extends AppCompatActivity {
    /**
     * Set once back has been handled by super; public so code holding this activity can read it.
     */
    public boolean backPressed = false;

    public TextView optimize;


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        backPressed = true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_booster_optimize);


        // Scheduled before the view lookups; the runnable fires 3000 ms later whether or not the
        // shake animation is still running.
        new Handler().postDelayed(new MultiTaskRunnable(this, 2), 3000);

        optimize = findViewById(R.id.optimize_booster_text);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake_anim);

        optimize.startAnimation(animation);


    }

}
