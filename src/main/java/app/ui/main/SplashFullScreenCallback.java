/*
 * Follows the splash interstitial while it is on screen and logs each event. The two ending
 * events, dismissal and failure to show, both drop the activity's reference to the ad and move on
 * to the next screen. The flow therefore continues whether or not the ad was seen. The other
 * callbacks only log.
 */
package app.ui.main;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.SplashActivity;

public final class SplashFullScreenCallback extends FullScreenContentCallback {

    public final SplashActivity activity;

    public SplashFullScreenCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        Log.d("MyAdsController Splash: ", "Ad was clicked.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("MyAdsController Splash: ", "Ad dismissed fullscreen content.");
        // The reference is cleared before moving on because an interstitial ad object can be shown
        // only once.
        activity.interstitialAd = null;
        activity.openNextScreen();
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
        Log.e("MyAdsController Splash: ", "Ad failed to show fullscreen content.");
        activity.interstitialAd = null;
        activity.openNextScreen();
    }

    @Override
    public void onAdImpression() {
        Log.d("MyAdsController Splash: ", "Ad recorded an impression.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("MyAdsController Splash: ", "Ad showed fullscreen content.");
    }
}
