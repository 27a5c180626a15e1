/*
 * onCreate takes one of two paths. When MainActivity.nativeAd is null, it builds a loader from the
 * nativeAd_Id resource, attaches NativeAdLoadedListener and SpedAdCallback, and loads a fresh
 * request, leaving the shimmer running. Otherwise, it inflates ad_unified_main, fills it through
 * populateNativeAd, and swaps it into the container at once. Both paths then increment the static
 * PhoneCoolerActivity.coolerCounter and save it as spedCooler in the boost preferences.
 * populateNativeAd registers each asset view before reading them back, and attaches the ad only
 * after every view is filled.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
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

import com.google.android.gms.ads.nativead.NativeAd;

import app.clicks.NativeAdLoadedListener;
import app.clicks.SpedAdCallback;
import app.ui.clicks.MultiActionClickListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;

/**
 * Result screen that shows a native ad, either reusing the one cached in
 * MainActivity.nativeAd or loading a new one, and counts its visits.
 */
public class PhoneCoolerSpedActivity extends AppCompatActivity {
    public long startTime = 0;
    public ImageView mainBannerImage;
    public FrameLayout adContainer;
    public ShimmerFrameLayout adShimmer;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onBackPressed() {
        // Finishes directly without super.onBackPressed, so unlike PhoneCoolerFinal no
        // MainActivity is started.
        finish();
    }

    /**
     * Registers the nine asset views by id first, because the getters used below return these
     * registered views; then each optional asset that is null hides its view.
     */
    public final void populateNativeAd(NativeAd ad, NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.media_ad));

        adView.setHeadlineView(adView.findViewById(R.id.headline_ad));
        adView.setBodyView(adView.findViewById(R.id.body_ad));
        adView.setCallToActionView(adView.findViewById(R.id.call_to_action_ad));
        adView.setIconView(adView.findViewById(R.id.app_icon_ad));
        adView.setPriceView(adView.findViewById(R.id.price_ad));
        adView.setStarRatingView(adView.findViewById(R.id.stars_ad));
        adView.setStoreView(adView.findViewById(R.id.store_ad));
        adView.setAdvertiserView(adView.findViewById(R.id.advertiser_ad));

        ((TextView) adView.getHeadlineView()).setText(ad.d());
        // Media content is set unconditionally, like the headline above, unlike the null-checked
        // assets below.
        adView.getMediaView().setMediaContent(ad.f());

        // INVISIBLE keeps each empty asset's space so the layout does not shift.
        if (ad.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.b());
        }

        if (ad.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.c());
        }

        if (ad.e() == null) {
            // Only the icon uses GONE, which collapses its space when absent.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((u30) ad.e()).b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (ad.g() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(ad.g());
        }

        if (ad.j() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(ad.j());
        }

        if (ad.i() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(ad.i().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (ad.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(ad.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Attached only after every asset view is registered and filled.
        adView.setNativeAd(ad);

        // The controller comes from the media content; EmptyVideoCallback is passed to vc.b only
        // when vc.a() returns true.
        VideoController vc = ((MediaContent) ad.f()).a();

        if (vc.a()) {
            vc.b(new EmptyVideoCallback());
        }
    }

    @SuppressLint({"SourceLockedOrientationActivity", "SetTextI18n"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_phone_cooler_sped);

        adContainer = findViewById(R.id.ad_container);
        adShimmer = findViewById(R.id.ad_loader_shimmer);
        adShimmer.startShimmer();

        mainBannerImage = findViewById(R.id.main_banner_ad);

        // Null means no ad is cached, so a request is built here and the shimmer keeps running in
        // this method.
        if (MainActivity.nativeAd == null) {
            String bannerId = getResources().getString(R.string.nativeAd_Id);

            n_2 clientFactory = e5.p_2.f.b;
             d10 adapterCreator = new d10();
            // j_2 takes the client factory, this activity, the ad unit id and a new d10; d(this,
            // false) returns the loader used below.
            g0_2 adLoader = new j_2(clientFactory, this, bannerId, adapterCreator).d(this, false);

            NativeAdLoadedListener nativeAdListener =  new NativeAdLoadedListener(this);

            // Each registration step catches RemoteException, logs through s90.h and carries on,
            // so loading still proceeds without that listener.
            try {
                adLoader.A2(new w30(nativeAdListener));
            } catch (RemoteException e) {
                s90.h("Failed to add google native ad listener", e);
            }

            SpedAdCallback adCallback = new SpedAdCallback(this);
            try {
                adLoader.x0(new w3_2(adCallback));
            } catch (RemoteException e) {
                s90.h("Failed to set AdListener.", e);
            }

            // adl is assigned on both paths: if building fails, it wraps an e3_2 over a new f3_2
            // instead, so loadAd below always runs.
            AdLoader adl;
            try {
                adl = new AdLoader(this, adLoader.b());
            } catch (RemoteException e) {
                s90.e("Failed to build AdLoader.", e);
                f3_2 context = new f3_2();

                adl = new AdLoader(this, new e3_2(context));
            }

            AdRequest.Builder builder = new AdRequest.Builder();
            adl.loadAd(new AdRequest(builder));
        } else {
            NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_main, null);

            populateNativeAd(MainActivity.nativeAd, adView);
            // Clears the container first so it holds only the new ad view.
            adContainer.removeAllViews();
            adContainer.addView(adView);

            // The cached ad is shown at once, so the shimmer is hidden and stopped here.
            adShimmer.setVisibility(View.GONE);
            adShimmer.stopShimmer();
        }

        // Increments on every onCreate, recreation included: a counter of 3 becomes 4, and 4 is
        // written under spedCooler; apply saves asynchronously.
        ++PhoneCoolerActivity.coolerCounter;
        SharedPreferences boostPrefs = getSharedPreferences("boost", Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPrefEditor = boostPrefs.edit();
        sharedPrefEditor.putInt("spedCooler", PhoneCoolerActivity.coolerCounter);
        sharedPrefEditor.apply();

        ImageView backButton = findViewById(R.id.back_to_home);
        // The back arrow uses MultiActionClickListener with this activity and 1, separate from the
        // onBackPressed path above.
        backButton.setOnClickListener(new MultiActionClickListener(this, 1));
    }
}
