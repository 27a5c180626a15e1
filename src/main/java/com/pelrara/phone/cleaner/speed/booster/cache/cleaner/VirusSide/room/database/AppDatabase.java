package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.room.database;

import task.b0_2;

import ra.MalwareDao;

/**
 * Room database that exposes the malware DAO.
 */
public abstract class AppDatabase extends b0_2 {

    /**
     * volatile so a singleton written on one thread is seen fully by others.
     */
    public static volatile AppDatabase instance;

    public abstract MalwareDao malwareDao();

}
