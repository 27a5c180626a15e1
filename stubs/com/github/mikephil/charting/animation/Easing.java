// Stand-in for MPAndroidChart's Easing: the ease-in-out interpolator.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class Easing {
    /**
     * Cosine curve, unlike the library's quadratic one.
     */
    public static final TimeInterpolator EaseInOutQuad = new AccelerateDecelerateInterpolator();
}
