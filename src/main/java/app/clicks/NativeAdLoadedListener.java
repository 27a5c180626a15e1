/*
 * Shows a newly loaded native ad on a PhoneCoolerSpedActivity. It inflates the ad layout, lets the
 * activity fill it, puts it into the ad container in place of any earlier content, and hides the
 * loading shimmer.
 */
package app.clicks;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerSpedActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final PhoneCoolerSpedActivity activity;

    public NativeAdLoadedListener(PhoneCoolerSpedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(NativeAd ad) {
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_main, null);
        activity.populateNativeAd(ad, adView);
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(adView);
        activity.adShimmer.setVisibility(View.GONE);
        activity.adShimmer.stopShimmer();
        // The ad is also kept in the static MainActivity.nativeAd, so it stays reachable after
        // this screen ends.
        MainActivity.nativeAd = ad;
    }
}
