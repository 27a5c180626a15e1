package junk;

import android.os.Handler;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkFinalResult;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs on the result screen's executor and goes back to the main thread to load the banner, then
 * shuts the executor down.
 */
public final class JunkCleanTask implements Runnable {
    public final JunkFinalResult screen;
    public final Handler mainHandler;
    public final AtomicBoolean loaded;

    public JunkCleanTask(JunkFinalResult screen, Handler mainHandler, AtomicBoolean loaded) {
        this.screen = screen;
        this.mainHandler = mainHandler;
        this.loaded = loaded;
    }

    @Override
    public final void run() {
        // Posted so the banner load runs on the main thread. loaded turns true even with no banner
        // view, and the executor is shut down either way.
        mainHandler.post(() -> {
            loaded.set(true);
            if (screen.bannerAdView != null) {
                screen.bannerAdView.loadAd(screen.adRequest);
            }
            screen.executor.shutdownNow();
        });
    }
}
