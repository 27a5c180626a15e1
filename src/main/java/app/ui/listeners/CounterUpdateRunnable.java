package app.ui.listeners;

import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSaverPre;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterActivity;

import app.cache.ads.InterstitialManager;

import actions.AdAction;

import androidx.appcompat.app.AppCompatActivity;

import config.AdConfig;

/**
 * kind:
 *   0 = show an interstitial once enough clicks were counted
 *   other = update the boost counter text
 */
public final class CounterUpdateRunnable implements Runnable {

    public final int kind;
    public final AppCompatActivity target;

    public CounterUpdateRunnable(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PowerSaverPre activity = (PowerSaverPre) target;
                // An interstitial is asked for only when ads are left (count above zero) and the
                // click count has passed the threshold strictly; else the result opens at once.
                if (AdConfig.interstitialCount > 0 && AdConfig.clickCount > AdConfig.clickThreshold) {
                    InterstitialManager.getInstance(activity).showInterstitial(activity, new AdAction(activity, 2));
                } else {
                    new AdAction(activity, 2).onResult(false);
                }
                return;
            }
            default: {
                BoosterActivity activity = (BoosterActivity) target;
                // Reads the shared static value, which the background loop may have advanced
                // further since posting.
                activity.dataJunkText.setText("" + BoosterActivity.boostedMb);
                activity.mb_found.setVisibility(View.VISIBLE);
                activity.mb_found.setText(activity.getResources().getString(R.string.tv_mb));
                return;
            }
        }
    }
}
