package callbacks;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide.NotificationList;

import java.util.ArrayList;

/**
 * The notification list's row-click source: the load task that built the rows and the rows.
 */
public final class AppListPair implements NotificationList.ItemClickListener {
    public final Object task;
    public final ArrayList apps;

    /**
     * Both references are stored as given, so later changes to the list show through here.
     */
    public AppListPair(Object task, ArrayList apps) {
        this.task = task;
        this.apps = apps;
    }
}
