/*
 * Receives the end of a scan started through AllFilesPermissionCallback and restores the
 * VirusActivity that callback holds. Either outcome re-enables the scan buttons and lets a new
 * scan start. Only success also clears the static adPending flag, calls showAdIfDue, and 300 ms
 * later posts DeferredUiRunnable of kind 0 for the same callback.
 */
package callbacks;

import android.os.Handler;
import android.os.Looper;

import app.scan.AppScanTask;
import app.ui.actions.AllFilesPermissionCallback;
import app.ui.actions.DeferredUiRunnable;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities.VirusActivity;

/**
 * Ends a model scan started through the permission check: as ScanCallback, with the results shown
 * by DeferredUiRunnable for the same callback.
 */
public final class ScanProgressCallback implements AppScanTask.ScanListener {
    public final AllFilesPermissionCallback callback;

    public ScanProgressCallback(AllFilesPermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onScanFinished(boolean success) {
        VirusActivity activity = callback.activity;
        if (success) {
            VirusActivity.adPending = false;
            activity.enableScanButtons();
            activity.canStartScan = true;
            activity.showAdIfDue();
            new Handler(Looper.getMainLooper()).postDelayed(new DeferredUiRunnable(callback, 0), 300L);
        } else {
            activity.enableScanButtons();
            activity.canStartScan = true;
        }
    }
}
