/*
 * Builds the delete-by-id statement for battery_history. Only batteryId is bound, so every other
 * field of the item is ignored when choosing the row.
 */
package app.battery;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.BatteryReportItem;

public final class BatteryHistoryDeleteAdapter extends EntityDeletionOrUpdateAdapter<BatteryReportItem> {

    public BatteryHistoryDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `battery_history` WHERE `battery_id` = ?";
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, BatteryReportItem value) {
        statement.bindLong(1, value.batteryId);
    }

}
