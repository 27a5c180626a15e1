/*
 * Runs the splash screen: it shows a downsampled logo and an underlined privacy link, then sets up
 * click handlers. When a network is available, it fetches remote config with no minimum fetch
 * interval and attaches success and failure listeners. If that setup throws, or there is no
 * network, it posts an AlarmScheduleTask after one second instead. showSplashViews swaps the
 * progress bar for the start button. openNextScreen runs a junk scan, then opens MainActivity or
 * GuideActivity depending on a saved flag, and finishes the splash.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;


import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.GuideAtStart.GuideActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkFilesActivity;

import androidx.appcompat.app.AppCompatActivity;

import app.cache.ads.InterstitialManager;

import task.AlarmScheduleTask;

import concurrent.TaskUtils;

import com.google.android.gms.ads.AdRequest;

import config.ConfigSettings;
import config.ConfigProvider;
import config.RemoteConfig;
import config.SettingsUpdateTask;

import common.AdsConfig;
import app.util.BitmapUtils;

import app.ui.actions.AppUninstallListener;
import app.ui.actions.CancelClickListener;

import callbacks.ConfigFetchListener;
import callbacks.ConfigFetchFailureListener;

import app.timing.AppServices;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class SplashActivity extends AppCompatActivity {

    public TextView privacyPolicyText;
    /**
     * Starts true and is only ever set to true in this class.
     */
    public static boolean nextScreenReady = true;
    public ImageView getStartedButton;
    public AdsConfig adManager;
    public RemoteConfig remoteConfig;
    public ProgressBar progressBar;
    public static boolean splashShown;
    public ProgressDialog progressDialog;
    public long startTime=0L;
    public AdRequest adRequest;
    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        privacyPolicyText=findViewById(R.id.privacyPolicyId);
        getStartedButton=findViewById(R.id.getStarted);
        progressBar=findViewById(R.id.progressbar);
        ImageView cleanerImg=findViewById(R.id.cleaner_img);
        // Decodes the resource at a reduced sample size aimed at about 280 by 150, so the
        // full-size bitmap is never loaded into memory.
        cleanerImg.setImageBitmap(BitmapUtils.decodeSampledBitmap(getResources(), R.drawable.splash_icon,  280, 150));
        adManager = AdsConfig.getInstance(this);

        SpannableString spannableString = new SpannableString("Privacy Policy");
        UnderlineSpan underlineSpan=new UnderlineSpan();
        // The span runs from 0 to the end of the text, so the whole label "Privacy Policy" is
        // underlined.
        spannableString.setSpan(underlineSpan,0,spannableString.length(),0);
        privacyPolicyText.setText(spannableString);

        privacyPolicyText.setOnClickListener(new AppUninstallListener(this, 3));

        getStartedButton.setOnClickListener(new CancelClickListener(this, 4));

        if (InterstitialManager.isNetworkAvailable(this)) {
            try {
            remoteConfig = AppServices.getInstance().get(ConfigProvider.class).get("firebase");
            ConfigSettings.Builder settingsBuilder = new ConfigSettings.Builder();
            // A minimum fetch interval of 0 means each launch asks for fresh values instead of
            // reusing cached ones.
            settingsBuilder.setMinimumFetchInterval(0L);
            ConfigSettings configSettings = new ConfigSettings(settingsBuilder);
            // The settings are applied through the config's own executor before fetchAndActivate
            // is called.
            TaskUtils.call(remoteConfig.executor, new SettingsUpdateTask(remoteConfig, configSettings));
                remoteConfig.fetchAndActivate()
                        .b(new ConfigFetchListener(this))
                        .e(new ConfigFetchFailureListener(this));

            }
            catch (Exception e) {
                // Any exception during setup still leads on: the task is posted with code 3 after
                // 1000 ms, the same delay the offline branch uses but with a different code.
                new Handler(Looper.getMainLooper()).postDelayed(new AlarmScheduleTask(this, 3), 1000);
                Log.d("Tutorial TAG Failure", "onFailure: " + e.getLocalizedMessage());
            }

        }else {
            // With no network, nothing is fetched, and the task is posted with code 6 after 1000
            // ms.
            new Handler(Looper.getMainLooper()).postDelayed(new AlarmScheduleTask(this, 6), 1000);
        }
   }

    /**
     * This changes views, so it must be called on the main thread. INVISIBLE hides the progress
     * bar but keeps its space in the layout.
     */
    public static void showSplashViews(SplashActivity splashActivity) {
        splashActivity.getStartedButton.setVisibility(View.VISIBLE);
        splashActivity.progressBar.setVisibility(View.INVISIBLE);
    }

    public final void openNextScreen() {
            // canScan is set before startScan is called, so the scan runs with the flag already
            // on.
            JunkFilesActivity.canScan = true;
            SharedPreferences sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
            // The flag defaults to false, so on a first run with no saved "hello" value, the user
            // is sent to GuideActivity.
            boolean helloScreen = sharedPreferences.getBoolean("hello", false);


            try {
               // The scan runs on the calling thread before the next screen opens. If it throws,
               // the error is only printed and navigation continues anyway.
               if( JunkFilesActivity.startScan(this, false)>0){
                   nextScreenReady = true;
               }
            } catch (Exception e) {
                e.printStackTrace();
            }

        Intent intent = helloScreen ? new Intent(SplashActivity.this, MainActivity.class) : new Intent(SplashActivity.this, GuideActivity.class);

            startActivity(intent);
            // Finishing removes the splash from the back stack, so pressing back on the next
            // screen does not return here.
            finish();

    }

    @Override
    public final void onResume() {
        super.onResume();
    }

}
