/*
 * Animates a view's height: on each frame the animator's current value becomes the layout height,
 * and setLayoutParams requests a new layout.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class HeightAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    private final ViewGroup.LayoutParams params;
    private final View view;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, such as one from ValueAnimator.ofInt, or this
        // cast fails.
        params.height = (Integer) animation.getAnimatedValue();
        view.setLayoutParams(params);
    }

    public HeightAnimationListener(ViewGroup.LayoutParams params, View view) {
        this.params = params;
        this.view = view;
    }
}
