/*
 * Sets the main activity's pending feature to "virus", then calls openFeature(), so the name is in
 * place before that method runs.
 */
package app.ui.main;

import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

public final class VirusClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public VirusClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingFeature = "virus";
        activity.openFeature();
    }
}
