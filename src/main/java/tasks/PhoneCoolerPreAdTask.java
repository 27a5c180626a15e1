/*
 * When run, this gets the InterstitialManager instance for PhoneCoolerPre and asks it to show an
 * interstitial. It passes a PreScanResultListener built on the same activity, so the ad's outcome
 * comes back to that screen.
 */
package tasks;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerPre;

import app.cache.ads.InterstitialManager;
import app.clicks.PreScanResultListener;

/**
 * PhoneCoolerPre's delayed step: the interstitial check, whose listener opens PhoneCoolerFinal.
 */
public final class PhoneCoolerPreAdTask implements Runnable {
    public final PhoneCoolerPre activity;

    public PhoneCoolerPreAdTask(PhoneCoolerPre activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        InterstitialManager.getInstance(activity).showInterstitial(activity, new PreScanResultListener(activity));
    }
}
