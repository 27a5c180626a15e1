/*
 * Supplies the shared UPDATE text for updateCompleted, which binds the five placeholders in order:
 * status, end level, end time, average, id.
 */
package app.battery;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BatteryHistoryUpdateAdapter extends SharedSQLiteStatement {

    public BatteryHistoryUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE battery_history SET batteryCaptureStatus=?,to_battery_level=?,end_time=?,time_avg=? WHERE battery_id=?";
    }
}
