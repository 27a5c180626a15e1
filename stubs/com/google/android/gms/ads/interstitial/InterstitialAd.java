// Stand-in for Google Mobile Ads' InterstitialAd: loads a blank ad later; show reports shown then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.c_2;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    public c_2 fullScreenCallback;

    public InterstitialAd() {
    }

    /** Reports a loaded blank ad on the main looper, never inline. No network. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.f(new InterstitialAd()));
    }

    /** setFullScreenContentCallback. */
    public void c(c_2 callback) {
        this.fullScreenCallback = callback;
    }

    /** show: the callback hears "shown" then "dismissed", so what follows the ad runs. */
    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fullScreenCallback != null) {
                fullScreenCallback.i();
                fullScreenCallback.f();
            }
        });
    }
}
