/*
 * Runnable whose work depends on the kind given at construction. Kind 0 starts the splash screen
 * from the ComeBackToApps service, and any other kind copies the power-saver adapter's item count
 * into the found label.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide.ComeBackToApps;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSaverUpdater;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.SplashActivity;

import java.util.Objects;

public final class DelayedActionRunner implements Runnable {
    private final int kind;
    private final Object target;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ComeBackToApps service = (ComeBackToApps) target;
                // Fails fast with NullPointerException if a null target was paired with kind 0.
                Objects.requireNonNull(service);
                Intent intent = new Intent(service.getApplicationContext(), SplashActivity.class);
                service.startActivity(intent);
                return;
            }
            default: {
                PowerSaverUpdater updater = (PowerSaverUpdater) target;
                // For example, an adapter holding 12 items makes the label read 12.
                updater.panel.activity.foundText.setText(String.valueOf(updater.panel.activity.appListAdapter.getItemCount()));
                return;
            }
        }
    }

    public DelayedActionRunner(Object target, int callbackId) {
        this.kind = callbackId;
        this.target = target;
    }
}
