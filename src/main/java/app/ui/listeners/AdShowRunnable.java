/*
 * Runs once the shared flag has been decided. When the flag is true and the banner view exists,
 * the banner loads with the activity's ad request and gets a PlaceholderAdListener. On every path
 * the activity's executor is stopped.
 */
package app.ui.listeners;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSaverFinal;

import com.google.android.gms.ads.AdView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads the banner when the flag is set, then shuts the executor down.
 */
public final class AdShowRunnable implements Runnable {

    public final PowerSaverFinal activity;
    public final AtomicBoolean loaded;

    public AdShowRunnable(PowerSaverFinal activity, AtomicBoolean loaded) {
        this.activity = activity;
        this.loaded = loaded;
    }

    @Override
    public final void run() {
        PowerSaverFinal activity = this.activity;
        AtomicBoolean loaded = this.loaded;
        if (loaded.get()) {
            AdView bannerView = activity.bannerAdView;
            if (bannerView != null) {
                bannerView.loadAd(activity.adRequest);
                // The listener is set through the field, on the same view that was just told to
                // load.
                activity.bannerAdView.setAdListener(new PlaceholderAdListener(activity));
            }
        }
        // Outside the if, so the executor is stopped even when nothing was loaded; shutdownNow
        // also interrupts any task still running on it.
        activity.executor.shutdownNow();
    }
}
