/*
 * Maps a PowerConsumption onto an INSERT OR IGNORE into battery_power_consumption; insertPower
 * calls it inside a transaction. Each String field and the Long energy bind SQL NULL when null. A
 * reading with no energy is therefore stored as NULL, which the hourly average query then
 * excludes.
 */
package app.battery;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.PowerConsumption;

public final class PowerConsumptionInsertAdapter extends EntityInsertionAdapter {

    public PowerConsumptionInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `battery_power_consumption` (`power_id`,`date`,`time`,`hour`,`energy`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Unchecked cast: any other object type throws ClassCastException.
        final PowerConsumption value = (PowerConsumption) entity;
        int _argIndex = 1;
        // The id is always bound as 0, so nullif lets the database assign it.
        statement.bindLong(_argIndex, 0);
        _argIndex = 2;
        String str = value.date;
        if (str == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, str);
        }
        _argIndex = 3;
        str = value.time;
        if (str == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, str);
        }
        _argIndex = 4;
        str = value.hour;
        if (str == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, str);
        }
        _argIndex = 5;
        Long _tmp = value.energy;
        if (_tmp == null) {
            statement.bindNull(_argIndex);
        } else {
            // energy is unboxed to long here; only the null check above keeps this from throwing
            // NullPointerException.
            statement.bindLong(_argIndex, _tmp);
        }
    }
}
