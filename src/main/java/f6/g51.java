package f6;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import models.MalwareRecord;
import ra.MalwareDao;

/**
 * The malware DAO over malware_table, in the form Room generates it.
 */
public final class g51 implements MalwareDao {
    public final RoomDatabase __db;

    /**
     * The database passes a number as well (AppDatabase_Impl.malwareDao); the queries do not use
     * it.
     */
    public g51(RoomDatabase __db, int kind) {
        this.__db = __db;
    }

    @Override
    public List<MalwareRecord> getAll() {
        final String _sql = "SELECT * FROM malware_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "Package");
            final int _cursorIndexOfMalFamily = CursorUtil.getColumnIndexOrThrow(_cursor, "MalFamily");
            final int _cursorIndexOfSha256 = CursorUtil.getColumnIndexOrThrow(_cursor, "sha256");
            final List<MalwareRecord> _result = new ArrayList<MalwareRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MalwareRecord _item = new MalwareRecord();
                _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
                _item.malFamily = _cursor.getString(_cursorIndexOfMalFamily);
                _item.sha256 = _cursor.getString(_cursorIndexOfSha256);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
