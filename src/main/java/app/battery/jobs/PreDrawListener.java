/*
 * Hooked to the list's view tree, it runs once before the next draw and staggers a fade-in over
 * only the rows laid out at that moment.
 */
package app.battery.jobs;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.BatteryPowerSaveActivity;

/**
 * Fades the found apps' rows in once, one after another, before their first frame.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final BatteryPowerSaveActivity activity;

    public PreDrawListener(BatteryPowerSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        RecyclerView list = activity.getRecyclerView();
        // Removed first so later frames skip it; with the 100 ms step, row 0 starts at once and
        // row 4 at 400 ms, finishing at 1900 ms, and returning true lets this frame draw.
        list.getViewTreeObserver().removeOnPreDrawListener(this);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            child.setAlpha(0f);
            child.animate().alpha(1f).setDuration(1500L).setStartDelay(i * 100L).start();
        }
        return true;
    }
}
