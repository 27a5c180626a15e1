package booster;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterFinalScreen;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads the booster result banner when the flag is set, then shuts the executor down.
 */
public final class BoosterFinishTask implements Runnable {
    public final BoosterFinalScreen screen;
    public final AtomicBoolean loaded;

    public BoosterFinishTask(BoosterFinalScreen screen, AtomicBoolean loaded) {
        this.screen = screen;
        this.loaded = loaded;
    }

    @Override
    public final void run() {
        // A null banner view is skipped rather than loaded.
        if (loaded.get() && screen.bannerAdView != null) {
            screen.bannerAdView.loadAd(screen.adRequest);
        }
        // Runs whether or not a banner was loaded, and ends the executor along with any queued
        // tasks.
        screen.executor.shutdownNow();
    }
}
