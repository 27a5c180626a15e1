/*
 * Receives a loaded native ad for a PowerSpedActivity, inflates the ad layout, lets the activity
 * fill it in, and puts it in the ad container in place of whatever was there. The shimmer is then
 * hidden, and the ad is also kept in MainActivity's static nativeAd field.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSpedActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Populates and attaches the native ad view once the ad has loaded.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final PowerSpedActivity activity;

    public NativeAdLoadedListener(PowerSpedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(NativeAd ad) {
        // Inflated with no parent; it gets its layout params when it is added to the container
        // below.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified_main, null);
        activity.populateNativeAd(ad, adView);
        // Clearing first leaves only one ad view in the container, even if the callback runs
        // again.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(adView);
        activity.adShimmer.setVisibility(View.GONE);
        activity.adShimmer.stopShimmer();
        // Stored after the view is attached.
        MainActivity.nativeAd = ad;
    }
}
