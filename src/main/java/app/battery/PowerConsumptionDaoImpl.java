/*
 * Implements PowerConsumptionDao with Room over the battery_power_consumption table. Inserts go
 * through the insertion adapter inside a coroutine transaction. Reads aggregate one date's
 * readings into one HourlyAverage per hour, counting only readings above zero.
 */
package app.battery;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.HourlyAverage;
import model.PowerConsumption;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PowerConsumptionDaoImpl implements PowerConsumptionDao {
    public final RoomDatabase __db;

    public final PowerConsumptionInsertAdapter __insertionAdapterOfPower;

    public PowerConsumptionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPower = new PowerConsumptionInsertAdapter(__db);
    }

    /**
     * Runs the insert as a transaction on Room's executor and commits only if insert returns
     * normally; the Object result is Unit or the marker telling the coroutine to wait.
     */
    @Override
    public Object insertPower(PowerConsumption power, Continuation<? super Unit> cont) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfPower.insert(power);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, cont);
    }

    @Override
    public List<HourlyAverage> getHourlyAverages(String date) {
        // Rows with energy 0, negative or NULL are dropped before averaging. For example, hour 3
        // readings of 5, 0 and 7 give (5+7)/2 = 6, and an hour with only zero readings is absent
        // from the result. Hours come out highest first.
        final String _sql = "SELECT hour, AVG(energy) as average FROM battery_power_consumption where energy > 0 AND date=? GROUP BY hour ORDER BY hour DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, date);
        // Blocking read on the calling thread, refused from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            final List<HourlyAverage> _result = new ArrayList<HourlyAverage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HourlyAverage _item;
                _item = new HourlyAverage();
                // Columns are read by position to match the select list: hour at 0, average at 1.
                _item.hour = _cursor.getInt(0);
                _item.average = _cursor.getFloat(1);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
