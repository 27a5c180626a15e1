// Stand-in for MPAndroidChart's Easing (obfuscated x3.b_2): the ease-in-out interpolator.
package x3;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class b_2 {
    public static final TimeInterpolator a = new AccelerateDecelerateInterpolator();
}
