/*
 * Shows the boost-done screen with a native ad and records one more boost. If
 * MainActivity.nativeAd is already set, it is bound through populateNativeAd into a freshly
 * inflated ad_unified_main view, and the shimmer placeholder is stopped and hidden. Otherwise an
 * ad loader is built with NativeAdLoadedListener and NativeAdListener, both given this activity,
 * and a request is sent. Either way, the static BoosterActivity.spedCount is incremented and
 * written to the "boost" preferences, and the home icon gets a NavigationClickListener with
 * selector 3.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MediaContent;
import e5.e3_2;
import e5.f3_2;
import e5.g0_2;
import e5.j_2;
import e5.n_2;
import e5.w3_2;

import f6.d10;
import f6.s90;
import f6.u30;
import f6.w30;

import java.util.Objects;

import com.google.android.gms.ads.nativead.NativeAd;

import app.clicks.NavigationClickListener;
import boost.NativeAdListener;
import boost.NativeAdLoadedListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;

public class BoosterActivitySped extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;

    public ShimmerFrameLayout adLoader;
    public ImageView bannerAd;
    public FrameLayout adContainer;


    public long loadTime = 0;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Binds each slot of adView to a view from the ad layout, fills the slots from nativeAd, then
     * registers the ad on the view. The casts assume the layout types: headline, body, price,
     * store and advertiser are TextViews, the call to action is a Button, the icon an ImageView
     * and the rating a RatingBar; any other type throws ClassCastException. A null optional value
     * hides its view, with INVISIBLE keeping the space and the icon using GONE to collapse it. A
     * set value makes its view visible again.
     */
    public final void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {

        // The slots must be assigned before the getters below, which otherwise return null.
        adView.setMediaView((MediaView) adView.findViewById(R.id.media_ad));


        adView.setHeadlineView(adView.findViewById(R.id.headline_ad));
        adView.setBodyView(adView.findViewById(R.id.body_ad));
        adView.setCallToActionView(adView.findViewById(R.id.call_to_action_ad));
        adView.setIconView(adView.findViewById(R.id.app_icon_ad));
        adView.setPriceView(adView.findViewById(R.id.price_ad));
        adView.setStarRatingView(adView.findViewById(R.id.stars_ad));
        adView.setStoreView(adView.findViewById(R.id.store_ad));
        adView.setAdvertiserView(adView.findViewById(R.id.advertiser_ad));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        adView.getMediaView().setMediaContent(nativeAd.f());

        if (nativeAd.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }

        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.c());

        }

        if (nativeAd.e() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((u30) nativeAd.e()).b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.g() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.g());
        }

        if (nativeAd.j() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.j());
        }

        if (nativeAd.i() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.i().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }


        // Registered only after every asset view is filled, so the view holds the final content
        // when the ad is attached.
        adView.setNativeAd(nativeAd);
        MediaContent vc = (MediaContent) nativeAd.f();
        VideoController videoController = vc.a();
        // When a() on the controller returns true, an EmptyAdListener is passed to b(); its
        // callback does nothing.
        if (videoController.a()) {
            videoController.b(new EmptyAdListener());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_booster_sped);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        adContainer = findViewById(R.id.ad_container);
        adLoader = findViewById(R.id.ad_loader_shimmer);
        adLoader.startShimmer();
        bannerAd = findViewById(R.id.main_banner_ad);

        // The ad cached in MainActivity is reused when present, so a new request is made only when
        // it is null.
        if (MainActivity.nativeAd == null) {
            String adUnitId = getResources().getString(R.string.nativeAd_Id);
            n_2 client = e5.p_2.f.b;
            d10 adapterFactory = new d10();
            // Throws NullPointerException before any loader is built if the static client is null.
            Objects.requireNonNull(client);
            g0_2 loaderBuilder = new j_2(client, this, adUnitId, adapterFactory).d(this, false);

            // Each RemoteException is logged and skipped, so the request still goes out even when
            // a listener could not be attached.
            try {
                loaderBuilder.A2(new w30(new NativeAdLoadedListener(this)));
            } catch (RemoteException e) {
                s90.h("Failed to add google native ad listener", e);
            }

            try {
                loaderBuilder.x0(new w3_2(new NativeAdListener(this)));
            } catch (RemoteException e) {
                s90.h("Failed to set AdListener.", e);
            }

            AdLoader nativeAdLoader = null;
            try {
                nativeAdLoader = new AdLoader(this, loaderBuilder.b());
            } catch (RemoteException e) {
                s90.e("Failed to build AdLoader.", e);
                // If building fails, a loader over a new e3_2 wrapping f3_2 is used, so
                // nativeAdLoader is never null at loadAd.
                nativeAdLoader = new AdLoader(this, new e3_2(new f3_2()));
            }

            AdRequest.Builder building = new AdRequest.Builder();

            nativeAdLoader.loadAd(new AdRequest(building));


        } else {
            NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_main, null);
            populateNativeAd(MainActivity.nativeAd, adView);
            // Clears earlier children so the container holds only this one ad view.
            adContainer.removeAllViews();
            adContainer.addView(adView);
            adLoader.setVisibility(View.GONE);
            adLoader.stopShimmer();
        }


        // Shares the static count with BoosterActivity; for example, a count of 1 becomes 2, and 2
        // is stored under "sped".
        int spedCount = ++BoosterActivity.spedCount;
        final SharedPreferences sharedPreferences = BoosterActivitySped.this.getSharedPreferences("boost", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("sped", spedCount);
        editor.apply();

        ImageView menuHide = findViewById(R.id.back_to_home);
        menuHide.setOnClickListener(new NavigationClickListener(this, 3));

    }
}
