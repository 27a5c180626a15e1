package banner;

import android.os.Handler;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterFinalScreen;

import java.util.concurrent.atomic.AtomicBoolean;

import task.TableObserverTask;

/**
 * Runs on the booster result screen's executor and hands the banner step back to the main thread.
 */
public final class BannerLoadTask implements Runnable {
    public final BoosterFinalScreen screen;
    public final Handler mainHandler;
    public final AtomicBoolean loaded;

    public BannerLoadTask(BoosterFinalScreen screen, Handler mainHandler, AtomicBoolean loaded) {
        this.screen = screen;
        this.mainHandler = mainHandler;
        this.loaded = loaded;
    }

    @Override
    public final void run() {
        // Only posts: the banner work runs in TableObserverTask on the main thread, with the same
        // loaded flag and kind 1.
        mainHandler.post(new TableObserverTask(screen, loaded, 1));
    }
}
