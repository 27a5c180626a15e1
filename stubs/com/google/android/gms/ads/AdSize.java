// Stand-in for Google Mobile Ads' AdSize: an adaptive banner size of a given width.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public final int width;

    protected AdSize(int widthDp) {
        this.width = widthDp;
    }

    /** Adaptive banner size for a width in dp. */
    public static AdSize a(Context context, int widthDp) {
        return new AdSize(widthDp);
    }
}
