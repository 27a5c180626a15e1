package androidx.activity;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerPre;

import app.cache.ads.InterstitialManager;
import app.clicks.PreScanResultListener;

/**
 * PhoneCoolerPre's delayed step: the interstitial check, whose listener opens PhoneCoolerFinal.
 */
public final class i_2 implements Runnable {
    public final Object target;

    // kind: the caller's one use (2), the cooler's interstitial step
    public i_2(Object target, int kind) {
        this.target = target;
    }

    @Override
    public final void run() {
        PhoneCoolerPre activity = (PhoneCoolerPre) target;
        InterstitialManager.getInstance(activity).showInterstitial(activity, new PreScanResultListener(activity));
    }
}
