/*
 * Fades in the children of the results list once, just before the list is next drawn.
 */
package app.ui.actions;

import android.view.View;
import android.view.ViewTreeObserver;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities.VirusActivity;

public final class ChildFadeInListener implements ViewTreeObserver.OnPreDrawListener {

    public final VirusActivity activity;

    public ChildFadeInListener(VirusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreDraw() {
        // Removing itself first means the fade runs on this one pre-draw pass only, not on every
        // frame.
        activity.resultsRecycler.getViewTreeObserver().removeOnPreDrawListener(this);
        for (int i = 0; i < activity.resultsRecycler.getChildCount(); i++) {
            View childView = activity.resultsRecycler.getChildAt(i);
            childView.setAlpha(0f);
            // Each child starts invisible and fades in over 1.5 s, delayed by 100 ms per position:
            // child 0 starts at once, child 3 after 300 ms.
            childView.animate()
                    .alpha(1f)
                    .setDuration(1500L)
                    .setStartDelay(i * 100L)
                    .start();
        }
        return true;
    }
}
