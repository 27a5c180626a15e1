package boost;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterActivity;

import app.ui.listeners.BoostAnimationRunnable;

/**
 * Starts the boost count-up on its own thread, since its loop sleeps.
 */
public final class ScanProgressRunnable implements Runnable {
    public final BoosterActivity activity;

    public ScanProgressRunnable(BoosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Each run starts a new thread, so two runs start two count-ups.
        new Thread(new BoostAnimationRunnable(activity, 1)).start();
    }
}
