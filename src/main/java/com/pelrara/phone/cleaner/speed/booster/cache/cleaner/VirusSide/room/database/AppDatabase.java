package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.room.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.room.dao.MalwareDao;

/**
 * Room database that exposes the malware DAO.
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * volatile so a singleton written on one thread is seen fully by others.
     */
    public static volatile AppDatabase instance;

    public abstract MalwareDao malwareDao();

    /**
     * Returns the one database of the app, built on the first call from the signature table that
     * ships in assets/malware_database.db.
     */
    public static AppDatabase getINSTANCE(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context, AppDatabase.class, "malware_database").createFromAsset("malware_database.db").build();
                }
            }
        }
        return instance;
    }

}
