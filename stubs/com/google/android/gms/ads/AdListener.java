// Stand-in for Google Mobile Ads' AdListener: banner and native ad events, no-ops here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public AdListener() {
    }

    /** Ad loaded. */
    public void e() {
    }

    /** Ad failed to load. */
    public void c(LoadAdError error) {
    }
}
