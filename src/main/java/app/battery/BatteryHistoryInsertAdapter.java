package app.battery;

import task.b0_2;
import task.k_2;

import m1.f_2;

import model.BatteryReportItem;

/**
 * Inserts one battery history row; a row that conflicts with an existing one is skipped.
 */
public final class BatteryHistoryInsertAdapter extends k_2 {

    public BatteryHistoryInsertAdapter(b0_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // nullif(?, 0) turns an id of 0 into null, so a new item left at id 0 gets an id from the
        // database.
        return "INSERT OR IGNORE INTO `battery_history` (`battery_id`,`from_battery_level`,`to_battery_level`,`temperatureLevel`,`batteryRealtimeStatus`,`batteryVoltage`,`batteryHealth`,`batteryChargingType`,`batteryCaptureStatus`,`date`,`start_time`,`end_time`,`time_avg`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        final BatteryReportItem value = (BatteryReportItem) entity;
        int _argIndex = 1;
        // Values are bound in the column order of the INSERT text, positions 1 to 13.
        statement.H(_argIndex, value.batteryId);
        _argIndex = 2;
        statement.t(_argIndex, value.fromBatteryLevel);
        _argIndex = 3;
        statement.t(_argIndex, value.toBatteryLevel);
        String str = value.temperatureLevel;
        // Each nullable text field binds SQL null when it is null, so the column stays null and
        // does not become an empty string.
        if (str == null) {
            statement.s(4);
        } else {
            statement.m(4, str);
        }
        _argIndex = 5;
        statement.t(_argIndex, value.batteryRealtimeStatus);
        str = value.batteryVoltage;
        if (str == null) {
            statement.s(6);
        } else {
            statement.m(6, str);
        }
        str = value.batteryHealth;
        if (str == null) {
            statement.s(7);
        } else {
            statement.m(7, str);
        }
        str = value.batteryChargingType;
        if (str == null) {
            statement.s(8);
        } else {
            statement.m(8, str);
        }
        str = value.batteryCaptureStatus;
        if (str == null) {
            statement.s(9);
        } else {
            statement.m(9, str);
        }
        str = value.date;
        if (str == null) {
            statement.s(10);
        } else {
            statement.m(10, str);
        }
        str = value.startTime;
        if (str == null) {
            statement.s(11);
        } else {
            statement.m(11, str);
        }
        str = value.endTime;
        if (str == null) {
            statement.s(12);
        } else {
            statement.m(12, str);
        }
        str = value.timeAvg;
        if (str == null) {
            statement.s(13);
        } else {
            statement.m(13, str);
        }
    }
}
