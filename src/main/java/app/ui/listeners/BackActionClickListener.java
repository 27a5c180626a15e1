/*
 * One click listener serving two screens; the kind given at construction picks the action and also
 * the activity type the target is cast to, so a mismatched pair throws ClassCastException on
 * click.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSpedActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.BatteryPowerSaveActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * kind:
 *   0 = openMain (ignores clicks within 2 s)
 *   other = goBack
 */
public final class BackActionClickListener implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity target;

    public BackActionClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                PowerSpedActivity activity = (PowerSpedActivity) target;
                // Debounce: a click counts only when at least 2000 ms have passed since startTime;
                // e.g. startTime 10000 and a click at 11500 gives 1500 and is ignored, while a
                // click at 12000 opens MainActivity.
                if (SystemClock.elapsedRealtime() - activity.startTime >= 2000L) {
                    // startTime is reset before navigating, so a second quick click is dropped.
                    activity.startTime = SystemClock.elapsedRealtime();
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                }
                return;
            }
            default: {
                // Every kind other than 0 casts to BatteryPowerSaveActivity and hands off to its
                // back handling.
                BatteryPowerSaveActivity activity = (BatteryPowerSaveActivity) target;
                activity.onBackPressed();
                return;
            }
        }
    }
}
