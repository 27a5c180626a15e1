/*
 * Maps one BatteryReportItem onto the thirteen placeholders of an INSERT OR IGNORE into
 * battery_history; insertHistory calls it inside its transaction. Placeholder order matches the
 * column list. Numbers are bound as long or double, and each string field binds SQL NULL when the
 * Java value is null. Because of OR IGNORE, a row that hits a UNIQUE or PRIMARY KEY conflict is
 * skipped without an error.
 */
package app.battery;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.BatteryReportItem;

public final class BatteryHistoryInsertAdapter extends EntityInsertionAdapter {

    public BatteryHistoryInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns a batteryId of 0 into NULL for the battery_id column; any other id is
        // inserted as given.
        return "INSERT OR IGNORE INTO `battery_history` (`battery_id`,`from_battery_level`,`to_battery_level`,`temperatureLevel`,`batteryRealtimeStatus`,`batteryVoltage`,`batteryHealth`,`batteryChargingType`,`batteryCaptureStatus`,`date`,`start_time`,`end_time`,`time_avg`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The parameter is cast without a check, so passing anything other than a
        // BatteryReportItem throws ClassCastException.
        final BatteryReportItem value = (BatteryReportItem) entity;
        int _argIndex = 1;
        statement.bindLong(_argIndex, value.batteryId);
        _argIndex = 2;
        statement.bindDouble(_argIndex, value.fromBatteryLevel);
        _argIndex = 3;
        statement.bindDouble(_argIndex, value.toBatteryLevel);
        String str = value.temperatureLevel;
        // From here the indexes are literal numbers rather than _argIndex, and each must stay
        // aligned with its position in the column list if that list changes.
        if (str == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str);
        }
        _argIndex = 5;
        statement.bindDouble(_argIndex, value.batteryRealtimeStatus);
        str = value.batteryVoltage;
        if (str == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str);
        }
        str = value.batteryHealth;
        if (str == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str);
        }
        str = value.batteryChargingType;
        if (str == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, str);
        }
        str = value.batteryCaptureStatus;
        if (str == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, str);
        }
        str = value.date;
        if (str == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, str);
        }
        str = value.startTime;
        if (str == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, str);
        }
        str = value.endTime;
        if (str == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, str);
        }
        str = value.timeAvg;
        if (str == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, str);
        }
    }
}
