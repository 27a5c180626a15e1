/*
 * Runs a navigation step chosen by kind; any kind other than 0 moves a junk-files screen on to its
 * pre-result screen unless back was pressed.
 */
package task;

import android.content.Intent;

import config.AdConfig;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkNextActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkPreResult;

public final class JunkNavigationRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public JunkNavigationRunnable(
        Object object,
        int kind
    ) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                RemoteConfigMapper.castOrThrow(this.target);
                throw null;
            }
            default: {
                JunkNextActivity junkNextActivity = (JunkNextActivity)this.target;
                // Once back was pressed nothing happens: no screen opens and the click counter
                // stays unchanged.
                if (!junkNextActivity.backPressed) {
                    // The shared click counter rises by one for each forward navigation, before
                    // the new screen starts.
                    AdConfig.clickCount++;
                    junkNextActivity.startActivity(new Intent(junkNextActivity, JunkPreResult.class));
                    // Finishing the current screen removes it from the back stack, so back from
                    // the pre-result screen does not return here.
                    junkNextActivity.finish();
                    return;
                }
                return;
            }
        }
    }
}
