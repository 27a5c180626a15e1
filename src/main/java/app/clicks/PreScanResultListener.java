package app.clicks;

import android.content.Intent;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerFinal;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerPre;

import app.cache.ads.InterstitialManager;

import config.AdConfig;

/**
 * Opens the final phone cooler screen once the interstitial step is done.
 */
public final class PreScanResultListener implements InterstitialManager.ResultListener {

    public final PhoneCoolerPre activity;

    public PreScanResultListener(PhoneCoolerPre activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean shown) {
        Intent i;
        // Either way the same screen opens; the flag only decides whether the shared counter is
        // lowered.
        if (shown) {
            // Static and shared across screens, so this decrement affects every later reader of
            // interstitialCount.
            AdConfig.interstitialCount--;
            i = new Intent(activity, PhoneCoolerFinal.class);
        } else {
            i = new Intent(activity, PhoneCoolerFinal.class);
        }
        activity.startActivity(i);
        // The pre screen is finished so back does not return to it.
        activity.finish();
    }
}
