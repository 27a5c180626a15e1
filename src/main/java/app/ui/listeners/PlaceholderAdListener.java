/*
 * Ad callbacks for PowerSaverFinal's banner, attached by AdShowRunnable after loading has started.
 */
package app.ui.listeners;

import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSaverFinal;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Shows the fl_adplaceholder FrameLayout once the ad has loaded.
 */
public final class PlaceholderAdListener extends AdListener {
    public final PowerSaverFinal activity;

    public PlaceholderAdListener(PowerSaverFinal activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // On failure the shimmer is only stopped: it stays visible and the placeholder is left as
        // it was.
        activity.adShimmer.stopShimmer();
    }

    @Override
    public final void onAdLoaded() {
        // On success the placeholder view is made visible, then the shimmer is hidden and stopped.
        activity.findViewById(R.id.fl_adplaceholder).setVisibility(View.VISIBLE);
        activity.adShimmer.setVisibility(View.GONE);
        activity.adShimmer.stopShimmer();
    }
}
