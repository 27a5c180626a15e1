package callbacks;

import android.app.Activity;
import android.content.Intent;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterFinalScreen;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkFinalResult;

import app.cache.ads.InterstitialManager;

import config.AdConfig;

/**
 * After the interstitial step of a "Pre" screen: kind 1 opens BoosterFinalScreen, any other kind
 * JunkFinalResult, and the Pre screen finishes.
 */
public final class PreScreenAdListener implements InterstitialManager.ResultListener {
    public final Activity activity;
    public final int kind;

    public PreScreenAdListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean shown) {
        // One interstitial fewer is left once one was shown.
        if (shown) {
            AdConfig.interstitialCount--;
        }
        // Only kind 1 maps to the booster; every other value, unknown ones included, opens the
        // junk result.
        activity.startActivity(new Intent(activity, kind == 1 ? BoosterFinalScreen.class : JunkFinalResult.class));
        // Finished after the next screen starts, so back does not return to the Pre screen.
        activity.finish();
    }
}
