package app.listeners;

import android.content.Context;
import android.content.Intent;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide.ComeBackToApps;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSaverUpdater;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.SplashActivity;

import java.util.Objects;

/**
 * Runs one of two deferred actions chosen by kind; the target must be the type that kind expects
 * or the cast throws ClassCastException.
 */
public final class DelayedActionRunner implements Runnable {
    private final int kind;
    private final Object target;

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 expects a ComeBackToApps and opens SplashActivity from it.
            case 0: {
                ComeBackToApps fragment = (ComeBackToApps) target;
                int requestCode = ComeBackToApps.DEFAULT_INT_VALUE_;
                Objects.requireNonNull(fragment);
                Intent intent = new Intent(fragment.getApplicationContext(), SplashActivity.class);
                fragment.startActivity(intent);
                return;
            }
            // Every kind other than 0 is treated as a PowerSaverUpdater.
            default: {
                PowerSaverUpdater app = (PowerSaverUpdater) target;
                // Shows the found count as plain text, so the label holds exactly the number, such
                // as "12".
                app.panel.activity.foundText.setText(String.valueOf(app.panel.activity.appListAdapter.getItemCount()));
                return;
            }
        }
    }

    public DelayedActionRunner(Object target, int callbackId) {
        this.kind = callbackId;
        this.target = target;
    }
}
