/*
 * Runs one of several screen actions on a target object, chosen by an integer kind fixed at
 * construction. Kind 1 starts a scan-counter thread for a phone cooler screen, and kind 2 sets up
 * and loads a banner on a booster result screen. Kind 3 advances a junk-files screen, and any
 * other kind saves ad counters to preferences before continuing the main screen's launch. The
 * target is cast to the type its kind expects, so a mismatched pair fails with ClassCastException
 * when run.
 */
package task;

import android.os.Handler;
import android.os.Looper;

import config.AdConfig;
import banner.BannerLoadTask;
import app.clicks.ScanCounterRunnable;
import common.AdsConfig;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterFinalScreen;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkNextActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityTaskRunnable implements Runnable {

    /**
     * Selects the branch in run; any value other than 0 to 3 takes the default branch, which
     * expects a MainActivity target.
     */
    public final int kind;

    public final Object target;

    public ActivityTaskRunnable(
        Object object,
        int kind
    ) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                RemoteConfigMapper.castOrThrow(this.target);
                throw null;
            }
            case 1: {
                PhoneCoolerActivity phoneCoolerActivity = (PhoneCoolerActivity)this.target;
                new Thread(new ScanCounterRunnable(phoneCoolerActivity)).start();
                return;
            }
            case 2: {
                BoosterFinalScreen boosterFinalScreen = (BoosterFinalScreen)this.target;
                // Starts false and is handed to the banner load task, which gets the same flag
                // object.
                AtomicBoolean loaded = new AtomicBoolean(false);
                try {
                    boosterFinalScreen.setUpBannerAd();
                    // A new single-thread executor is stored on the screen before the task is
                    // submitted, replacing whatever executor reference the screen held.
                    boosterFinalScreen.executor = Executors.newSingleThreadExecutor();
                    // A handler on the main looper gives the background load task a way to post
                    // work back to the UI thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    boosterFinalScreen.executor.execute(new BannerLoadTask(boosterFinalScreen, handler, loaded));
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 3: {
                JunkNextActivity junkNextActivity = (JunkNextActivity)this.target;
                junkNextActivity.proceed(0);
                return;
            }
            default: {
                MainActivity mainActivity = (MainActivity)this.target;
                int firebaseAdCounter = AdConfig.firebaseAdCounter;
                // Each value gets its own edit and apply, so three asynchronous writes are queued;
                // continueLaunch runs once they are queued, not once they reach disk.
                AdsConfig.preferences.edit().putInt("FirebaseAdCounter", firebaseAdCounter).apply();
                boolean adShown = AdConfig.adShown;
                AdsConfig.preferences.edit().putBoolean("isAdShown", adShown).apply();
                int userActionCounter = AdConfig.userActionCounter;
                AdsConfig.preferences.edit().putInt("setUserActionCounter", userActionCounter).apply();
                mainActivity.continueLaunch();
                return;
            }
        }
    }
}
