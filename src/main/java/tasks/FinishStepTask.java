/*
 * Runs one of two closing steps, chosen by kind, and casts target to the screen that kind belongs
 * to. Kind 1 resets a VirusActivity so a new scan can start, and kind 2 sends an
 * AppCacheCleanerActivity back to the home screen. Any other kind does nothing. A target of the
 * wrong type for its kind fails its cast with ClassCastException.
 */
package tasks;

import android.content.Intent;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities.VirusActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.cache_cleaner_side.activities.AppCacheCleanerActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

public final class FinishStepTask implements Runnable {
    public final Object target;
    public final int kind;

    public FinishStepTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                // A stopped model scan: the screen is ready for the next one.
                VirusActivity activity = (VirusActivity) target;
                activity.enableScanButtons();
                // This flag is set together with the re-enabled buttons, so a tap on Start is
                // accepted again.
                activity.canStartScan = true;
                activity.startScanButton.setText(R.string.tv_start);
                activity.countText.setText("0");
                activity.statusText.setText(R.string.tv_tap_start_scan);
                return;
            }
            case 2: {
                // Leaving the cache cleaner: back to the home screen.
                AppCacheCleanerActivity activity = (AppCacheCleanerActivity) target;
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return;
            }
        }
    }
}
