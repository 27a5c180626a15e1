/*
 * Shows a native ad and records another power-saver run. onCreate reuses MainActivity.nativeAd
 * when it is set, binding it through populateNativeAd into ad_container and stopping the shimmer.
 * Otherwise it builds a loader with NativeAdLoadedListener and BannerAdListener, both given this
 * activity, and requests a new ad. It then pre-increments PowerSaverActivity.spedCount and stores
 * it as "spedPower" in the "boost" preferences. System back finishes the screen and opens
 * MainActivity; the home icon is handled by BackActionClickListener.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide;

import android.content.Intent;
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

import app.ui.listeners.BackActionClickListener;
import app.ui.listeners.BannerAdListener;
import app.ui.listeners.NativeAdLoadedListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.AdLoader;

public class PowerSpedActivity extends AppCompatActivity {
    public static final int zeroValue = 0;
    public long startTime = zeroValue;
    public ImageView mainBannerAd ;
    public FrameLayout adContainer ;
    public ShimmerFrameLayout adShimmer ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_white));
        int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(flags);
        setContentView(R.layout.activity_power_sped);
        adContainer=findViewById(R.id.ad_container);
        adShimmer=findViewById(R.id.ad_loader_shimmer);
        adShimmer.startShimmer();
        mainBannerAd=findViewById(R.id.main_banner_ad);
        // A cached ad is shown at once. Only without one is a new request made, and its result
        // arrives later through NativeAdLoadedListener.
        if (MainActivity.nativeAd == null) {


            String nativeAdId;

            nativeAdId=getResources().getString(R.string.nativeAd_Id);
            n_2 clientFactory = e5.p_2.f.b;
            d10 adapterCreator = new d10();
            // The builder is cast to g0_2 because the listener and build steps below are called on
            // that type, and each of them can throw RemoteException.
            g0_2 adLoaderBuilder = (g0_2) new j_2(clientFactory, this, nativeAdId, adapterCreator).d(this, false);
            NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this);
            // A failure to add the native listener is logged, and loading goes on without it.
            try {
                adLoaderBuilder.A2(new w30(loadedListener));
            } catch (RemoteException e) {
                s90.h("Failed to add google native ad listener", e);
            }
            BannerAdListener adListener = new BannerAdListener(this);
            // The ad listener is handled the same way: the failure is logged, then skipped.
            try {
                adLoaderBuilder.x0(new w3_2(adListener));
            } catch (RemoteException e) {
                s90.h("Failed to set AdListener.", e);
            }
            AdLoader adLoader;
            // If building throws, a loader is made from a new f3_2 wrapped in e3_2, so loadAd
            // below still has a loader to call.
            try {
                adLoader = new AdLoader(this, adLoaderBuilder.b());
            } catch (RemoteException e) {
                s90.e("Failed to build AdLoader.", e);
                f3_2 fallbackConfig = new f3_2();
                adLoader = new AdLoader(this, new e3_2(fallbackConfig));
            }

            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            // The shimmer keeps running on this path, and this method does not stop it.
            adLoader.loadAd(new AdRequest(requestBuilder));





        }else
        {
            // Inflated with no parent, then placed in adContainer after its old children are
            // removed, so only this ad view remains.
            NativeAdView adView =(NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_main,null);

            populateNativeAd(MainActivity.nativeAd,adView);
            adContainer.removeAllViews();
            adContainer.addView(adView);

            adShimmer.setVisibility(View.GONE);
            adShimmer.stopShimmer();

        }
        // Shares the counter with PowerSaverActivity's Next button, so after one Next tap and then
        // this screen, the stored value is 2.
        int spedCount = ++PowerSaverActivity.spedCount;
        SharedPreferences.Editor editor = getSharedPreferences("boost", MODE_PRIVATE).edit();
        editor.putInt("spedPower", spedCount);
        editor.apply();


        ImageView backToHome = findViewById(R.id.back_to_home);
        backToHome.setOnClickListener(new BackActionClickListener(this, 0));
    }

    /**
     * super.onBackPressed() normally finishes the screen, and MainActivity is then started so back
     * lands on the home screen.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        startActivity(new Intent(PowerSpedActivity.this,MainActivity.class));
        finish();

    }
    /**
     * Registers each asset view with adView and fills the headline and media content
     * unconditionally. Every other asset is checked for null: a null hides its view, otherwise the
     * view is filled and shown. Body, button, price, store, rating and advertiser use INVISIBLE so
     * their layout space stays, while the icon uses GONE. setNativeAd is called only after all
     * views are registered and filled, and video callbacks are attached last.
     */
    public void populateNativeAd(NativeAd nativeAd, NativeAdView adView)
            {
                MediaView mediaView = adView.findViewById(R.id.media_ad);
                adView.setMediaView(mediaView);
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
                    ((Button) adView.getCallToActionView())
                            .setText(nativeAd.c());
                }
                if (nativeAd.e() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView())
                            .setImageDrawable(((u30) nativeAd.e()).b);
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
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(nativeAd.i().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }
                if (nativeAd.a() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                adView.setNativeAd(nativeAd);

                    VideoController vc = ((MediaContent) nativeAd.f()).a();

                // Registers video callbacks only when the ad has a video asset.
                if (vc.a()) {

                    // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
                    // VideoController will call methods on this object when events occur in the video
                    // lifecycle.
                    vc.b(new EmptyVideoCallback());
                }

            }

}
