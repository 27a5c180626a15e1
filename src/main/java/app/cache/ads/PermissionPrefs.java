/*
 * Writes false under the notif_per key in the private dialog preferences file and applies the
 * change asynchronously, keeping the editor in a static field.
 */
package app.cache.ads;

import android.content.Context;
import android.content.SharedPreferences;

public final class PermissionPrefs {
    public static SharedPreferences.Editor editor;

    public static void disableNotifPermission(Context context) {
        editor = context.getSharedPreferences("dialog", Context.MODE_PRIVATE).edit();
        editor.putBoolean("notif_per", false);
        editor.apply();
    }
}
