/*
 * Shows the result screen after a clean: the total from JunkFilesActivity.totalJunk, four shaking
 * feature cards, and an ad area. onCreate sets a request configuration with two test device ids
 * through HashUtils, then posts ExecutorStartTask to run 2 ms later on the main looper. setupAds
 * builds a banner AdView whose width in dp comes from the screen metrics; it stores an AdRequest
 * but does not load it. The ads layout is hidden when InterstitialManager reports no network, and
 * back starts MainActivity.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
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

import androidx.appcompat.app.AppCompatActivity;

import app.cache.ads.InterstitialManager;

import app.listeners.ActionClickListener;
import app.listeners.MenuClickListener;
import app.clicks.BoosterJunkClickListener;
import app.ui.listeners.BoosterNavClickListener;
import app.ui.listeners.CoolerNavClickListener;
import app.ui.listeners.JunkNavClickListener;
import app.ui.main.SpedPreferences;

import util.HashUtils;

import task.ExecutorStartTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.AdSize;

public class JunkFinalResult extends AppCompatActivity {
    public ImageView backToHomeBoost;
    public FrameLayout adPlaceholder;
    public AdView bannerAdView;
    public AdRequest adRequest;

    public ShimmerFrameLayout adLoaderShimmer;
    public LinearLayout adsLayout;

    /**
     * Created in onCreate with this activity.
     */
    public SpedPreferences notificationHelper;
    public ImageView notifIconOne, notifIconTwo, notifIconThree, notifIconFour;

    public CardView cardOne, cardTwo, cardThree, cardFour;

    public static final int defaultFlag = 0;
    /**
     * One Animation instance shared by all four notification icons.
     */
    public Animation shakeAnimation;
    public ExecutorService executor;


    /**
     * The AdView is added to the placeholder first and gets its size last, from the screen width
     * converted from pixels to dp.
     */
    public final void setupAds() {
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.bannerAd_Id));
        adPlaceholder.addView(bannerAdView);

        // Create an ad request.
        AdRequest.Builder builder = new AdRequest.Builder();
        adRequest = new AdRequest(builder);

        // Get the window of the current activity.
        Display display = getWindowManager().getDefaultDisplay();

        // Get the screen width in dp.
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Fills outMetrics with the pixel width and density of the default display.
        display.getMetrics(outMetrics);

        int widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The cast truncates: 1080 px at density 2.625 gives 411.43, so 411 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and set it on the ad view.
        AdSize adSize = AdSize.a(JunkFinalResult.this, adWidth);
        bannerAdView.setAdSize(adSize);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setNavigationBarColor(getResources().getColor(R.color.white));
        window.setStatusBarColor(getResources().getColor(R.color.status_bar_white));
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_junk_finalresult);

        notificationHelper = new SpedPreferences(this);

        backToHomeBoost = findViewById(R.id.back_to_home_boost);

        notifIconOne = findViewById(R.id.notif_icon1);
        notifIconTwo = findViewById(R.id.notif_icon2);
        notifIconThree = findViewById(R.id.notif_icon3);
        notifIconFour = findViewById(R.id.notif_icon4);

        // Two test device ids read from string resources.
        List<String> testDeviceIds = Arrays.asList(getResources().getString(R.string.test_white_device)
                , getResources().getString(R.string.vicky_s8));

        // Copied into an ArrayList, the list type RequestConfiguration is built from here.
        ArrayList<String> testDeviceIds2 = new ArrayList<>();
        testDeviceIds2.clear();
        if (testDeviceIds != null) {
            testDeviceIds2.addAll(testDeviceIds);
        }

        RequestConfiguration configuration =
                new RequestConfiguration(testDeviceIds2);
        // Set before the delayed task below is posted.
        HashUtils.setRequestConfiguration(configuration);

        final Handler handler = new Handler(Looper.getMainLooper());
        // Posted even with a 2 ms delay, so it runs only after onCreate has returned.
        handler.postDelayed(new ExecutorStartTask(this, 1), 2);


        // The two back icons use different listeners: JunkNavClickListener here,
        // BoosterNavClickListener below.
        backToHomeBoost.setOnClickListener(new JunkNavClickListener(this, 1));

        ImageView backToHome = findViewById(R.id.back_to_home_junk);
        backToHome.setOnClickListener(new BoosterNavClickListener(this, 1));


        TextView junkResult = findViewById(R.id.junk_results);
        // No space before the unit, e.g. 220 becomes "220MB".
        junkResult.setText(JunkFilesActivity.totalJunk +"MB");

        adLoaderShimmer = findViewById(R.id.ad_loader);
        adLoaderShimmer.startShimmer();

        adsLayout = findViewById(R.id.ads_layout);

        // INVISIBLE keeps the ad area's space in the layout when offline.
        if (!InterstitialManager.isNetworkAvailable(this)) {
            adsLayout.setVisibility(View.INVISIBLE);
        } else {
            adsLayout.setVisibility(View.VISIBLE);
        }

        // card click listeners and its navigation into defined activities
        cardOne = findViewById(R.id.card1);
        cardTwo = findViewById(R.id.card2);
        cardThree = findViewById(R.id.card3);
        cardFour = findViewById(R.id.card4);

        // Each card gets its own listener class and mode number.
        cardOne.setOnClickListener(new ActionClickListener(this, 3));
        cardTwo.setOnClickListener(new CoolerNavClickListener(this, 3));
        cardThree.setOnClickListener(new MenuClickListener(this, 2));
        cardFour.setOnClickListener(new BoosterJunkClickListener(this, 2));

        shakeAnimation = AnimationUtils.loadAnimation
                (getApplicationContext(), R.anim.view_shake);

        // All four icons share one Animation, so cancelling it stops every one of them.
        notifIconOne.startAnimation(shakeAnimation);
        notifIconThree.startAnimation(shakeAnimation);
        notifIconTwo.startAnimation(shakeAnimation);
        notifIconFour.startAnimation(shakeAnimation);

    }


    @Override
    public void onBackPressed() {
        // Starts MainActivity without calling finish() or super, so this screen stays on the back
        // stack.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        shakeAnimation.cancel();
    }


}
