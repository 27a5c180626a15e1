package tasks;

import android.app.Activity;

import app.cache.ads.InterstitialManager;

/**
 * Shows the held interstitial once the "loading ad" dialog has been up for a moment.
 */
public final class DelayedShowTask implements Runnable {
    public final InterstitialManager manager;
    public final Activity activity;

    // kind: the caller's one use (1), the ad show
    public DelayedShowTask(InterstitialManager manager, Activity activity, int kind) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The dialog is dismissed first so it is not left over the ad.
        if (manager.progressDialog != null && manager.progressDialog.isShowing()) {
            manager.progressDialog.dismiss();
        }
        if (manager.interstitialAd != null) {
            manager.interstitialAd.show(activity);
        } else {
            // With no ad held, the listener hears false at once, so the caller's next step still
            // runs.
            manager.listener.onResult(false);
        }
    }
}
