/*
 * Once loading is done, puts the loaded items into the notification list. It builds the list's
 * adapter over those items, attaches it, and installs scroll, touch, row-tap and clear-all
 * handlers. One ScrollTracker serves as the touch listener and, through ScrollStateListener,
 * learns when the user drags, so both paths share its state.
 */
package app.listeners;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide.NotificationList;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide.NotificationLoadHolder;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide.ScrollTracker;

import java.util.ArrayList;

import callbacks.AppListPair;

public final class AdapterSetupTask implements Runnable {
    private final NotificationList.LoadNotificationsTask owner;
    private final ArrayList apps;

    @Override
    public final void run() {
        NotificationList.LoadNotificationsTask task = owner;
        ArrayList<NotificationItem> apps = this.apps;
        // The AppListPair keeps the task and the item list together, so a later row tap can reach
        // both through the adapter.
        task.notificationList.adapter = task.notificationList.new NotificationAdapter(task.notificationList.getApplicationContext(), apps, new AppListPair(task, apps));
        task.notificationList.resultList.setAdapter(task.notificationList.adapter);
        ScrollTracker listener = new ScrollTracker(task.notificationList.resultList, new NotificationLoadHolder(task));
        task.notificationList.resultList.setOnScrollListener(new ScrollStateListener(listener));
        task.notificationList.resultList.setOnTouchListener(listener);
        // Rows are tapped through the list: a row of its own that took the touch would keep it
        // from the swipe listener.
        task.notificationList.resultList.setOnItemClickListener((parent, row, position, id) -> new LaunchAppClickListener(task.notificationList.adapter, position).onClick(row));
        // Kind 0 of MenuClickListener posts a list refresh one second after the tap.
        task.notificationList.clearAllButton.setOnClickListener(new MenuClickListener(task, 0));
    }

    public AdapterSetupTask(NotificationList.LoadNotificationsTask owner, ArrayList apps) {
        this.owner = owner;
        this.apps = apps;
    }
}
