/*
 * Tests the history and power DAOs against a Room database file named battery_db, which is opened
 * before each test and closed after it. Every DAO call runs on one IO thread through io. Suspend
 * inserts are wrapped in runBlocking, and LiveData queries are read by observe.
 */
package app.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.Room;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.room.database.BatteryAppDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import model.BatteryReportItem;
import model.HourlyAverage;
import model.PowerConsumption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The battery database's DAOs, as the charge tracking and the report use them. */
@RunWith(RobolectricTestRunner.class)
public class BatteryDaoTest {
    /**
     * A single thread runs the DAO calls one after another, in the order the test submits them.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private BatteryAppDatabase db;

    @Before
    public void open() {
        // allowMainThreadQueries is not set, so Room rejects blocking queries on the main thread;
        // that is why every DAO call goes through io.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), BatteryAppDatabase.class, "battery_db").build();
    }

    @After
    public void close() {
        io.shutdownNow();
        db.close();
    }

    /** Blocking DAO calls run off the main thread, as the app's IO coroutines run them. */
    private <T> T io(Callable<T> work) throws Exception {
        // Waits at most ten seconds. A failure inside the work is rethrown wrapped in
        // ExecutionException, and an overrun throws TimeoutException; either one fails the test.
        return io.submit(work).get(10, TimeUnit.SECONDS);
    }

    private void plugIn(String date, String startTime, float level) throws Exception {
        BatteryReportItem item = new BatteryReportItem();
        item.date = date;
        item.startTime = startTime;
        item.fromBatteryLevel = level;
        item.batteryCaptureStatus = "activated";
        // insertHistory is a suspend function, so from Java it takes the continuation that
        // runBlocking supplies, and runBlocking blocks the IO thread until the insert ends.
        io(() -> BuildersKt.<Unit>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> db.batteryDao().insertHistory(item, cont)));
    }

    private void sample(String hour, Long energy) throws Exception {
        PowerConsumption power = new PowerConsumption();
        power.date = "2024-05-01";
        power.hour = hour;
        power.energy = energy;
        io(() -> BuildersKt.<Unit>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> db.powerConsumptionDao().insertPower(power, cont)));
    }

    /**
     * Observing forever makes the LiveData active, which starts Room's query. The loop sleeps and
     * runs the main looper, where the value is delivered, until the value is non-null or ten
     * seconds pass; after a timeout it returns null.
     */
    private static <T> T observe(LiveData<T> live) throws InterruptedException {
        Observer<T> observer = value -> { };
        live.observeForever(observer);
        long deadline = System.currentTimeMillis() + 10_000;
        while (live.getValue() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        live.removeObserver(observer);
        return live.getValue();
    }

    @Test
    public void chargeSessionsStartedAndCompletedAreListed() throws Exception {
        BatteryHistoryDao dao = db.batteryDao();
        plugIn("2024-05-01", "10:00:00", 20f);
        plugIn("2024-05-02", "09:00:00", 40f);
        plugIn("2024-05-02", "11:00:00", 60f);

        BatteryReportItem first = io(() -> dao.findByDate("2024-05-01"));
        // Exactly one row is changed: the session found for the first date.
        assertEquals(1, (int) io(() -> dao.updateCompleted(80f, "11:00:00", "1 hr", first.batteryId)));
        // A completed session is no longer found; of two open ones the first started is.
        assertNull(io(() -> dao.findByDate("2024-05-01")));
        BatteryReportItem second = io(() -> dao.findByDate("2024-05-02"));
        assertEquals("09:00:00", second.startTime);
        io(() -> dao.updateCompleted(90f, "10:30:00", "1 hr 30 min", second.batteryId));

        // The latest date and start time come first.
        List<BatteryReportItem> history = observe(dao.observeCompleted());
        // The third session is still open, so only the two completed sessions are listed.
        assertEquals(2, history.size());
        assertEquals(second.batteryId, history.get(0).batteryId);
        BatteryReportItem done = history.get(1);
        assertEquals(first.batteryId, done.batteryId);
        assertEquals("completed", done.batteryCaptureStatus);
        assertEquals(20f, done.fromBatteryLevel, 0f);
        assertEquals(80f, done.toBatteryLevel, 0f);
        assertEquals("10:00:00", done.startTime);
        assertEquals("11:00:00", done.endTime);
        assertEquals("1 hr", done.timeAvg);
    }

    @Test
    public void hourlyAveragesLeaveOutSamplesWithoutEnergy() throws Exception {
        // The expected results: hour 9 averages 100 and 300 to 200, leaving out its 0. Hour 10
        // keeps only 50, leaving out the null. Hour 11 has nothing but a 0, so it gets no entry at
        // all.
        sample("9", 100L);
        sample("9", 300L);
        sample("9", 0L);
        sample("10", 50L);
        sample("10", null);
        sample("11", 0L);

        Map<Integer, Float> averages = new HashMap<>();
        for (HourlyAverage average : io(() -> db.powerConsumptionDao().getHourlyAverages("2024-05-01"))) {
            averages.put(average.hour, average.average);
        }
        Map<Integer, Float> expected = new HashMap<>();
        expected.put(9, 200f);
        expected.put(10, 50f);
        assertEquals(expected, averages);
    }
}
