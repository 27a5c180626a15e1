/*
 * Runs one delayed step, chosen by kind, and casts target to the screen that kind belongs to. Kind
 * 5 runs a VirusActivity's results step, and kind 7 ends the splash's ad wait. Any other kind does
 * nothing, and a target of the wrong type for its kind fails its cast.
 */
package tasks;

import app.ui.actions.AllFilesPermissionCallback;
import app.ui.actions.DeferredUiRunnable;
import app.ui.main.SplashFullScreenCallback;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities.VirusActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.SplashActivity;

public final class ShowAfterDelayTask implements Runnable {
    public final Object target;
    public final int kind;

    public ShowAfterDelayTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            // The DeferredUiRunnable's run is called directly rather than posted, so the results
            // step happens right away on this task's thread.
            case 5: {
                // The model scan's results, shown as after the permission check's scan.
                new DeferredUiRunnable(new AllFilesPermissionCallback((VirusActivity) target), 0).run();
                return;
            }
            case 7: {
                // The splash's "Loading Ad" dialog goes, then the ad shows; without one the next
                // screen opens at once.
                SplashActivity activity = (SplashActivity) target;
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                if (activity.interstitialAd != null) {
                    // The callback is attached before show, so the ad's full-screen events, such
                    // as its dismissal, reach the splash.
                    activity.interstitialAd.setFullScreenContentCallback(new SplashFullScreenCallback(activity));
                    activity.interstitialAd.show(activity);
                } else {
                    activity.openNextScreen();
                }
                return;
            }
        }
    }
}
