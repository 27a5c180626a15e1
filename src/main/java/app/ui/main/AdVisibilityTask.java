/*
 * Shows or hides the main screen's ad area according to whether a network connection is available,
 * running as a Runnable against the held main activity. When connected, it also attaches a
 * listener that reacts to the banner ad's load result.
 */
package app.ui.main;

import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import app.cache.ads.InterstitialManager;

public final class AdVisibilityTask implements Runnable {

    public final MainActivity activity;

    public AdVisibilityTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        boolean connected = InterstitialManager.isNetworkAvailable(activity);
        if (connected) {
            if (activity.adPlaceholder != null) {
                activity.bannerAdView.setAdListener(new MainAdListener(activity));
            }
            activity.adsLayout.setVisibility(View.VISIBLE);
            activity.adPlaceholder.setVisibility(View.VISIBLE);
        } else {
            // Offline, the ads layout keeps its space (INVISIBLE), while the placeholder is taken
            // out of the layout (GONE).
            activity.adsLayout.setVisibility(View.INVISIBLE);
            activity.adPlaceholder.setVisibility(View.GONE);
        }
    }
}
