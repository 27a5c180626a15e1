/*
 * Fades in every child currently attached to the holder's recycler view just before a frame is
 * drawn, each starting 100 ms after the previous one and lasting 1500 ms.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ChildFadeInListener implements ViewTreeObserver.OnPreDrawListener {
    public final PhoneCoolerActivity holder;

    public ChildFadeInListener(PhoneCoolerActivity holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onPreDraw() {
        // Removes itself first so the fade runs only once.
        holder.recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);

        for (int i = 0; i < holder.recyclerView.getChildCount(); i++) {
            View child = holder.recyclerView.getChildAt(i);
            child.setAlpha(0f);
            child.animate().alpha(1f).setDuration(1500).setStartDelay(i * 100).start();
        }
        return true;
    }
}
