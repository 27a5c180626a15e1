/*
 * Each constructor takes the container and shimmer from one of two screens; when an ad arrives,
 * a() inflates the ad layout, has that screen fill it, swaps it into the container and stores the
 * ad in MainActivity's static field.
 */
package boost;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterActivitySped;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkCleanSpedActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a loaded native ad on the booster or junk quick result screen, and keeps it for reuse.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AppCompatActivity activity;
    public final FrameLayout adContainer;
    public final ShimmerFrameLayout adLoader;

    public NativeAdLoadedListener(BoosterActivitySped activity) {
        this.activity = activity;
        this.adContainer = activity.adContainer;
        this.adLoader = activity.adLoader;
    }

    public NativeAdLoadedListener(JunkCleanSpedActivity activity) {
        this.activity = activity;
        this.adContainer = activity.adContainer;
        this.adLoader = activity.adLoaderShimmer;
    }

    @Override
    public void a(NativeAd ad) {
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified_main, null);
        // Only the two constructors set activity, so anything that is not a JunkCleanSpedActivity
        // here is a BoosterActivitySped and the cast holds.
        if (activity instanceof JunkCleanSpedActivity) {
            ((JunkCleanSpedActivity) activity).populateNativeAd(ad, adView);
        } else {
            ((BoosterActivitySped) activity).populateNativeAd(ad, adView);
        }
        // Clearing first leaves exactly one ad view in the container if a second ad arrives.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adLoader.setVisibility(View.GONE);
        adLoader.stopShimmer();
        // The static field holds the ad beyond this screen's life.
        MainActivity.nativeAd = ad;
    }
}
