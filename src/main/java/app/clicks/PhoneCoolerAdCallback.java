/*
 * Reacts to the banner ad load result on a PhoneCoolerFinal screen. On success it shows the ad
 * placeholder and hides the shimmer; on failure it only stops the shimmer animation.
 */
package app.clicks;

import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerFinal;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class PhoneCoolerAdCallback extends AdListener {

    public final PhoneCoolerFinal activity;

    public PhoneCoolerAdCallback(PhoneCoolerFinal activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.findViewById(R.id.fl_adplaceholder).setVisibility(View.VISIBLE);
        activity.adShimmer.setVisibility(View.GONE);
        activity.adShimmer.stopShimmer();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Unlike the success path, the shimmer view stays visible here and is only stopped.
        activity.adShimmer.stopShimmer();
    }
}
