// Stand-in for MPAndroidChart's Utils (obfuscated h4.g_2): dp to pixels.
package h4;

import android.content.res.Resources;

public class g_2 {
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
