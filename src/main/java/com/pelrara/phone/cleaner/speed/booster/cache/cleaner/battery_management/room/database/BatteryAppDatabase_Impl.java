/*
 * Implements the battery database on Room. createOpenHelper builds a RoomOpenHelper whose delegate
 * creates, drops, opens and validates the battery_history and battery_power_consumption tables at
 * schema version 1, then hands it to the SQLite helper factory from the configuration. The
 * identity hash written into room_master_table is the same string passed to RoomOpenHelper, which
 * checks the stored hash when it opens the database. The invalidation tracker watches both tables,
 * and clearAllTables empties both in one transaction. Each DAO accessor creates its DAO once,
 * caches it in a volatile field and uses double-checked locking on this.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.room.database;

import app.battery.BatteryHistoryDao;
import app.battery.BatteryHistoryDaoImpl;
import app.battery.PowerConsumptionDao;
import app.battery.PowerConsumptionDaoImpl;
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

/**
 * Room database implementation for battery tracking and power consumption monitoring.
 */
public final class BatteryAppDatabase_Impl extends BatteryAppDatabase {
    /**
     * Volatile lets the unlocked null check in the accessors see a fully built DAO once another
     * thread has published it.
     */
    public volatile BatteryHistoryDaoImpl cachedBatteryDao;
    public volatile PowerConsumptionDaoImpl cachedPowerConsumptionDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 is the schema version RoomOpenHelper compares with the version stored in the file
        // to decide between create, migrate or plain open.
        RoomOpenHelper.Delegate callback = new RoomOpenHelper.Delegate(1) {
            /**
             * Creates the database schema.
             *
             * @param db database connection
             */
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {

                // Column names, types and NOT NULL flags here must stay identical to the expected
                // columns built in onValidateSchema, or validation fails on a freshly created database.
                db.execSQL("CREATE TABLE IF NOT EXISTS " +
                        "`battery_history` (" +
                        "`battery_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`from_battery_level` REAL NOT NULL, " +
                        "`to_battery_level` REAL NOT NULL, " +
                        "`temperatureLevel` TEXT, " +
                        "`batteryRealtimeStatus` REAL NOT NULL, " +
                        "`batteryVoltage` TEXT, " +
                        "`batteryHealth` TEXT, " +
                        "`batteryChargingType` TEXT, " +
                        "`batteryCaptureStatus` TEXT, " +
                        "`date` TEXT, " +
                        "`start_time` TEXT, " +
                        "`end_time` TEXT, " +
                        "`time_avg` TEXT" +
                        ")");

                db.execSQL("CREATE TABLE IF NOT EXISTS " +
                        "`battery_power_consumption` (" +
                        "`power_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`date` TEXT, " +
                        "`time` TEXT, " +
                        "`hour` TEXT, " +
                        "`energy` INTEGER" +
                        ")");

                // room_master_table is Room's bookkeeping table, so it is neither dropped by
                // dropAllTables nor tracked by the invalidation tracker.
                db.execSQL("CREATE TABLE IF NOT EXISTS " +
                        "room_master_table (" +
                        "id INTEGER PRIMARY KEY," +
                        "identity_hash TEXT" +
                        ")");

                db.execSQL("INSERT OR REPLACE INTO " +
                        "room_master_table (id,identity_hash) " +
                        "VALUES(42, 'e9853811db4e593de23318d855b25c86')");
            }

            /**
             * Drops all tables of the schema.
             *
             * @param db database connection
             */
            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {

                // Only the two entity tables are dropped, and room_master_table survives, so
                // createAllTables recreating it with IF NOT EXISTS stays harmless.
                db.execSQL("DROP TABLE IF EXISTS " +
                        "`battery_history`");

                db.execSQL("DROP TABLE IF EXISTS " +
                        "`battery_power_consumption`");

                // This loop calls no callback method. It only requires each registered entry to be
                // non-null, and a null entry throws NullPointerException.
                List<?> list = BatteryAppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(BatteryAppDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            /**
             * Called after the database has been created.
             *
             * @param db database connection
             */
            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                // As in dropAllTables, this loop calls no callback method and only rejects null
                // entries.
                List<?> list = BatteryAppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(BatteryAppDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            /**
             * Stores the opened database and notifies the registered callbacks.
             *
             * @param db database connection
             */
            @Override
            public final void onOpen(SupportSQLiteDatabase db) {

                // The connection is stored before internalInitInvalidationTracker(db) and before the callbacks run, so code they
                // trigger can already reach it.
                BatteryAppDatabase_Impl.this.mDatabase = db;
                BatteryAppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<?> list = BatteryAppDatabase_Impl.this.mCallbacks;
                if(list != null){
                    int size = list.size();
                    for(int i = 0; i < size; ++i){
                        // Every registered callback gets the same connection, in list order, after
                        // the tracker is initialised.
                        BatteryAppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            /**
             * Post-migration step; nothing to do.
             *
             */
            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            /**
             * Pre-migration step.
             *
             * @param db database connection
             */
            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before migration steps start.
                DBUtil.dropFtsSyncTriggers(db);
            }

            /**
             * Validates the existing tables against the expected schema.
             *
             * @param db database connection
             */
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {

                // The initial capacity of 13 equals the number of battery_history columns put
                // below.
                HashMap hashMap = new HashMap(13);

                // The arguments are column name, type affinity, notNull, primary-key position and
                // default value. Only battery_id has position 1 because it is the sole key, and
                // every other column has 0.
                TableInfo.Column batteryIdColumn = new TableInfo.Column("battery_id", "INTEGER", true, 1, null, 1);
                hashMap.put("battery_id", batteryIdColumn);
                hashMap.put("from_battery_level", new TableInfo.Column("from_battery_level", "REAL", true, 0, null, 1));
                hashMap.put("to_battery_level", new TableInfo.Column("to_battery_level", "REAL", true, 0, null, 1));
                hashMap.put("temperatureLevel", new TableInfo.Column("temperatureLevel", "TEXT", false, 0, null, 1));
                hashMap.put("batteryRealtimeStatus", new TableInfo.Column("batteryRealtimeStatus", "REAL", true, 0, null, 1));
                hashMap.put("batteryVoltage", new TableInfo.Column("batteryVoltage", "TEXT", false, 0, null, 1));
                hashMap.put("batteryHealth", new TableInfo.Column("batteryHealth", "TEXT", false, 0, null, 1));
                hashMap.put("batteryChargingType", new TableInfo.Column("batteryChargingType", "TEXT", false, 0, null, 1));
                hashMap.put("batteryCaptureStatus", new TableInfo.Column("batteryCaptureStatus", "TEXT", false, 0, null, 1));
                hashMap.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                hashMap.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0, null, 1));
                hashMap.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, null, 1));
                TableInfo.Column timeAvg = new TableInfo.Column("time_avg", "TEXT", false, 0, null, 1);
                hashMap.put("time_avg", timeAvg);

                // Together with emptySet2, this gives the expected foreign keys and indices for
                // battery_history, and neither table declares any.
                HashSet emptySet = new HashSet(0);

                HashSet emptySet2 = new HashSet(0);

                TableInfo batteryHistoryTableInfo = new TableInfo("battery_history", hashMap, emptySet, emptySet2);
                // TableInfo.read inspects the live table, so a missing table, a changed type or a
                // changed NOT NULL flag makes the comparison below fail.
                TableInfo existingBatteryHistoryTable = TableInfo.read(db, "battery_history");
                if (!batteryHistoryTableInfo.equals(existingBatteryHistoryTable)) {
                    // An invalid result makes RoomOpenHelper abort the open and report this
                    // Expected/Found text. The power table is then never checked.
                    return new RoomOpenHelper.ValidationResult(false, "battery_history(com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.room.model.Battery).\n Expected:\n" + batteryHistoryTableInfo + "\n Found:\n" + existingBatteryHistoryTable);
                }

                // The capacity of 5 matches the five battery_power_consumption columns.
                HashMap hashMap2 = new HashMap(5);

                hashMap2.put("power_id", new TableInfo.Column("power_id", "INTEGER", true, 1, null, 1));
                hashMap2.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                hashMap2.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, 1));
                hashMap2.put("hour", new TableInfo.Column("hour", "TEXT", false, 0, null, 1));
                TableInfo.Column energyColumn = new TableInfo.Column("energy", "INTEGER", false, 0, null, 1);
                hashMap2.put("energy", energyColumn);

                HashSet emptySet3 = new HashSet(0);

                HashSet emptySet4 = new HashSet(0);

                // Like the history table, the power table expects no foreign keys and no indices,
                // so both sets are empty.
                TableInfo powerConsumptionTableInfo = new TableInfo("battery_power_consumption", hashMap2, emptySet3, emptySet4);
                TableInfo existingPowerConsumptionTable = TableInfo.read(db, "battery_power_consumption");
                if (!powerConsumptionTableInfo.equals(existingPowerConsumptionTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "battery_power_consumption(com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.room.model.BatteryPower).\n Expected:\n" + powerConsumptionTableInfo + "\n Found:\n" + existingPowerConsumptionTable);
                }
                // It is reached only when both live tables match their expected definitions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // The first string is the identity hash checked against room_master_table, and the second
        // is the legacy hash RoomOpenHelper also accepts.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, callback, "e9853811db4e593de23318d855b25c86", "f25a5df6450a5d0e8bd0c692c7f93cd2");

        // Builds the open-helper configuration from the context, name and factory held in config;
        // the factory in config.sqliteOpenHelperFactory creates the helper.
        SupportSQLiteOpenHelper.Configuration.Builder sqLiteOpenHelperBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        sqLiteOpenHelperBuilder.name(config.name);
        sqLiteOpenHelperBuilder.callback(openHelper);
        // The factory-made helper calls back into openHelper, which routes create, upgrade and
        // open events to the delegate above.
        return config.sqliteOpenHelperFactory.create(sqLiteOpenHelperBuilder.build());
    }

    /**
     * Returns the type converters required by each DAO.
     *
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Neither DAO uses type converters, so each DAO interface maps to an empty list.
        HashMap hashReferenceData = new HashMap();
        hashReferenceData.put(BatteryHistoryDao.class, Collections.emptyList());
        hashReferenceData.put(PowerConsumptionDao.class, Collections.emptyList());
        return hashReferenceData;
    }

    /**
     * Creates the invalidation tracker for the database tables.
     *
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps are the shadow-table and view mappings. With none present, only the
        // two listed tables are tracked for change notifications.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "battery_history", "battery_power_consumption");
    }

    /**
     * Deletes every row of both tables in one transaction.
     */
    @Override
    public final void clearAllTables() {
        // This throws on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread();
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `battery_history`");
            db.execSQL("DELETE FROM `battery_power_consumption`");
            // It is marked successful only after both deletes. If either throws, endTransaction in
            // finally rolls both back, so the tables are never left half cleared.
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /**
     * Returns the automatic migrations; there are none.
     *
     */
    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // Passing an empty array yields an empty list, so Room applies no automatic migrations.
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Returns the required automatic migration specs; there are none.
     *
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // It is returned empty because no automatic migration needs a spec.
        HashSet autoMigrationSpecs = new HashSet();
        return autoMigrationSpecs;
    }

    /**
     * Lazily creates the battery history DAO.
     *
     */
    @Override
    public final BatteryHistoryDao batteryDao() {
        // This is the fast path with no lock once the DAO exists.
        if(cachedBatteryDao != null){
            return cachedBatteryDao;
        }
        synchronized(this){
            // This second check inside the lock makes threads that raced past the first check
            // share one BatteryHistoryDaoImpl instead of each creating its own.
            if(cachedBatteryDao == null){
                cachedBatteryDao = new BatteryHistoryDaoImpl(this);
            }
            return cachedBatteryDao;
        }
    }

    /**
     * Lazily creates the power consumption DAO.
     *
     */
    @Override
    public final PowerConsumptionDao powerConsumptionDao() {
        // Power consumption uses the same double-checked pattern as batteryDao, on its own cached
        // field.
        if(cachedPowerConsumptionDao != null){
            return cachedPowerConsumptionDao;
        }
        synchronized(this){
            if(cachedPowerConsumptionDao == null){
                // Created at most once per database instance, because of the re-check under the
                // lock on this.
                cachedPowerConsumptionDao = new PowerConsumptionDaoImpl(this);
            }
            return cachedPowerConsumptionDao;
        }
    }
}
