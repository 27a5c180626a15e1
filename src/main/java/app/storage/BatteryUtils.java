package app.storage;

import android.content.Context;

/**
 * Battery facts the framework keeps in its hidden power profile.
 */
public final class BatteryUtils {

    /**
     * The design capacity in mAh, or 0 when the power profile cannot be read.
     */
    public static double getBatteryCapacity(Context context) {
        String powerProfileClass = "com.android.internal.os.PowerProfile";
        try {
            // PowerProfile is internal framework API reached by reflection; a missing class or
            // method, or a changed signature, all end in the 0 result.
            Object powerProfile = Class.forName(powerProfileClass).getConstructor(Context.class).newInstance(context);
            return (Double) Class.forName(powerProfileClass).getMethod("getAveragePower", String.class)
                    .invoke(powerProfile, "battery.capacity");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
