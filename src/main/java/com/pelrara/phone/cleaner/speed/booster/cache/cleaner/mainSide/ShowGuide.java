/*
 * Shows the booster_final_result layout and asks for the screen to be locked in portrait
 * orientation, with no further logic in this class.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import androidx.appcompat.app.AppCompatActivity;

@SuppressLint("Registered")
public class ShowGuide extends AppCompatActivity {

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booster_final_result);
        // The orientation is requested after the content view is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }
}
