/*
 * Runs when the remote-config task completes and never reads the task, so a failed fetch takes the
 * same path as a successful one. Only the network check chooses between loading the interstitial
 * and posting AlarmScheduleTask of kind 2 to the main looper after 1000 ms.
 */
package callbacks;

import android.os.Handler;
import android.os.Looper;

import app.cache.ads.InterstitialManager;
import app.ui.main.SplashAdLoadListener;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.SplashActivity;

import task.AlarmScheduleTask;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

/**
 * After the remote-config fetch: loads the splash interstitial when online, whose result reveals
 * the start button; offline the button shows after one second.
 */
public final class ConfigFetchListener implements r6.OnCompleteListener {
    public final SplashActivity activity;

    public ConfigFetchListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(r6.Task task) {
        if (InterstitialManager.isNetworkAvailable(activity)) {
            // A fresh AdRequest is built on each completion. The unit id is read from string
            // resources, and SplashAdLoadListener, bound to the same activity, handles the load
            // result.
            InterstitialAd.load(activity, activity.getString(R.string.intertial_ResultsAd_Id),
                    new AdRequest(new AdRequest.Builder()), new SplashAdLoadListener(activity));
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new AlarmScheduleTask(activity, 2), 1000);
        }
    }
}
