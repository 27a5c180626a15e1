/*
 * Final cooler result screen: onCreate shows PhoneCoolerNext.itemCount, wires four cards and two
 * back arrows to click listeners, shakes four notification icons with one shared animation, and
 * shows the ads layout only when InterstitialManager reports a network as available. The ads
 * layout visibility is set twice: once synchronously, and once from a 2 ms main-looper post that
 * acts only when the SpedPreferences check passes. loadBannerAd builds an adaptive banner sized to
 * the screen width.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import app.cache.ads.InterstitialManager;
import app.clicks.BoosterNavClickListener;
import app.clicks.CacheDetailClickListener;
import app.clicks.MultiScreenClickListener;
import app.clicks.PhoneCoolerClickListener;
import app.clicks.PowerSaverClickListener;
import app.clicks.PowerSaverNavClickListener;
import app.ui.main.SpedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

public class PhoneCoolerFinal extends AppCompatActivity {
    /**
     * Static, so the reference is shared across instances; each onCreate replaces it with this
     * instance's view.
     */
    public static TextView coolerResultsText;
    public CardView cardOne, cardTwo, cardThree, cardFour;
    public LinearLayout adsLayout;
    public AdRequest adRequest;
    public AdView bannerAdView;
    public FrameLayout bannerContainer;
    public ImageView notifIcon1, notifIcon2, notifIcon3, notifIcon4;
    public SpedPreferences helper;
    public ShimmerFrameLayout adShimmer;
    public Animation shakeAnimation;
    public ExecutorService executor;

    /**
     * Adds a new AdView to the fl_adplaceholder frame, stores a fresh request in adRequest, and
     * sets the banner size from the screen width in density-independent pixels.
     */
    public final void loadBannerAd() {
        bannerContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.bannerAd_Id));
        bannerContainer.addView(bannerAdView);
        AdRequest.Builder builder = new AdRequest.Builder();
        adRequest = new AdRequest(builder);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        AdSize adSize;
        // The cast truncates: 1080 px at density 2.75 gives 392.7, so 392 is passed to AdSize.a.
        int adWidth = (int) (widthPixels / density);
        adSize = AdSize.a(this, adWidth);
        bannerAdView.setAdSize(adSize);
    }

    @SuppressLint({"SourceLockedOrientationActivity", "SetTextI18n"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_white));
        // The light status bar flag draws the status icons dark so they stay visible on the white
        // bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_phone_cooler_final);

        adShimmer = findViewById(R.id.ad_loader);
        adShimmer.startShimmer();
        adsLayout = findViewById(R.id.ads_layout);
        coolerResultsText = findViewById(R.id.cooler_results);
        notifIcon1 = findViewById(R.id.notif_icon1);
        notifIcon2 = findViewById(R.id.notif_icon2);
        notifIcon3 = findViewById(R.id.notif_icon3);
        notifIcon4 = findViewById(R.id.notif_icon4);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // itemCount is a static int that stays 0 until PhoneCoolerNext.onCreate sets it to the
        // cachedApps size; 7 displays "7" and 0 displays "0".
        if (PhoneCoolerNext.itemCount != 0){
            String string = PhoneCoolerNext.itemCount+"";

            coolerResultsText.setText(string);
        } else {
            coolerResultsText.setText("0");
        }

        helper = new SpedPreferences(this);

        // Copies the two test-device ids from string resources into a mutable list and passes it
        // to MobileAds.setRequestConfiguration; Arrays.asList never returns null, so the list
        // always gets both ids.
        List<String> testDeviceIds = Arrays.asList(getResources().getString(R.string.test_white_device), getResources().getString(R.string.vicky_s8));
        ArrayList<String> deviceIdList = new ArrayList<>();
        deviceIdList.clear();
        if (testDeviceIds != null) {
            deviceIdList.addAll(testDeviceIds);
        }
        MobileAds.setRequestConfiguration(new RequestConfiguration(deviceIdList));

        // Posted to the main looper, so this runs after onCreate returns and can override the
        // synchronous check below, but only when helper.opensFullScreen(helper.getSpedCooler()) is
        // true; otherwise that check's result stands.
        new Handler(Looper.getMainLooper()).postDelayed((new Runnable() {
            @Override
            public void run() {
                if (helper.opensFullScreen(helper.getSpedCooler())) {

                    if (!InterstitialManager.isNetworkAvailable(PhoneCoolerFinal.this)) {
                        adsLayout.setVisibility(View.INVISIBLE);
                    } else {
                        adsLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }),2);

        // INVISIBLE hides the ads layout while keeping its space in the layout.
        if (!InterstitialManager.isNetworkAvailable(this)) {
            adsLayout.setVisibility(View.INVISIBLE);
        } else {
            adsLayout.setVisibility(View.VISIBLE);
        }

        ImageView homeButtonBack = findViewById(R.id.back_to_home);
        homeButtonBack.setOnClickListener(new PhoneCoolerClickListener(this, 0));

        ImageView homeBoostBack = findViewById(R.id.back_to_home_boost);
        homeBoostBack.setOnClickListener(new PowerSaverClickListener(this, 0));

        cardOne = findViewById(R.id.card1);
        cardTwo = findViewById(R.id.card2);
        cardThree = findViewById(R.id.card3);
        cardFour = findViewById(R.id.card4);

        // Each card gets its own listener instance holding this activity.
        cardTwo.setOnClickListener(new MultiScreenClickListener(this, 0));
        cardOne.setOnClickListener(new BoosterNavClickListener(this));
        cardThree.setOnClickListener(new PowerSaverNavClickListener(this));
        cardFour.setOnClickListener(new CacheDetailClickListener(this, 0));

        // One Animation instance drives all four icons so they shake in step, and onBackPressed
        // cancels it through the same field.
        shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.view_shake);
        notifIcon1.startAnimation(shakeAnimation);
        notifIcon2.startAnimation(shakeAnimation);
        notifIcon3.startAnimation(shakeAnimation);
        notifIcon4.startAnimation(shakeAnimation);
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed finishes this screen, then MainActivity is started explicitly so
        // back leads home, and the shared shake is cancelled.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        shakeAnimation.cancel();
    }
}
