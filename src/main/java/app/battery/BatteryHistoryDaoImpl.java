package app.battery;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import f6.a30;

import task.b0_2;
import task.d0_2;
import task.h0_2;
import task.n_2;
import task.p_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import m1.f_2;

import model.BatteryReportItem;

import rb.h_2;

/**
 * Binds battery history rows to the battery_history table through prepared statements and cursors.
 */
public final class BatteryHistoryDaoImpl implements BatteryHistoryDao {
    public final b0_2 __db;

    public final BatteryHistoryInsertAdapter __insertionAdapterOfBatteryReportItem;

    public final BatteryHistoryUpdateAdapter __updateAdapterOfBatteryReportItem;

    public BatteryHistoryDaoImpl(b0_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfBatteryReportItem = new BatteryHistoryInsertAdapter(__db);
        // The delete adapter is created but never kept.
        new BatteryHistoryDeleteAdapter(__db);
        this.__updateAdapterOfBatteryReportItem = new BatteryHistoryUpdateAdapter(__db);
    }

    @Override
    public Object insertHistory(BatteryReportItem history, ub.d_2<? super h_2> cont) {
        // The insert runs as a callable so it can complete off the calling thread through the
        // continuation.
        return a0.f_2.b(__db, new Callable<h_2>() {
            @Override
            public h_2 call() throws Exception {
                // Begin, mark successful, then end in finally: a throw skips the success mark, so
                // the insert is not committed.
                __db.c();
                try {
                    __insertionAdapterOfBatteryReportItem.e(history);
                    __db.r();
                    return h_2.a;
                } finally {
                    __db.n();
                }
            }
        }, cont);
    }

    @Override
    public int updateCompleted(float toBattery, String endTime, String timeAvg,
                               int batteryId) {
        // The status is fixed to "completed" here; callers supply only level, end time, average
        // and id.
        __db.b();
        // The statement is borrowed from the adapter and handed back in finally, so it is released
        // even when the update throws.
        final f_2 stmt = __updateAdapterOfBatteryReportItem.a();
        int _argIndex = 1;
        // Bind order must follow the placeholders in the adapter's UPDATE text: status, level, end
        // time, average, then id.
        stmt.m(_argIndex, "completed");
        _argIndex = 2;
        stmt.t(_argIndex, toBattery);
        _argIndex = 3;
        stmt.m(_argIndex, endTime);
        _argIndex = 4;
        stmt.m(_argIndex, timeAvg);
        _argIndex = 5;
        stmt.H(_argIndex, batteryId);
        __db.c();
        try {
            final int _result = stmt.p();
            __db.r();
            return _result;
        } finally {
            __db.n();
            __updateAdapterOfBatteryReportItem.c(stmt);
        }
    }

    @Override
    public BatteryReportItem findByDate(String date) {
        // Only rows still "activated" for the date match; with several, the lowest battery_id
        // wins.
        final String _sql = "SELECT * FROM battery_history WHERE date=? AND batteryCaptureStatus=? ORDER BY battery_id LIMIT 1";
        final d0_2 _statement = d0_2.c(_sql, 2);
        int _argIndex = 1;
        _statement.m(_argIndex, date);
        _argIndex = 2;
        _statement.m(_argIndex, "activated");
        __db.b();
        // Cursor and statement are both released in finally, even when reading a column throws.
        final Cursor _cursor = com.bumptech.glide.manager.b_2.g(__db, _statement);
        try {
            // Columns are looked up by name once, before reading, so the mapping does not depend
            // on column order in the table.
            final int _cursorIndexOfId = a30.e(_cursor, "battery_id");
            final int _cursorIndexOfFromBattery = a30.e(_cursor, "from_battery_level");
            final int _cursorIndexOfToBattery = a30.e(_cursor, "to_battery_level");
            final int _cursorIndexOfTemperature = a30.e(_cursor, "temperatureLevel");
            final int _cursorIndexOfRealTimeStatus = a30.e(_cursor, "batteryRealtimeStatus");
            final int _cursorIndexOfSpeed = a30.e(_cursor, "batteryVoltage");
            final int _cursorIndexOfBatteryHealth = a30.e(_cursor, "batteryHealth");
            final int _cursorIndexOfChargingType = a30.e(_cursor, "batteryChargingType");
            final int _cursorIndexOfBatteryCaptureStatus = a30.e(_cursor, "batteryCaptureStatus");
            final int _cursorIndexOfDate = a30.e(_cursor, "date");
            final int _cursorIndexOfStartTime = a30.e(_cursor, "start_time");
            final int _cursorIndexOfEndTime = a30.e(_cursor, "end_time");
            final int _cursorIndexOfTimeAvg = a30.e(_cursor, "time_avg");
            final BatteryReportItem _result;
            // Only the first row is read; an empty result gives null rather than an empty item.
            if (_cursor.moveToFirst()) {
                _result = new BatteryReportItem();
                _result.batteryId = _cursor.getInt(_cursorIndexOfId);
                _result.fromBatteryLevel = _cursor.getFloat(_cursorIndexOfFromBattery);
                _result.toBatteryLevel = _cursor.getFloat(_cursorIndexOfToBattery);
                // Text columns are null-checked because reading a null cell as a string is not
                // relied on; numeric columns are read directly.
                if (_cursor.isNull(_cursorIndexOfTemperature)) {
                    _result.temperatureLevel = null;
                } else {
                    _result.temperatureLevel = _cursor.getString(_cursorIndexOfTemperature);
                }
                _result.batteryRealtimeStatus = _cursor.getFloat(_cursorIndexOfRealTimeStatus);
                if (_cursor.isNull(_cursorIndexOfSpeed)) {
                    _result.batteryVoltage = null;
                } else {
                    _result.batteryVoltage = _cursor.getString(_cursorIndexOfSpeed);
                }
                if (_cursor.isNull(_cursorIndexOfBatteryHealth)) {
                    _result.batteryHealth = null;
                } else {
                    _result.batteryHealth = _cursor.getString(_cursorIndexOfBatteryHealth);
                }
                if (_cursor.isNull(_cursorIndexOfChargingType)) {
                    _result.batteryChargingType = null;
                } else {
                    _result.batteryChargingType = _cursor.getString(_cursorIndexOfChargingType);
                }
                if (_cursor.isNull(_cursorIndexOfBatteryCaptureStatus)) {
                    _result.batteryCaptureStatus = null;
                } else {
                    _result.batteryCaptureStatus = _cursor.getString(_cursorIndexOfBatteryCaptureStatus);
                }
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _result.date = null;
                } else {
                    _result.date = _cursor.getString(_cursorIndexOfDate);
                }
                if (_cursor.isNull(_cursorIndexOfStartTime)) {
                    _result.startTime = null;
                } else {
                    _result.startTime = _cursor.getString(_cursorIndexOfStartTime);
                }
                if (_cursor.isNull(_cursorIndexOfEndTime)) {
                    _result.endTime = null;
                } else {
                    _result.endTime = _cursor.getString(_cursorIndexOfEndTime);
                }
                if (_cursor.isNull(_cursorIndexOfTimeAvg)) {
                    _result.timeAvg = null;
                } else {
                    _result.timeAvg = _cursor.getString(_cursorIndexOfTimeAvg);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.h();
        }
    }

    @Override
    public LiveData<List<BatteryReportItem>> observeCompleted() {
        // The returned LiveData reruns this query whenever battery_history changes.
        final String _sql = "SELECT * FROM battery_history WHERE batteryCaptureStatus = 'completed' ORDER BY date AND start_time DESC";
        final d0_2 _statement = d0_2.c(_sql, 0);
        p_2 tracker = __db.e;
        String[] tableNames = {"battery_history"};
        // The query reruns on each invalidation, so the cursor is opened and closed inside each
        // run.
        Callable<List<BatteryReportItem>> computeFunction = new Callable<List<BatteryReportItem>>() {
            @Override
            public List<BatteryReportItem> call() throws Exception {
                final Cursor _cursor = com.bumptech.glide.manager.b_2.g(__db, _statement);
                try {
                    final int _cursorIndexOfId = a30.e(_cursor, "battery_id");
                    final int _cursorIndexOfFromBattery = a30.e(_cursor, "from_battery_level");
                    final int _cursorIndexOfToBattery = a30.e(_cursor, "to_battery_level");
                    final int _cursorIndexOfTemperature = a30.e(_cursor, "temperatureLevel");
                    final int _cursorIndexOfRealTimeStatus = a30.e(_cursor, "batteryRealtimeStatus");
                    final int _cursorIndexOfSpeed = a30.e(_cursor, "batteryVoltage");
                    final int _cursorIndexOfBatteryHealth = a30.e(_cursor, "batteryHealth");
                    final int _cursorIndexOfChargingType = a30.e(_cursor, "batteryChargingType");
                    final int _cursorIndexOfBatteryCaptureStatus = a30.e(_cursor, "batteryCaptureStatus");
                    final int _cursorIndexOfDate = a30.e(_cursor, "date");
                    final int _cursorIndexOfStartTime = a30.e(_cursor, "start_time");
                    final int _cursorIndexOfEndTime = a30.e(_cursor, "end_time");
                    final int _cursorIndexOfTimeAvg = a30.e(_cursor, "time_avg");
                    // The list is presized to the row count; no rows give an empty list, never
                    // null.
                    final List<BatteryReportItem> _result = new ArrayList<BatteryReportItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BatteryReportItem _item;
                        _item = new BatteryReportItem();
                        _item.batteryId = _cursor.getInt(_cursorIndexOfId);
                        _item.fromBatteryLevel = _cursor.getFloat(_cursorIndexOfFromBattery);
                        _item.toBatteryLevel = _cursor.getFloat(_cursorIndexOfToBattery);
                        if (_cursor.isNull(_cursorIndexOfTemperature)) {
                            _item.temperatureLevel = null;
                        } else {
                            _item.temperatureLevel = _cursor.getString(_cursorIndexOfTemperature);
                        }
                        _item.batteryRealtimeStatus = _cursor.getFloat(_cursorIndexOfRealTimeStatus);
                        if (_cursor.isNull(_cursorIndexOfSpeed)) {
                            _item.batteryVoltage = null;
                        } else {
                            _item.batteryVoltage = _cursor.getString(_cursorIndexOfSpeed);
                        }
                        if (_cursor.isNull(_cursorIndexOfBatteryHealth)) {
                            _item.batteryHealth = null;
                        } else {
                            _item.batteryHealth = _cursor.getString(_cursorIndexOfBatteryHealth);
                        }
                        if (_cursor.isNull(_cursorIndexOfChargingType)) {
                            _item.batteryChargingType = null;
                        } else {
                            _item.batteryChargingType = _cursor.getString(_cursorIndexOfChargingType);
                        }
                        if (_cursor.isNull(_cursorIndexOfBatteryCaptureStatus)) {
                            _item.batteryCaptureStatus = null;
                        } else {
                            _item.batteryCaptureStatus = _cursor.getString(_cursorIndexOfBatteryCaptureStatus);
                        }
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _item.date = null;
                        } else {
                            _item.date = _cursor.getString(_cursorIndexOfDate);
                        }
                        if (_cursor.isNull(_cursorIndexOfStartTime)) {
                            _item.startTime = null;
                        } else {
                            _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
                        }
                        if (_cursor.isNull(_cursorIndexOfEndTime)) {
                            _item.endTime = null;
                        } else {
                            _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
                        }
                        if (_cursor.isNull(_cursorIndexOfTimeAvg)) {
                            _item.timeAvg = null;
                        } else {
                            _item.timeAvg = _cursor.getString(_cursorIndexOfTimeAvg);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The statement is released only when this callable is collected, because the query
            // can run many times.
            @Override
            public void finalize() {
                _statement.h();
            }
        };
        n_2 container = tracker.j;
        // Names are resolved first so the check below sees the tracker's own table names.
        String[] resolvedTableNames = tracker.d(tableNames);
        // Every observed table has to be known to the invalidation tracker.
        for (String tableName : resolvedTableNames) {
            Map tableIds = tracker.d;
            // Lookup uses a lower-cased name with a fixed locale, so the match does not change
            // with the device language.
            String lowerName = tableName.toLowerCase(Locale.US);
            if (!tableIds.containsKey(lowerName)) {
                throw new IllegalArgumentException("There is no table with name " + tableName);
            }
        }
        return new h0_2<List<BatteryReportItem>>((b0_2) container.r, container, computeFunction, resolvedTableNames);
    }
}
