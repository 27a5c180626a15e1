/*
 * Runnable that refreshes the notification list owned by a loading task; MenuClickListener posts
 * it with a one-second delay.
 */
package app.listeners;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide.NotificationList;

public final class DeferredRefreshTask implements Runnable {
    private final NotificationList.LoadNotificationsTask owner;

    @Override
    public final void run() {
        NotificationList.refreshList(owner.notificationList);
    }

    public DeferredRefreshTask(NotificationList.LoadNotificationsTask owner) {
        this.owner = owner;
    }
}
