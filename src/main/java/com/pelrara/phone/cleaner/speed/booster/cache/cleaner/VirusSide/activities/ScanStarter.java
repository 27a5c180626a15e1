/*
 * Permission callback that, once access is granted, switches VirusActivity into its scanning state
 * and launches a scan.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities;

import android.annotation.SuppressLint;

import com.nabinbhandari.android.permissions.PermissionHandler;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

/**
 * Starts a scan: resets the counter and list, then starts a new InstalledAppsLoadTask.
 */
public final class ScanStarter extends PermissionHandler {
    public final VirusActivity activity;

    public ScanStarter(VirusActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onGranted() {
        activity.countText.setText("0");
        activity.statusText.setText(R.string.tv_scanning_virus);
        // The list is cleared and the adapter notified only when an adapter exists; otherwise
        // installedApps is left as it is.
        if (activity.customAdapter != null) {
            activity.installedApps.clear();
            activity.customAdapter.notifyDataSetChanged();
        }
        activity.startScanButton.setText(R.string.tv_stop);
        // Each grant builds a new inner task bound to this activity, replacing the previous
        // reference in installedAppsTask.
        activity.installedAppsTask = activity.new InstalledAppsLoadTask();
        activity.installedAppsTask.execute();
    }
}
