/*
 * Opens the app behind a tapped notification row. It reaches the loading task and the item list
 * through the AppListPair held by the adapter, then asks the package manager for that package's
 * launch intent and starts it.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide.NotificationList;

import java.util.ArrayList;
import java.util.Objects;

import callbacks.AppListPair;

public final class LaunchAppClickListener implements View.OnClickListener {
    private final NotificationList.NotificationAdapter owner;
    private final int position;

    @Override
    public final void onClick(View v) {
        AppListPair listener = (AppListPair) owner.itemClickListener;
        NotificationList.LoadNotificationsTask task = (NotificationList.LoadNotificationsTask) listener.task;
        ArrayList<NotificationItem> apps = (ArrayList<NotificationItem>) listener.apps;
        Objects.requireNonNull(task);
        // Rows with an empty package name are ignored. If the package has no launch entry, the
        // intent is null and startActivity throws, and the catch prints the message instead of
        // letting the tap crash.
        if (!apps.get(position).packageName.equals("")) {
            try {
                PackageManager manager = task.notificationList.getPackageManager();
                Intent launchIntent = manager.getLaunchIntentForPackage(apps.get(position).packageName);
                task.notificationList.startActivity(launchIntent);
            } catch (Exception e) {
                System.out.println(e.getLocalizedMessage());
            }
        }
    }

    public LaunchAppClickListener(NotificationList.NotificationAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
