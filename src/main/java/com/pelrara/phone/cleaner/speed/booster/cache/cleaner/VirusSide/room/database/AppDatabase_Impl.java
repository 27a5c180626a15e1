/*
 * Concrete Room database behind AppDatabase, for schema version 1 with the single malware_table.
 * Its open helper creates the tables and forwards open events to registered callbacks. When it
 * opens an existing file, it checks that malware_table has exactly the expected columns and key,
 * and Room also checks the stored identity hash against the one given here. malwareDao lazily
 * builds a single MalwareDao_Impl, the invalidation tracker watches malware_table, and
 * clearAllTables empties that table in one transaction.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.room.database;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.room.dao.MalwareDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.room.dao.MalwareDao;

@SuppressWarnings({"deprecation", "unchecked", "rawtypes"})
public final class AppDatabase_Impl extends AppDatabase {
    // Volatile so the unlocked read in malwareDao sees a fully built DAO published by another
    // thread.
    public volatile MalwareDao_Impl malwareDaoHolder;
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                final SupportSQLiteDatabase _db = db;
                // sha256 is the non-null primary key, so each hash appears at most once; Package
                // and MalFamily may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `malware_table` (`Package` TEXT, `MalFamily` TEXT, `sha256` TEXT NOT NULL, PRIMARY KEY(`sha256`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room records the identity hash of this schema here. On later opens, it compares
                // the stored value with the one passed to RoomOpenHelper.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7ec4caa73b927cf30aaed33df040ae87')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                final SupportSQLiteDatabase _db = db;
                _db.execSQL("DROP TABLE IF EXISTS `malware_table`");
                // Each registered callback is only null-checked here: a null entry throws
                // NullPointerException, and none of the callbacks is invoked.
                final List _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                final List _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // The database reference must be stored before the invalidation tracker is set up
                // on it.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                final List _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // FTS sync triggers are dropped before any migration; this schema has no FTS
                // tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsMalwareTable = new HashMap<String, TableInfo.Column>(3);
                // Column arguments are name, type affinity, not-null flag, primary-key position,
                // default value and how the column was created. Position 0 means the column is not
                // part of the key.
                _columnsMalwareTable.put("Package", new TableInfo.Column("Package", "TEXT", false, 0, null, 1));
                _columnsMalwareTable.put("MalFamily", new TableInfo.Column("MalFamily", "TEXT", false, 0, null, 1));
                // sha256 is not null and first in the primary key, matching the CREATE TABLE
                // statement above.
                _columnsMalwareTable.put("sha256", new TableInfo.Column("sha256", "TEXT", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMalwareTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMalwareTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMalwareTable = new TableInfo("malware_table", _columnsMalwareTable, _foreignKeysMalwareTable, _indicesMalwareTable);
                final TableInfo _existingMalwareTable = TableInfo.read(db, "malware_table");
                // TableInfo.read reads the actual schema from the file. Any difference, such as a
                // changed type or key, fails validation, and the message shows both versions.
                if (!_infoMalwareTable.equals(_existingMalwareTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "malware_table(com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.room.model.malware_table).\n"
                            + " Expected:\n" + _infoMalwareTable + "\n"
                            + " Found:\n" + _existingMalwareTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7ec4caa73b927cf30aaed33df040ae87", "e1da65c05733fd0b0839cdd7221bf0b9");
        // The helper factory from the configuration builds the real SQLite helper under the
        // configured name, with the Room callback above attached.
        final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _builder.name(config.name);
        _builder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _finalConfig = _builder.build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_finalConfig);
        return _helper;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // MalwareDao needs no type converters.
        _typeConvertersMap.put(MalwareDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only malware_table is observed; there are no FTS shadow tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "malware_table");
    }


    @Override
    public final List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Version 1 has no automatic migrations.
        final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecs;
    }

    @Override
    public final void clearAllTables() {
        // Fails on the main thread, since the builder in AppDatabase does not allow main-thread
        // queries.
        assertNotMainThread();
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the change back.
        try {
            _db.execSQL("DELETE FROM `malware_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final MalwareDao malwareDao() {
        // Fast path without a lock once the DAO exists.
        if (malwareDaoHolder != null) {
            return malwareDaoHolder;
        } else {
            synchronized(this) {
                // Rechecked under the lock so that two threads racing past the first check still
                // create only one DAO.
                if(malwareDaoHolder == null) {
                    malwareDaoHolder = new MalwareDao_Impl(this);
                }
                return malwareDaoHolder;
            }
        }
    }
}
