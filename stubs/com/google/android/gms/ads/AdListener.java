// Stand-in for Google Mobile Ads' AdListener: banner and native ad events, no-ops here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public AdListener() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
