/*
 * Switches between a banner ad and a fallback image on a PhoneCoolerSpedActivity. A loaded ad
 * hides the image and a failed load shows it. Either outcome hides and stops the shimmer.
 */
package app.clicks;

import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerSpedActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class SpedAdCallback extends AdListener {

    public final PhoneCoolerSpedActivity activity;

    public SpedAdCallback(PhoneCoolerSpedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.mainBannerImage.setVisibility(View.GONE);
        activity.adShimmer.setVisibility(View.GONE);
        activity.adShimmer.stopShimmer();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        activity.adShimmer.setVisibility(View.GONE);
        activity.adShimmer.stopShimmer();
        // After a failure, mainBannerImage stays visible in place of the ad and the shimmer.
        activity.mainBannerImage.setVisibility(View.VISIBLE);
    }
}
