// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback.
package com.google.android.gms.ads.interstitial;


import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public InterstitialAdLoadCallback() {
    }

    /** Load failed. */
    public void e(LoadAdError error) {
    }

    /** Loaded: the ad is an InterstitialAd. */
    public void f(Object ad) {
    }
}
