/*
 * Implements BatteryHistoryDao with Room over the battery_history table. insertHistory writes rows
 * through the insertion adapter inside a coroutine transaction. findByDate looks up rows whose
 * status is activated. updateCompleted sets status, end level, end time and average in one
 * statement. observeCompleted reads completed rows back as a LiveData list that is recomputed when
 * the table changes. Both readers map the same thirteen columns onto BatteryReportItem and turn
 * SQL NULL into null for the string fields; updateCompleted and findByDate refuse to run from
 * inside a suspending transaction.
 */
package app.battery;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.CoroutinesRoom;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.BatteryReportItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BatteryHistoryDaoImpl implements BatteryHistoryDao {
    /**
     * Database behind every call here: it opens the transactions, runs the queries and supplies
     * the invalidation tracker that drives observeCompleted.
     */
    public final RoomDatabase __db;

    /**
     * Binds a whole BatteryReportItem into the INSERT OR IGNORE statement; only insertHistory uses
     * it.
     */
    public final BatteryHistoryInsertAdapter __insertionAdapterOfBatteryReportItem;

    /**
     * Holds one reusable UPDATE statement; each acquire in updateCompleted must be paired with a
     * release so the cached statement can be handed out again.
     */
    public final BatteryHistoryUpdateAdapter __updateAdapterOfBatteryReportItem;

    /**
     * Each adapter is built on the same database as the DAO, so the statements they run take part
     * in the transactions this class opens.
     */
    public BatteryHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBatteryReportItem = new BatteryHistoryInsertAdapter(__db);
        // The delete adapter is created but never kept.
        new BatteryHistoryDeleteAdapter(__db);
        this.__updateAdapterOfBatteryReportItem = new BatteryHistoryUpdateAdapter(__db);
    }

    /**
     * Suspending insert in continuation-passing form: CoroutinesRoom.execute runs the callable as
     * a transaction on Room's executor. The returned Object is either Unit or the marker telling
     * the coroutine to wait for completion.
     */
    @Override
    public Object insertHistory(BatteryReportItem history, Continuation<? super Unit> cont) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // setTransactionSuccessful comes after the insert and before endTransaction. If
                // insert throws, the flag is never set and endTransaction rolls back. A row
                // skipped by INSERT OR IGNORE still commits normally.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfBatteryReportItem.insert(history);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, cont);
    }

    /**
     * Marks the row whose battery_id equals batteryId as completed and records its ending level,
     * end time and average. Runs on the calling thread and returns the count of changed rows: 1 on
     * a match, 0 when no row has that id.
     */
    @Override
    public int updateCompleted(float toBattery, String endTime, String timeAvg,
                               int batteryId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = __updateAdapterOfBatteryReportItem.acquire();
        int _argIndex = 1;
        // Placeholder order follows the UPDATE text: status, to_battery_level, end_time, time_avg,
        // then the id in the WHERE clause. The status is always the literal completed, which is
        // exactly what observeCompleted filters on.
        stmt.bindString(_argIndex, "completed");
        _argIndex = 2;
        // The float is widened to double for binding; for example 80.5f binds as 80.5.
        stmt.bindDouble(_argIndex, toBattery);
        _argIndex = 3;
        // endTime and timeAvg must be non-null: unlike the insert adapter there is no bindNull
        // fallback, and bindString does not accept null.
        stmt.bindString(_argIndex, endTime);
        _argIndex = 4;
        stmt.bindString(_argIndex, timeAvg);
        _argIndex = 5;
        stmt.bindLong(_argIndex, batteryId);
        __db.beginTransaction();
        try {
            final int _result = stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // endTransaction runs first to commit or roll back, then the statement goes back to
            // the adapter even when executeUpdateDelete threw.
            __updateAdapterOfBatteryReportItem.release(stmt);
        }
    }

    /**
     * Returns the activated row for the given date with the smallest battery_id, or null if none
     * matches. For example, if ids 4 and 9 are both activated on that date, the item for id 4
     * comes back. Each call builds a new object, detached from the cursor.
     */
    @Override
    public BatteryReportItem findByDate(String date) {
        final String _sql = "SELECT * FROM battery_history WHERE date=? AND batteryCaptureStatus=? ORDER BY battery_id LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, date);
        _argIndex = 2;
        // The status is fixed to activated, so completed rows for the same date are never returned
        // here.
        _statement.bindString(_argIndex, "activated");
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Column positions are looked up by name once per query; a missing column throws
            // IllegalArgumentException instead of silently reading the wrong slot.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_id");
            final int _cursorIndexOfFromBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "from_battery_level");
            final int _cursorIndexOfToBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "to_battery_level");
            final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureLevel");
            final int _cursorIndexOfRealTimeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryRealtimeStatus");
            final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryVoltage");
            final int _cursorIndexOfBatteryHealth = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryHealth");
            final int _cursorIndexOfChargingType = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryChargingType");
            final int _cursorIndexOfBatteryCaptureStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCaptureStatus");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfTimeAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "time_avg");
            final BatteryReportItem _result;
            // moveToFirst is false on an empty cursor, and that is the only path that yields null.
            if (_cursor.moveToFirst()) {
                _result = new BatteryReportItem();
                _result.batteryId = _cursor.getInt(_cursorIndexOfId);
                _result.fromBatteryLevel = _cursor.getFloat(_cursorIndexOfFromBattery);
                _result.toBatteryLevel = _cursor.getFloat(_cursorIndexOfToBattery);
                // Only the string fields are null-checked; id, both levels and realtime status are
                // read straight into numeric fields.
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
            // Cursor and pooled statement are both freed in finally, so an exception during
            // mapping leaks neither.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The LiveData re-runs the query after each invalidation of battery_history and delivers the
     * whole completed list again, not just the changed rows.
     */
    @Override
    public LiveData<List<BatteryReportItem>> observeCompleted() {
        // Newest date first, and within a date the latest start_time first; both columns compare
        // as stored values, so their text format decides the order.
        final String _sql = "SELECT * FROM battery_history WHERE batteryCaptureStatus = 'completed' ORDER BY date DESC, start_time DESC";
        // No arguments are bound because the status filter is written into the SQL text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        InvalidationTracker tracker = __db.getInvalidationTracker();
        String[] tableNames = {"battery_history"};
        // The LiveData keeps this callable and calls it again on every refresh, so each call
        // builds a fresh list from a fresh cursor.
        Callable<List<BatteryReportItem>> computeFunction = new Callable<List<BatteryReportItem>>() {
            @Override
            public List<BatteryReportItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_id");
                    final int _cursorIndexOfFromBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "from_battery_level");
                    final int _cursorIndexOfToBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "to_battery_level");
                    final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureLevel");
                    final int _cursorIndexOfRealTimeStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryRealtimeStatus");
                    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryVoltage");
                    final int _cursorIndexOfBatteryHealth = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryHealth");
                    final int _cursorIndexOfChargingType = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryChargingType");
                    final int _cursorIndexOfBatteryCaptureStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "batteryCaptureStatus");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
                    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
                    final int _cursorIndexOfTimeAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "time_avg");
                    // Capacity is preset to the row count; an empty table yields an empty list,
                    // never null.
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
                    // Only the cursor is closed per refresh; the statement must stay usable for
                    // the next one.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the statement to its pool only once the callable is garbage-collected,
                // when no further refresh can use it.
                _statement.release();
            }
        };
        // The tracker checks that every observed table is known to it.
        return tracker.createLiveData(tableNames, false, computeFunction);
    }
}
