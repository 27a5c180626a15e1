/*
 * Resets the scanning screen to its idle state, offers an ad, then fills in the result from the
 * loaded list; every view and method it touches belongs to the task's VirusActivity, so it has to
 * run on the main thread.
 */
package handlers;

import android.content.pm.ApplicationInfo;
import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities.VirusActivity;

import java.util.List;

/**
 * Ends the custom scan once its app list is loaded: the list of installed apps, or the empty state.
 */
public final class ShowResultsRunnable implements Runnable {
    public final VirusActivity.InstalledAppsLoadTask task;
    public final List<ApplicationInfo> apps;

    // kind is not read; the one caller passes 2
    public ShowResultsRunnable(VirusActivity.InstalledAppsLoadTask task, List<ApplicationInfo> apps, int kind) {
        this.task = task;
        this.apps = apps;
    }

    @Override
    public final void run() {
        VirusActivity activity = task.activity;
        activity.animationView.cancelAnimation();
        activity.enableScanButtons();
        activity.canStartScan = true;
        activity.startScanButton.setText(R.string.tv_start);
        activity.statusText.setText(R.string.tv_scan_completed);
        activity.showAdIfDue();
        // For 5 apps the count reads "5", the placeholder is hidden and the list is sorted; for
        // none the count reads "0" and the placeholder is shown, with no sort.
        if (apps.size() > 0) {
            activity.countText.setText(String.valueOf(apps.size()));
            activity.placeholderLayout.setVisibility(View.INVISIBLE);
            activity.sortInstalledApps();
        } else {
            activity.countText.setText("0");
            activity.placeholderLayout.setVisibility(View.VISIBLE);
        }
    }
}
