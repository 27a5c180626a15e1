/*
 * Shows the screen that follows a junk clean, with a native ad area and a run counter. If
 * MainActivity.nativeAd already holds an ad, onCreate inflates ad_unified_main, fills it through
 * populateNativeAd and swaps it in for the shimmer placeholder at once. Otherwise it builds a
 * loader with NativeAdLoadedListener and NativeAdListener attached, sends one request, and leaves
 * the shimmer running until those listeners act. Every creation also bumps the shared
 * JunkFilesActivity.junkRunCount and saves it. The back icon hands navigation to
 * HomeNavClickListener.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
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

import boost.NativeAdListener;
import boost.NativeAdLoadedListener;

import com.google.android.gms.ads.nativead.NativeAd;

import navigation.HomeNavClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.AdLoader;

public class JunkCleanSpedActivity extends AppCompatActivity {

    public ImageView mainBannerAd;
    public long lastClickTime = 0;
    public static final int defaultFlag = 0;
    /**
     * Runs from onCreate until an ad is placed; this file hides and stops it only on the cached-ad
     * path.
     */
    public ShimmerFrameLayout adLoaderShimmer;
    /**
     * Holds the inflated ad view; it is emptied before an ad is added, so only one ad view is ever
     * inside it.
     */
    public FrameLayout adContainer;


    /**
     * First registers each asset slot of adView by view id, then fills each slot from nativead.
     * When an asset getter returns null, its view is hidden: the icon with GONE so it gives up its
     * space, the rest with INVISIBLE so the layout keeps its place. The inflated layout must
     * contain every id with the cast type used below (TextView, Button, ImageView, RatingBar), or
     * a NullPointerException or ClassCastException follows.
     */
    public final void populateNativeAd(NativeAd nativead, NativeAdView adView) {
        // The getters used further down return the views set here, so this registration block must
        // come before any filling.
        adView.setMediaView((MediaView) adView.findViewById(R.id.media_ad));
        adView.setHeadlineView( adView.findViewById(R.id.headline_ad));
        adView.setBodyView( adView.findViewById(R.id.body_ad));
        adView.setCallToActionView( adView.findViewById(R.id.call_to_action_ad));
        adView.setIconView( adView.findViewById(R.id.app_icon_ad));
        adView.setPriceView( adView.findViewById(R.id.price_ad));
        adView.setStarRatingView( adView.findViewById(R.id.stars_ad));
        adView.setStoreView( adView.findViewById(R.id.store_ad));
        adView.setAdvertiserView( adView.findViewById(R.id.advertiser_ad));

        ((TextView) adView.getHeadlineView()).setText(nativead.d());
        adView.getMediaView().setMediaContent(nativead.f());

        if (nativead.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativead.b());
        }

        if (nativead.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativead.c());
        }

        if (nativead.e() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((u30) nativead.e()).b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativead.g() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativead.g());
        }

        if (nativead.j() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativead.j());
        }

        if (nativead.i() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativead.i().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativead.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativead.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called only after every asset view is registered and filled.
        adView.setNativeAd(nativead);

        VideoController vc = ((MediaContent) nativead.f()).a();

        if (vc.a()) {
            vc.b(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public final void a() {
                }
            });
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // The light status bar flag asks for dark status icons so they stay visible on the white
        // bar.
        window.setNavigationBarColor(getResources().getColor(R.color.white));
        window.setStatusBarColor(getResources().getColor(R.color.status_bar_white));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Must come before any findViewById below, which would otherwise return null.
        setContentView(R.layout.activity_junk_clean_sped);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        adContainer = findViewById(R.id.ad_container);

        adLoaderShimmer = findViewById(R.id.ad_loader_shimmer);
        adLoaderShimmer.startShimmer();

        mainBannerAd = findViewById(R.id.main_banner_ad);
        // Chooses between showing the cached ad now and requesting a new one.
        if (MainActivity.nativeAd == null) {

            // No cached native ad yet: request one
            String nativeAdsId = getResources().getString(R.string.nativeAd_Id);
            n_2 adClient = e5.p_2.f.b;
            d10 adapterCreator = new d10();
            // Throws NullPointerException here if no client was obtained, before any loader is
            // built.
            Objects.requireNonNull(adClient);
            // The listeners below are attached to this service before the AdLoader is created from
            // it.
            g0_2 adLoaderService = new j_2(adClient, this, nativeAdsId, adapterCreator).d(this, false);

            NativeAdLoadedListener loadListener = new NativeAdLoadedListener(this);
            // A RemoteException is logged and swallowed, so loading goes on even if this listener
            // could not be attached.
            try {
                adLoaderService.A2(new w30(loadListener));
            } catch (RemoteException e) {
                s90.h("Failed to add google native ad listener", e);
            }

            NativeAdListener eventListener = new NativeAdListener(this);
            try {
                adLoaderService.x0(new w3_2(eventListener));
            } catch (RemoteException e) {
                s90.h("Failed to set AdListener.", e);
            }

            AdLoader adLoader;
            try {
                adLoader = new AdLoader(this, adLoaderService.b());
            } catch (RemoteException e) {
                s90.e("Failed to build AdLoader.", e);
                // Falls back to a loader built on a placeholder service, so adLoader.a() below can still
                // be called.
                adLoader = new AdLoader(this, new e3_2(new f3_2()));
            }
            // Returns without waiting; any loaded ad reaches this screen through the listeners,
            // which were built with this activity.
            adLoader.loadAd(new AdRequest(new AdRequest.Builder()));
        } else {

            // Inflated with no parent; addView below supplies the layout parameters.
            NativeAdView adView = (NativeAdView) getLayoutInflater()
                    .inflate(R.layout.ad_unified_main, null);
            populateNativeAd(MainActivity.nativeAd, adView);
            adContainer.removeAllViews();
            adContainer.addView(adView);
            // Hiding the placeholder reveals the ad just added to the container.
            adLoaderShimmer.setVisibility(View.GONE);
            adLoaderShimmer.stopShimmer();
        }

        // Pre-increment stores the new value, e.g. a count of 4 becomes 5 and 5 is saved; the
        // value comes from the in-memory static field, not from the preference.
        int junkRunCount = ++JunkFilesActivity.junkRunCount;
        SharedPreferences.Editor editor = getSharedPreferences("boost", MODE_PRIVATE).edit();
        editor.putInt("spedJunk", junkRunCount);
        // apply() writes in the background, unlike the blocking commit() in JunkAlaram1.
        editor.apply();


        ImageView backBtn = findViewById(R.id.back_to_home);
        backBtn.setOnClickListener(new HomeNavClickListener(this, 1));

    }

}
