package app.battery;

import task.b0_2;
import task.k_2;

import m1.f_2;

import model.PowerConsumption;

/**
 * Inserts one power sample; conflicting rows are skipped.
 */
public final class PowerConsumptionInsertAdapter extends k_2 {

    public PowerConsumptionInsertAdapter(b0_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "INSERT OR IGNORE INTO `battery_power_consumption` (`power_id`,`date`,`time`,`hour`,`energy`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        final PowerConsumption value = (PowerConsumption) entity;
        int _argIndex = 1;
        // The id is always bound as 0, so nullif lets the database assign it.
        statement.H(_argIndex, 0);
        _argIndex = 2;
        String str = value.date;
        if (str == null) {
            statement.s(_argIndex);
        } else {
            statement.m(_argIndex, str);
        }
        _argIndex = 3;
        str = value.time;
        if (str == null) {
            statement.s(_argIndex);
        } else {
            statement.m(_argIndex, str);
        }
        _argIndex = 4;
        str = value.hour;
        if (str == null) {
            statement.s(_argIndex);
        } else {
            statement.m(_argIndex, str);
        }
        _argIndex = 5;
        // A null energy is stored as SQL null; the query's energy > 0 filter leaves such rows out
        // of the averages.
        Long _tmp = value.energy;
        if (_tmp == null) {
            statement.s(_argIndex);
        } else {
            statement.H(_argIndex, _tmp);
        }
    }
}
