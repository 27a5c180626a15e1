/*
 * Shows the power-saver result: the static boostPercent from PowerSaverActivity, four icons
 * shaking with one shared animation, and cards leading to other tools or into a new scan. onCreate
 * sets up these views, then calls initializeAds, which sets the ad request configuration and posts
 * AdLoadRunnable. The ads area is made invisible when InterstitialManager reports no network.
 * setupBannerAd builds a banner in fl_adplaceholder sized to the screen width. The home icons and
 * system back open MainActivity and cancel the shake without finishing this screen.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide;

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

import androidx.appcompat.app.AppCompatActivity;

import app.cache.ads.InterstitialManager;
import app.ui.main.SpedPreferences;
import app.ui.listeners.AdLoadRunnable;
import app.ui.listeners.BoosterNavClickListener;
import app.ui.listeners.CoolerNavClickListener;
import app.ui.listeners.JunkNavClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdSize;

public class PowerSaverFinal extends AppCompatActivity {
    public static final int defaultValue = 0;
    public Animation shakeAnimation;
    public SpedPreferences junkHelper;
    public CardView cardFirst, cardSecond, cardThird, cardFourth;
    public LinearLayout adsLayout;


    public FrameLayout adPlaceholder;
    public AdView bannerAdView;
    public ShimmerFrameLayout adShimmer;

    public AdRequest adRequest;

    public ExecutorService executor;
    public ImageView notifIconOne, notifIconTwo, notifIconThree, notifIconFour;

    /**
     * Sizes the banner to the screen width in dp, which is widthPixels divided by density; for
     * example, 1080 px at density 3.0 gives 360. The request is only stored in adRequest, and this
     * method loads nothing.
     */
    public void setupBannerAd() {
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.bannerAd_Id));
        adPlaceholder.addView(bannerAdView);
        AdRequest.Builder builder = new AdRequest.Builder();
        adRequest = new AdRequest(builder);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        AdSize adSize = AdSize.a(this, (int) (outMetrics.widthPixels / outMetrics.density));
        bannerAdView.setAdSize(adSize);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_white));
        int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(flags);
        setContentView(R.layout.activity_power_saver_final);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        adShimmer = findViewById(R.id.ad_loader);
        adShimmer.startShimmer();
        adsLayout = findViewById(R.id.ads_layout);
        notifIconOne=findViewById(R.id.notif_icon1);
        notifIconTwo=findViewById(R.id.notif_icon2);
        notifIconThree=findViewById(R.id.notif_icon3);
        notifIconFour=findViewById(R.id.notif_icon4);
         // One Animation object drives all four icons, so cancelling it once stops the shake on
         // each of them.
         shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.view_shake);
        notifIconOne.startAnimation(shakeAnimation);
        notifIconTwo.startAnimation(shakeAnimation);
        notifIconThree.startAnimation(shakeAnimation);
        notifIconFour.startAnimation(shakeAnimation);

        final TextView junkResults = findViewById(R.id.junk_results);
        // boostPercent is a float, so 24 prints as "24.0%". It reads 0.0 if PowerSaverActivity
        // hasn't run in this process.
        final String text = PowerSaverActivity.boostPercent+"%";
        junkResults.setText(text);
        junkHelper=new SpedPreferences(this);
        initializeAds();
        if (!InterstitialManager.isNetworkAvailable(this)) {
            // INVISIBLE rather than GONE keeps the ads area's space in the layout.
            adsLayout.setVisibility(View.INVISIBLE);

        } else {
            adsLayout.setVisibility(View.VISIBLE);
        }


        ImageView backToHome = findViewById(R.id.back_to_home);
        // There is no finish() call, so this screen stays under MainActivity on the back stack.
        backToHome.setOnClickListener(view -> {
            startActivity(new Intent(PowerSaverFinal.this, MainActivity.class));
            shakeAnimation.cancel();
        });

        ImageView backToHomeBoost=findViewById(R.id.back_to_home_boost);
        backToHomeBoost.setOnClickListener(view -> {
            startActivity(new Intent(PowerSaverFinal.this, MainActivity.class));
            shakeAnimation.cancel();
        });


        cardFirst = findViewById(R.id.card1);
        cardSecond = findViewById(R.id.card2);
        cardThird = findViewById(R.id.card3);
        cardFourth = findViewById(R.id.card4);
        cardSecond.setOnClickListener(new JunkNavClickListener(this, 0));
        cardFirst.setOnClickListener(new BoosterNavClickListener(this, 0));
        // The third card starts a new scan in PowerSaverActivity, which picks a fresh
        // boostPercent.
        cardThird.setOnClickListener(view -> startActivity(new Intent(PowerSaverFinal.this, PowerSaverActivity.class)));
        cardFourth.setOnClickListener(new CoolerNavClickListener(this, 0));
    }

    /**
     * super isn't called, so back opens MainActivity on top instead of closing this screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(PowerSaverFinal.this, MainActivity.class));
        shakeAnimation.cancel();

    }
    /**
     * Copies two device-id strings from resources into the list given to RequestConfiguration and
     * applies it through MobileAds. Only after that does it post AdLoadRunnable for this activity
     * on the main looper with a 2 ms delay, so the runnable can only run once onCreate has
     * returned.
     */
    void initializeAds()
    {


        List<String> testDeviceIds =
                Arrays.asList(getResources().getString(R.string.test_white_device),
                        getResources().getString(R.string.vicky_s8));
        ArrayList<String> deviceIds = new ArrayList<>();
        deviceIds.clear();
        if (testDeviceIds != null) {
            deviceIds.addAll(testDeviceIds);
        }

        MobileAds.setRequestConfiguration(new RequestConfiguration(deviceIds));


        new Handler(Looper.getMainLooper())
                .postDelayed(
                        new AdLoadRunnable(this),2);

    }

}
