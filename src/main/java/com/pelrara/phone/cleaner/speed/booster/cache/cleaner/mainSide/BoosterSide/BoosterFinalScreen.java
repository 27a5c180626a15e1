/*
 * Builds the final boost result screen. It shows BoosterActivity.boostedMb in MB, starts the ad
 * shimmer, passes a device list to HashUtils as a RequestConfiguration, and posts
 * ActivityTaskRunnable with selector 2 after 2 ms. The ads area is visible only when
 * InterstitialManager reports a network. Two home icons and four feature cards each get a click
 * listener built from this activity and a selector. One shared shake animation runs on all four
 * notification icons until back cancels it.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import task.ActivityTaskRunnable;

import app.cache.ads.InterstitialManager;
import app.ui.main.SpedPreferences;
import util.HashUtils;
import app.ui.actions.AppUninstallListener;
import app.ui.actions.CancelClickListener;
import app.ui.actions.StopClickListener;
import app.clicks.MultiScreenClickListener;
import app.clicks.PhoneCoolerClickListener;
import app.clicks.PowerSaverClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.AdSize;

public class BoosterFinalScreen extends AppCompatActivity
{

    public SpedPreferences adsHelper;
    public LinearLayout adsLayout;
    public FrameLayout adPlaceholder;
    public ShimmerFrameLayout adLoader;
    public Animation shakeAnimation;

    public ImageView notifIcon1,notifIcon2, notifIcon3, notifIcon4;

    public AdRequest adRequest;

    public AdView bannerAdView;

    public CardView firstCard, secondCard, thirdCard, fourthCard;

    public ExecutorService executor ;

    /**
     * Adds a new banner AdView to the placeholder and keeps a built AdRequest in adRequest. The
     * width is converted from pixels to dp before sizing: 1080 px at density 3.0 gives 360, which
     * is passed with this activity to AdSize.a.
     */
    public final void setUpBannerAd() {
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.bannerAd_Id));
        adPlaceholder.addView(bannerAdView);

        AdRequest.Builder builder = new AdRequest.Builder();
        adRequest = new AdRequest(builder);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // The int cast truncates; for example, 1080 / 2.75 = 392.7 gives 392.
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.a(this, adWidth);
        bannerAdView.setAdSize(adSize); // Set the adSize
    }

    public static final int DEFAULT_STATE = 0;
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.booster_final_result);


        final TextView boosted = findViewById(R.id.boosted_data);
        // Reads the static value as it stands when this screen is created, which is 0 if nothing
        // has set it in this process.
        boosted.setText(BoosterActivity.boostedMb + " MB");

        adsLayout = findViewById(R.id.ads_layout);
        adLoader = findViewById(R.id.ad_loader);
        adLoader.startShimmer();

        notifIcon1 = findViewById(R.id.notif_icon1);
        notifIcon2 = findViewById(R.id.notif_icon2);
        notifIcon3 = findViewById(R.id.notif_icon3);
        notifIcon4 = findViewById(R.id.notif_icon4);

        adsHelper = new SpedPreferences(this);
        // The two device strings from resources are copied into a new mutable list for the
        // RequestConfiguration.
        List<String> devices = Arrays.asList(getResources().getString(R.string.test_white_device),getResources().getString(R.string.vicky_s8));

        List<String> deviceList = new ArrayList<>();
        deviceList.clear();

        if (devices != null) {
            deviceList.addAll(devices);
        }

        RequestConfiguration requestConfiguration = new RequestConfiguration(deviceList);
        HashUtils.setRequestConfiguration(requestConfiguration);

        Handler handler = new Handler(Looper.getMainLooper());
        // Even a 2 ms delay runs only after onCreate returns, once the main looper reaches the
        // message.
        handler.postDelayed(new ActivityTaskRunnable(this, 2), 2);

        // Checked once at creation; the ads area does not change if the network state changes
        // later.
        if (!InterstitialManager.isNetworkAvailable(this)) {
            adsLayout.setVisibility(View.INVISIBLE);
        } else {
            adsLayout.setVisibility(View.VISIBLE);
        }

        ImageView backToHome = (ImageView) findViewById(R.id.back_to_home);
        backToHome.setOnClickListener(new AppUninstallListener(this, 2));

        ImageView backToHomeBoost = (ImageView) findViewById(R.id.back_to_home_boost);
        backToHomeBoost.setOnClickListener(new CancelClickListener(this, 3));


        firstCard = (CardView) findViewById(R.id.card1);
        secondCard = (CardView) findViewById(R.id.card2);
        thirdCard = (CardView) findViewById(R.id.card3);
        fourthCard = (CardView) findViewById(R.id.card4);

        firstCard.setOnClickListener(new StopClickListener(this, 2));
        secondCard.setOnClickListener(new PhoneCoolerClickListener(this, 1));
        thirdCard.setOnClickListener(new PowerSaverClickListener(this, 2));
        fourthCard.setOnClickListener(new MultiScreenClickListener(this, 3));

        // One Animation instance is shared by all four icons, so they shake in step and a single
        // cancel stops all of them.
        shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.view_shake);
        notifIcon3.startAnimation(shakeAnimation);
        notifIcon1.startAnimation(shakeAnimation);
        notifIcon2.startAnimation(shakeAnimation);
        notifIcon4.startAnimation(shakeAnimation);

    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        this.startActivity(intent);
        if (shakeAnimation != null) {
            shakeAnimation.cancel();
        }
    }


}
