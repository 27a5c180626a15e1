/*
 * Handles cancel or dismiss clicks on five screens; actionId chooses the cast and the action. Id 0
 * closes the virus screen's stop dialog, 1 may open write-settings from the battery screen, 2
 * leaves the cache cleaner for the main screen, 3 leaves the booster result, and any other id
 * drives the splash start button. Ids 0, 1 and 2 act only while that screen's dialog is showing,
 * so a click after the dialog has closed does nothing.
 */
package app.ui.actions;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import tasks.ShowAfterDelayTask;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities.VirusActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.BatteryPowerSaveActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.cache_cleaner_side.activities.AppCacheCleanerActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterFinalScreen;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.SplashActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class CancelClickListener implements View.OnClickListener {

    public final int actionId;
    public final AppCompatActivity target;

    public CancelClickListener(AppCompatActivity target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 2 -> {
                var activity = (AppCacheCleanerActivity) target;

                // Declining here sends the user to MainActivity, closes this screen and explains
                // why in a toast.
                if (activity.permissionDialog != null && activity.permissionDialog.isShowing()) {
                    activity.dismissDialog();
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                    Toast.makeText(activity, "You must enable permissions to access this feature", Toast.LENGTH_SHORT).show();
                }
            }
            case 3 -> {
                var activity = (BoosterFinalScreen) target;
                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                activity.finish();
            }
            default -> {
                var activity = (SplashActivity) target;
                // Ignores a click that comes within 5000 ms of startTime: with startTime 10000 and
                // now 13000 the gap is 3000, so the click returns. Each accepted click resets
                // startTime to now.
                if (SystemClock.elapsedRealtime() - activity.startTime < 5000L) {
                    return;
                }
                activity.startTime = SystemClock.elapsedRealtime();
                // splashShown selects the ad path. If no interstitial is loaded, the flag is
                // cleared and nothing opens on this click.
                if (SplashActivity.splashShown) {
                    activity.getStartedButton.setEnabled(true);
                    activity.getStartedButton.setClickable(true);
                    if (activity.interstitialAd != null) {
                        try {
                            activity.progressDialog = new ProgressDialog(activity);
                            activity.progressDialog.setMessage("Loading Ad please wait...");
                            activity.progressDialog.setCancelable(false);
                            activity.progressDialog.setCanceledOnTouchOutside(false);
                            activity.progressDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // ShowAfterDelayTask with id 7 runs one second later on the main thread.
                        // The try covers only the dialog, so the task is still posted if showing
                        // the dialog fails.
                        new Handler(Looper.getMainLooper()).postDelayed(new ShowAfterDelayTask(activity, 7), 1000L);
                    } else {
                        SplashActivity.splashShown = false;
                        Log.d("MyAdsController Splash: ", "The interstitial ad wasn't ready yet.");
                    }
                } else {
                    activity.getStartedButton.setEnabled(true);
                    activity.getStartedButton.setClickable(true);
                    activity.openNextScreen();
                }
            }
            case 1 -> {
                var activity = (BatteryPowerSaveActivity) target;
                if (activity.permissionDialog != null && activity.permissionDialog.isShowing()) {
                    activity.hideLoadingDialog();

                    // The write-settings screen opens only when the app cannot yet write system
                    // settings.
                    if (!Settings.System.canWrite(activity)) {
                        activity.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS));
                    }
                }
            }
            case 0 -> {
                var activity = (VirusActivity) target;
                if ((activity.stopDialog != null && activity.stopDialog.isShowing())) {
                    activity.stopDialog.dismiss();
                }
            }
        }
    }
}
