/*
 * Either constructor copies the banner image and shimmer views from its screen, so both screens
 * share the same load and failure handling.
 */
package boost;

import android.view.View;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterActivitySped;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkCleanSpedActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Native ad events on the booster or junk quick result screen: the placeholder banner image shows
 * only when the ad failed.
 */
public final class NativeAdListener extends AdListener {
    public final ImageView bannerImage;
    public final ShimmerFrameLayout adLoader;

    public NativeAdListener(BoosterActivitySped activity) {
        this.bannerImage = activity.bannerAd;
        this.adLoader = activity.adLoader;
    }

    public NativeAdListener(JunkCleanSpedActivity activity) {
        this.bannerImage = activity.mainBannerAd;
        this.adLoader = activity.adLoaderShimmer;
    }

    @Override
    public void onAdLoaded() {
        // On success both the placeholder and the loading shimmer give way to the ad.
        bannerImage.setVisibility(View.GONE);
        adLoader.setVisibility(View.GONE);
        // The shimmer is stopped as well as hidden so its animation doesn't keep running out of
        // sight.
        adLoader.stopShimmer();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        adLoader.setVisibility(View.GONE);
        adLoader.stopShimmer();
        // The placeholder is shown only after the shimmer is gone, so the two never show together
        // at this point.
        bannerImage.setVisibility(View.VISIBLE);
    }
}
