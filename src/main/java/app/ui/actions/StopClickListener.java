/*
 * Handles stop or continue clicks on three screens, chosen by actionId. Id 0 cancels whichever
 * scan the virus screen is running and then closes it, id 1 backs out of the battery screen when
 * its permission dialog is declined, and any other id moves on from the booster result. Each
 * cancelled scan also clears the static AppScanTask.allResults.
 */
package app.ui.actions;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.scan.AppScanTask;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities.VirusActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.BatteryPowerSaveActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterFinalScreen;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkCleanSpedActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkFilesActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class StopClickListener implements View.OnClickListener {

    public final int actionId;
    public final AppCompatActivity target;

    public StopClickListener(AppCompatActivity target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            default -> {
                var activity = (BoosterFinalScreen) target;
                Intent intent;
                // Routes on the ads helper count. Zero and every multiple of 5 go to
                // JunkFilesActivity, and any other count goes to JunkCleanSpedActivity: 3 gives
                // JunkCleanSpedActivity and 10 gives JunkFilesActivity.
                if (activity.adsHelper.getCount() == 0) {
                    intent = new Intent(activity, JunkFilesActivity.class);
                    activity.startActivity(intent);
                } else if (activity.adsHelper.getCount() % 5 != 0) {
                    intent = new Intent(activity, JunkCleanSpedActivity.class);
                    activity.startActivity(intent);
                } else {

                    intent = new Intent(activity, JunkFilesActivity.class);
                    activity.startActivity(intent);
                }
                activity.finish();
            }
            case 1 -> {
                var activity = (BatteryPowerSaveActivity) target;
                if (activity.permissionDialog != null && activity.permissionDialog.isShowing()) {
                    activity.hideLoadingDialog();
                    activity.onBackPressed();
                    Toast.makeText(activity, "You must enable permissions to access this feature", Toast.LENGTH_SHORT).show();
                }
            }
            case 0 -> {
                var activity = (VirusActivity) target;
                // Acts only while the stop dialog is showing; without it the click does nothing.
                if (activity.stopDialog == null || !activity.stopDialog.isShowing()) {
                    return;
                }
                // Modes are tried in the order virus, full, custom. Virus mode is chosen only if
                // scanTask is non-null; otherwise the full-scan branch is tried.
                if (activity.isVirusScanMode && activity.scanTask != null) {
                    try {
                        // If cancel throws IllegalArgumentException, the dialog stays up, the
                        // results are kept and the activity is not finished.
                        activity.scanTask.cancel(true);
                        activity.stopDialog.dismiss();
                        AppScanTask.allResults.clear();
                    } catch (IllegalArgumentException e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else if (activity.isFullScanMode) {
                    activity.stopDialog.dismiss();
                    AppScanTask.allResults.clear();
                    activity.malwareRecords.clear();
                    activity.scanResults.clear();
                    // Each loader task is cancelled in its own try, so a failure on one still lets
                    // the others be cancelled and the screen finish.
                    if (activity.dbLoadTask != null) {
                        try {
                            activity.dbLoadTask.cancel(true);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                    if (activity.appLoadTask != null) {
                        try {
                            activity.appLoadTask.cancel(true);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                    if (activity.virusScanTask != null) {
                        try {
                            activity.virusScanTask.cancel(true);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Outside custom mode, or with no installed-apps task, the dialog is closed
                    // and the screen finished, and the results are left as they are.
                    if (!activity.isCustomScanMode || activity.installedAppsTask == null) {
                        activity.stopDialog.dismiss();
                        activity.finish();
                        return;
                    }
                    activity.stopDialog.dismiss();
                    AppScanTask.allResults.clear();
                    try {
                        if (activity.installedAppsTask != null) {
                            activity.installedAppsTask.cancel(true);
                        } else {
                            return;
                        }
                    } catch (IllegalArgumentException e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                // Reached after the virus, full or custom path has cancelled its work.
                try {
                    activity.finish();
                } catch (IllegalArgumentException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
