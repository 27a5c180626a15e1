/*
 * Receives the splash interstitial's load result and passes it to the splash activity. In both
 * outcomes the progress bar is hidden and the get-started button is shown, so the user can always
 * continue. A loaded ad is stored on the activity and the static splashShown flag is set to true.
 * A failure clears the stored ad and sets the flag to false.
 */
package app.ui.main;

import android.util.Log;
import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.SplashActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.gms.ads.LoadAdError;

public final class SplashAdLoadListener extends InterstitialAdLoadCallback {

    public final SplashActivity activity;

    public SplashAdLoadListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Object ad) {
        activity.interstitialAd = (InterstitialAd) ad;
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.getStartedButton.setVisibility(View.VISIBLE);
        SplashActivity.splashShown = true;
        Log.i("MyAdsController Splash: ", "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.d("MyAdsController Splash: ", error.toString());
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.getStartedButton.setVisibility(View.VISIBLE);
        SplashActivity.splashShown = false;
        activity.interstitialAd = null;
        Log.i("MyAdsController Splash: ", "onAdLoaded Failed");
    }
}
