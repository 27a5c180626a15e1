/*
 * A Runnable whose kind picks one of two jobs. Kind 0 moves a PowerSaverNext screen on to
 * PowerSaverPre. Any other kind counts the static BoosterActivity.boostedMb up toward the RAM
 * usage value. The counting branch sleeps in a loop, so it must run off the main thread, and it
 * posts each step to the UI through the text view.
 */
package app.ui.listeners;

import android.content.Intent;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSaverNext;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSaverPre;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterActivity;

import util.RemoteConfigUtil;

import androidx.appcompat.app.AppCompatActivity;

import config.AdConfig;

/**
 * kind:
 *   0 = navigate to PowerSaverPre unless back was pressed
 *   other = drive the boost counter loop
 */
public final class BoostAnimationRunnable implements Runnable {

    public final int kind;
    public final AppCompatActivity target;

    public BoostAnimationRunnable(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PowerSaverNext activity = (PowerSaverNext) target;
                // Nothing happens once backPressed is set.
                if (!activity.backPressed) {
                    // The shared click count is raised before navigating; CounterUpdateRunnable
                    // compares it with AdConfig.clickThreshold.
                    AdConfig.clickCount++;
                    activity.startActivity(new Intent(activity, PowerSaverPre.class));
                    activity.finish();
                }
                return;
            }
            default: {
                BoosterActivity activity = (BoosterActivity) target;
                // getRamUsage is read on every pass and boostedMb grows by 4 each time; e.g.
                // counting from 0 toward 210 takes 53 passes and ends at 212, so the final value
                // can pass the target by up to 3.
                while (BoosterActivity.boostedMb < RemoteConfigUtil.getRamUsage()) {
                    try {
                        // An interrupt is only logged, and the loop keeps going.
                        Thread.sleep(50L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The posted CounterUpdateRunnable kind 1 reads boostedMb when the UI thread
                    // runs it, so it may already show the value raised on the next line.
                    activity.dataJunkText.post(new CounterUpdateRunnable(activity, 1));
                    BoosterActivity.boostedMb += 4;
                }
                return;
            }
        }
    }
}
