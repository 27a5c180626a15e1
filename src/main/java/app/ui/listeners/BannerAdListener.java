/*
 * Swaps the loading shimmer on a PowerSpedActivity for the right view once its banner finishes,
 * whether it loads or fails.
 */
package app.ui.listeners;

import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSpedActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    public final PowerSpedActivity activity;

    public BannerAdListener(PowerSpedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // On failure the shimmer is hidden and stopped, and mainBannerAd is shown in its place.
        activity.adShimmer.setVisibility(View.GONE);
        activity.adShimmer.stopShimmer();
        activity.mainBannerAd.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdLoaded() {
        // On success mainBannerAd is hidden together with the shimmer.
        activity.mainBannerAd.setVisibility(View.GONE);
        activity.adShimmer.setVisibility(View.GONE);
        activity.adShimmer.stopShimmer();
    }
}
