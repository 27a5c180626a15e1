package work;

import android.os.Handler;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSaverFinal;

import app.ui.listeners.AdShowRunnable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs on PowerSaverFinal's executor: sets the flag and hands the banner load to the main thread.
 */
public final class HandlerTask implements Runnable {
    public final Object target;
    public final Handler handler;
    public final AtomicBoolean loaded;

    // kind: the caller's one use (2), PowerSaverFinal's banner
    public HandlerTask(Object target, Handler handler, AtomicBoolean loaded, int kind) {
        this.target = target;
        this.handler = handler;
        this.loaded = loaded;
    }

    @Override
    public final void run() {
        // Set on the executor thread before posting, so the flag is already true when
        // AdShowRunnable runs on the main thread.
        loaded.set(true);
        handler.post(new AdShowRunnable((PowerSaverFinal) target, loaded));
    }
}
