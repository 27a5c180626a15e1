package blocker;

import android.content.Context;

/**
 * Keeps each blocker row's choice: the package name when its notifications are shown, "null" when
 * they are blocked.
 */
public final class NotificationHelper {
    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Writes asynchronously with apply(), and a repeated key overwrites the earlier choice for
     * that row.
     */
    public void save(String key, String value) {
        context.getSharedPreferences("notification_blocker", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
