/*
 * Checks that a malware row written with raw SQL through the database's open helper comes back
 * from the DAO's getAll, with its package, family and hash in the MalwareRecord fields. The insert
 * and the read run as one task on a single-thread executor, so the read always follows the write,
 * and the test gives up after ten seconds. After each test the singleton database is closed and
 * its static instance cleared, so the next test builds a new one.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.room.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.room.model.MalwareRecord;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The malware database as the virus scan reads it. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @After
    public void close() {
        io.shutdownNow();
        // Close before clearing the field: once the field is null, nothing here can reach the open
        // database to close it.
        AppDatabase.instance.close();
        // A null instance makes the next getINSTANCE call build a new database.
        AppDatabase.instance = null;
    }

    @Test
    public void malwareRecordIsLookedUp() throws Exception {
        AppDatabase db = AppDatabase.getINSTANCE(RuntimeEnvironment.getApplication());
        List<MalwareRecord> records = io.submit(() -> {
            db.getOpenHelper().getWritableDatabase().execSQL(
                    "INSERT INTO malware_table (Package, MalFamily, sha256) VALUES (?, ?, ?)",
                    new Object[] {"com.example.bad", "Trojan", "9f86d081"});
            // Runs in the same task as the insert, so the new row is always visible to it.
            return db.malwareDao().getAll();
        }).get(10, TimeUnit.SECONDS);

        // The shipped signature table, and the row added to it.
        assertTrue(records.size() > 1);
        // findFirst().get() throws NoSuchElementException when no row has that package, which
        // fails the test.
        MalwareRecord bad = records.stream().filter(r -> "com.example.bad".equals(r.packageName)).findFirst().get();
        assertEquals("Trojan", bad.malFamily);
        assertEquals("9f86d081", bad.sha256);
    }
}
