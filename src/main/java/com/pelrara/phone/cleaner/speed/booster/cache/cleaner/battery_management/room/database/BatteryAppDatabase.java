/*
 * Declares the abstract Room database for battery data with one accessor per DAO.
 * BatteryAppDatabase_Impl supplies the schema and DAOs, and INSTANCE holds a volatile static
 * instance slot.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.room.database;

import app.battery.BatteryHistoryDao;
import app.battery.PowerConsumptionDao;
import androidx.room.RoomDatabase;

public abstract class BatteryAppDatabase extends RoomDatabase {
    public static volatile BatteryAppDatabase INSTANCE;
    public static final Companion companion = new Companion();

    public abstract BatteryHistoryDao batteryDao();

    public abstract PowerConsumptionDao powerConsumptionDao();

    public static final class Companion {
    }
}
