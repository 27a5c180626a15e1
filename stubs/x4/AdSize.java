// Stand-in for Google Mobile Ads' AdSize under its readable name: the same size as x4.f_2.
package x4;

import android.content.Context;

public class AdSize extends f_2 {
    AdSize(int widthDp) {
        super(widthDp);
    }

    /** Adaptive banner size for a width in dp. */
    public static AdSize a(Context context, int widthDp) {
        return new AdSize(widthDp);
    }
}
