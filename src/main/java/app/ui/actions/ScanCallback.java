/*
 * Receives the end of an AppScanTask on VirusActivity. On success it clears adPending, turns
 * scanning back on, may show an ad, and posts ShowAfterDelayTask id 5 after 300 ms. On failure it
 * posts FinishStepTask id 1 after 700 ms. Both delayed steps run on the main looper.
 */
package app.ui.actions;

import android.os.Handler;
import android.os.Looper;

import tasks.ShowAfterDelayTask;
import tasks.FinishStepTask;

import app.scan.AppScanTask;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities.VirusActivity;

public final class ScanCallback implements AppScanTask.ScanListener {

    public final VirusActivity activity;

    public ScanCallback(VirusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScanFinished(boolean success) {
        if (success) {
            VirusActivity.adPending = false;
            activity.enableScanButtons();
            activity.canStartScan = true;
            activity.showAdIfDue();
            new Handler(Looper.getMainLooper()).postDelayed(new ShowAfterDelayTask(activity, 5), 300L);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new FinishStepTask(activity, 1), 700L);
        }
    }
}
