package androidx.activity;

import android.content.Context;

/**
 * Turning smart charge off: each call clears one of its preferences in "battery_app" (the
 * notification, its sound, its vibration), which the battery receiver reads.
 */
public final class n_2 {
    private n_2() {
    }

    public static void e(Context context) {
        off(context, "smart_charge_battery_noti");
    }

    public static void f(Context context) {
        off(context, "smart_charge_battery_noti_sound");
    }

    public static void g(Context context) {
        off(context, "smart_charge_battery_noti_vibrate");
    }

    private static void off(Context context, String key) {
        context.getSharedPreferences("battery_app", Context.MODE_PRIVATE).edit().putBoolean(key, false).apply();
    }
}
