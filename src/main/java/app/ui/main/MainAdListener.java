/*
 * Responds to the main screen's banner ad load result. In both cases the loading shimmer is hidden
 * and its animation stopped. Only a successful load reveals the ad placeholder.
 */
package app.ui.main;

import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class MainAdListener extends AdListener {

    public final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failed load only removes the shimmer and leaves the placeholder in the state it was
        // in.
        activity.adLoaderShimmer.setVisibility(View.GONE);
        activity.adLoaderShimmer.stopShimmer();
    }

    @Override
    public void onAdLoaded() {
        activity.findViewById(R.id.fl_adplaceholder).setVisibility(View.VISIBLE);
        activity.adLoaderShimmer.setVisibility(View.GONE);
        activity.adLoaderShimmer.stopShimmer();
    }
}
