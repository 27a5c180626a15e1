package prefs;

import android.content.Context;

/**
 * Turning smart charge off: each call clears one of its preferences in "battery_app" (the
 * notification, its sound, its vibration), which the battery receiver reads.
 */
public final class SmartChargePrefs {
    private SmartChargePrefs() {
    }

    public static void turnOffNotification(Context context) {
        off(context, "smart_charge_battery_noti");
    }

    public static void turnOffSound(Context context) {
        off(context, "smart_charge_battery_noti_sound");
    }

    public static void turnOffVibration(Context context) {
        off(context, "smart_charge_battery_noti_vibrate");
    }

    private static void off(Context context, String key) {
        // apply() writes in the background and reports no failure; a read straight after in this
        // process already sees false.
        context.getSharedPreferences("battery_app", Context.MODE_PRIVATE).edit().putBoolean(key, false).apply();
    }
}
