// Stand-in for Google Mobile Ads' InterstitialAd: loads a blank ad later; show reports shown then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    public FullScreenContentCallback fullScreenCallback;

    public InterstitialAd() {
    }

    /** Reports a loaded blank ad on the main looper, never inline. No network. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenCallback = callback;
    }

    /** The callback hears "shown" then "dismissed", so what follows the ad runs. */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fullScreenCallback != null) {
                fullScreenCallback.onAdShowedFullScreenContent();
                // Dismissed right after shown, with no user step, unlike a real ad.
                fullScreenCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
