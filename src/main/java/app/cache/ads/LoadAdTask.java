/*
 * Runs as a c5.c_2 task that asks the given InterstitialManager to load an interstitial, but only
 * while that manager holds no loaded ad.
 */
package app.cache.ads;

import android.content.Context;

public final class LoadAdTask implements c5.c_2 {
    public final InterstitialManager manager;
    public final Context context;

    public LoadAdTask(InterstitialManager interstitialManager, Context context) {
        this.manager = interstitialManager;
        this.context = context;
    }

    @Override
    public final void a() {
        // With no ad held, loadInterstitial's own guard passes whatever its request count is.
        if (manager.interstitialAd == null) {
            manager.loadInterstitial(context);
        }
    }
}
