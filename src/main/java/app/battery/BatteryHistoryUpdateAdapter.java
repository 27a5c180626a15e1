package app.battery;

import task.b0_2;
import task.k0_2;

/**
 * Statement text for the status update; callers bind its five placeholders in order.
 */
public final class BatteryHistoryUpdateAdapter extends k0_2 {

    public BatteryHistoryUpdateAdapter(b0_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE battery_history SET batteryCaptureStatus=?,to_battery_level=?,end_time=?,time_avg=? WHERE battery_id=?";
    }
}
