package app.battery;

import android.database.Cursor;

import a0.f_2;

import task.b0_2;
import task.d0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.HourlyAverage;
import model.PowerConsumption;

import rb.h_2;

public final class PowerConsumptionDaoImpl implements PowerConsumptionDao {
    public final b0_2 __db;

    public final PowerConsumptionInsertAdapter __insertionAdapterOfPower;

    public PowerConsumptionDaoImpl(b0_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfPower = new PowerConsumptionInsertAdapter(__db);
    }

    @Override
    public Object insertPower(PowerConsumption power, ub.d_2<? super h_2> cont) {
        // Wrapped in a transaction so a failed insert is not committed.
        return f_2.b(__db, new Callable<h_2>() {
            @Override
            public h_2 call() throws Exception {
                __db.c();
                try {
                    __insertionAdapterOfPower.e(power);
                    __db.r();
                    return h_2.a;
                } finally {
                    __db.n();
                }
            }
        }, cont);
    }

    @Override
    public List<HourlyAverage> getHourlyAverages(String date) {
        // Zero and negative samples are left out of the average; hours are returned latest first.
        final String _sql = "SELECT hour, AVG(energy) as average FROM battery_power_consumption where energy > 0 AND date=? GROUP BY hour ORDER BY hour DESC";
        final d0_2 _statement = d0_2.c(_sql, 1);
        int _argIndex = 1;
        _statement.m(_argIndex, date);
        __db.b();
        final Cursor _cursor = com.bumptech.glide.manager.b_2.g(__db, _statement);
        try {
            // Columns are read by position, so the order hour, average in the SELECT must stay.
            final List<HourlyAverage> _result = new ArrayList<HourlyAverage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HourlyAverage _item;
                _item = new HourlyAverage();
                // Hour is read back as an int, although the insert binds it as text.
                _item.hour = _cursor.getInt(0);
                _item.average = _cursor.getFloat(1);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.h();
        }
    }
}
