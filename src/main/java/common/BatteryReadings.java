package common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Battery readings for the super-charging screen.
 */
public final class BatteryReadings {
    private BatteryReadings() {
    }

    /**
     * The instantaneous battery current in mA (negative while discharging on most devices).
     */
    public static float getCurrentNow(Context context) {
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // The property is in microamperes, and dividing by 1000f gives mA, so -450000 reads as
        // -450.
        return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW) / 1000f;
    }

    /**
     * The charge level in percent from the last battery broadcast, 0 when there is none.
     */
    public static float getBatteryLevel(Context context) {
        // A null receiver registers nothing and only returns the last sticky battery broadcast.
        Intent status = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (status == null) {
            return 0f;
        }
        // This is level over scale in percent, so 45 of 50 gives 90. A missing scale counts as
        // 100, and a scale of 0 gives NaN or Infinity.
        return status.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100f / status.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
    }
}
