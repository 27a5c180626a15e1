/*
 * Holds a LoadNotificationsTask reference in a type passed where ScrollTracker.DismissCallbacks is
 * expected; it adds no methods.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide;

public final class NotificationLoadHolder implements ScrollTracker.DismissCallbacks{
    public final NotificationList.LoadNotificationsTask task;

    public NotificationLoadHolder(NotificationList.LoadNotificationsTask task) {
        this.task = task;
    }

}
