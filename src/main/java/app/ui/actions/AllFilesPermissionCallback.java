/*
 * Handles the result of a permission request made from VirusActivity. On grant it builds an
 * AppScanTask, swaps the placeholder for the per-app progress views, loops the scan animation and
 * runs the task. On denial or block it turns the scan buttons back on and clears the static
 * adPending flag. The task gets weak references to the views, so it does not keep them alive by
 * itself.
 */
package app.ui.actions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieDrawable;

import app.scan.AppScanTask;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities.VirusActivity;

import callbacks.ScanProgressCallback;

import com.nabinbhandari.android.permissions.PermissionHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class AllFilesPermissionCallback extends PermissionHandler {

    public final VirusActivity activity;

    public AllFilesPermissionCallback(VirusActivity activity) {
        this.activity = activity;
    }

    /**
     * Scan buttons are re-enabled and adPending cleared before the superclass call. onBlocked does the
     * same after it.
     */
    @Override
    public final void onDenied(Context context, ArrayList arrayList) {
        activity.enableScanButtons();
        VirusActivity.adPending = false;
        super.onDenied(context, arrayList);
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public final void onGranted() {
        // A new task is built on each grant and replaces whatever scanTask held before.
        activity.scanTask = new AppScanTask(activity, activity, new ScanProgressCallback(this));
        activity.placeholderLayout.setVisibility(View.INVISIBLE);
        activity.appNameText.setVisibility(View.VISIBLE);
        activity.countText.setVisibility(View.VISIBLE);
        activity.appIconView.setVisibility(View.VISIBLE);

        // INFINITE makes the Lottie animation loop until something stops it.
        activity.animationView.setRepeatCount(LottieDrawable.INFINITE);
        activity.animationView.playAnimation();

        activity.statusText.setText(R.string.tv_scanning_virus);
        // All view references and includeSystemApps are set before execute starts the task.
        activity.scanTask.animationView = new WeakReference<>(activity.animationView);
        activity.scanTask.labelView = new WeakReference<>(activity.appNameText);
        activity.scanTask.iconView = new WeakReference<>(activity.appIconView);
        activity.scanTask.progressText = new WeakReference<>(activity.countText);
        activity.scanTask.includeSystemApps = activity.includeSystemApps;
        activity.scanTask.execute(new Void[0]);
    }


    @Override
    public final void onBlocked(Context context, ArrayList<String> arrayList) {
        super.onBlocked(context, arrayList);
        VirusActivity.adPending = false;
        activity.enableScanButtons();
    }
}
