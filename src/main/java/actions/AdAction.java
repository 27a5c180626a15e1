package actions;

import android.content.Intent;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSaverFinal;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSaverPre;

import app.cache.ads.InterstitialManager;

import config.AdConfig;

/**
 * Opens the power saver's result screen once the interstitial step is done.
 */
public final class AdAction implements InterstitialManager.ResultListener {
    public final PowerSaverPre activity;

    // kind: the caller's one use (2), PowerSaverPre
    public AdAction(Object target, int kind) {
        this.activity = (PowerSaverPre) target;
    }

    /**
     * Only a shown interstitial uses one up from AdConfig.interstitialCount; the result screen
     * opens whether or not it was shown.
     */
    @Override
    public void onResult(boolean shown) {
        if (shown) {
            AdConfig.interstitialCount--;
        }
        activity.startActivity(new Intent(activity, PowerSaverFinal.class));
        // Finishing the pre screen means Back from the result screen does not return to it.
        activity.finish();
    }
}
