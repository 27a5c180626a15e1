// Stand-in for Google Mobile Ads' AdSize (obfuscated x4.f_2): an adaptive banner size of a given width.
package x4;

import android.content.Context;

public class f_2 {
    public final int width;

    protected f_2(int widthDp) {
        this.width = widthDp;
    }

    /** Adaptive banner size for a width in dp. */
    public static f_2 a(Context context, int widthDp) {
        return new f_2(widthDp);
    }
}
