package cooler;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerFinal;

import app.clicks.PhoneCoolerAdCallback;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads PhoneCoolerFinal's banner when the flag is set, then shuts the executor down.
 */
public final class CoolingResultTask implements Runnable {
    public final PhoneCoolerFinal activity;
    public final AtomicBoolean loaded;

    // kind: the caller's one use (1), the banner load
    public CoolingResultTask(PhoneCoolerFinal activity, AtomicBoolean loaded, int kind) {
        this.activity = activity;
        this.loaded = loaded;
    }

    @Override
    public final void run() {
        // The flag is read once, with no waiting. An unset flag or a null banner skips the load.
        if (loaded.get() && activity.bannerAdView != null) {
            activity.bannerAdView.loadAd(activity.adRequest);
            activity.bannerAdView.setAdListener(new PhoneCoolerAdCallback(activity));
        }
        // This runs whether or not the banner was loaded, and shutdownNow drops anything still
        // queued on the executor.
        activity.executor.shutdownNow();
    }
}
