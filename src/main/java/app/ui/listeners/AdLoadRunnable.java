/*
 * Sets up the banner on a PowerSaverFinal activity, then stores a new single-thread executor on
 * that activity and runs one HandlerTask on it. The task gets the activity, a Handler bound to the
 * main looper and a fresh false flag.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSaverFinal;

import work.HandlerTask;

import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Prepares the banner ad and starts the ad task on a single-thread executor.
 */
public final class AdLoadRunnable implements Runnable {

    public final PowerSaverFinal activity;

    public AdLoadRunnable(PowerSaverFinal activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PowerSaverFinal activity = this.activity;
        // A new flag for each run, shared only with the HandlerTask created below.
        AtomicBoolean loaded = new AtomicBoolean(false);
        try {
            activity.setupBannerAd();
            activity.executor = Executors.newSingleThreadExecutor();
            // A Handler on the main looper lets work started on the executor thread be posted back
            // to the UI thread.
            Handler handler = new Handler(Looper.getMainLooper());
            activity.executor.execute(new HandlerTask(activity, handler, loaded, 2));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
