/*
 * Drives the charge tracking service with sticky ACTION_BATTERY_CHANGED broadcasts and checks what
 * reaches the battery database and the report screen. Each test starts the service, sends plug or
 * unplug broadcasts, then polls the database from a worker thread while idling the main looper,
 * because the writes run on other threads and post their results back. Before each test the
 * database singleton and the receiver's static last charge state are reset; after it the service
 * is destroyed and the default time zone restored. clockShows moves the default time zone so local
 * time reads a chosen hour without any real time passing.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.batter_service_recievers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.battery.repository.BatteryRepository;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.BatteryReportActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.room.database.BatteryAppDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import model.BatteryReportItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Charge tracking: the battery broadcasts of one charge make one completed session in the report. */
@RunWith(RobolectricTestRunner.class)
public class BatteryReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Formatted when the test instance is built, in the real default zone, before any test shifts
     * it.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Before
    public void freshState() {
        // Cleared so that the next database access builds a new database, rather than one a
        // previous test wrote to.
        BatteryAppDatabase.INSTANCE = null;
        // The last charge state sits in the receiver's companion object and outlives each test, so
        // every test begins from the same value.
        BatteryReceiver.Companion.setLastChargeState(1);
    }

    private final TimeZone zone = TimeZone.getDefault();

    private ServiceController<BatteryService> service;

    private BatteryRepository startService() {
        service = Robolectric.buildService(BatteryService.class).create();
        return new BatteryRepository(app);
    }

    /** A receiver's timer left running would take the next test's plug or unplug. */
    @After
    public void stopSamplingAndRestoreZone() {
        // Destroying the service stops its sampling timer, which would otherwise keep writing
        // during the next test.
        service.destroy();
        TimeZone.setDefault(zone);
    }

    /** A time zone in which the clock now shows this time of day (hours, minutes). */
    private static void clockShows(int hours, int minutes) {
        // Example: if UTC now reads 10:00 and the target is 23:34, the difference is 13 h 34 min;
        // adding 12 h gives 25 h 34 min, which wraps to 1 h 34 min, and taking 12 h away gives -10
        // h 26 min, so local time reads 23:34 on the day before.
        long day = TimeUnit.DAYS.toMillis(1);
        long offset = Math.floorMod(TimeUnit.HOURS.toMillis(hours) + TimeUnit.MINUTES.toMillis(minutes)
                - System.currentTimeMillis() % day + day / 2, day) - day / 2;
        // floorMod keeps the offset between -12 h and +12 h, which fits in an int in milliseconds.
        TimeZone.setDefault(new SimpleTimeZone((int) offset, "Test"));
    }

    /** The first column of the first row of a query on the battery database. */
    private static String first(BatteryRepository repository, String sql) {
        return read(() -> {
            // try-with-resources closes the cursor. An empty result gives null, which the await
            // conditions read as not yet written.
            try (Cursor c = repository.getDatabase().getOpenHelper().getReadableDatabase().query(sql)) {
                return c.moveToFirst() ? c.getString(0) : null;
            }
        });
    }

    /**
     * Scale 100 makes level a percentage. The temperature extra is in tenths of a degree, so 312
     * is shown as 31.2 °C.
     */
    private void battery(int plugged, int status, int level) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged).putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD));
        // Idling the main looper runs the receiver's onReceive for this broadcast before the
        // method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Blocking database reads run off the main thread, as the receiver's IO coroutines run them. */
    private static <T> T read(Callable<T> query) {
        try {
            // Any failure, including the ten-second timeout, becomes an AssertionError that
            // carries the cause, so the test fails at this point.
            return Executors.newSingleThreadExecutor().submit(query).get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The poll and the database writes run on their own threads; the main looper runs what they post. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about ten seconds. It returns quietly when the limit is
        // reached, so the assertion that follows is what reports the failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void plugInThenUnplugLeavesOneCompletedSessionInTheReport() throws Exception {
        // With this flag on, plugging in posts notification 3411, which the test checks below.
        app.getSharedPreferences("battery_app", Context.MODE_PRIVATE).edit()
                .putBoolean("smart_charge_battery_noti", true).apply();
        shadowOf(app.getSystemService(BatteryManager.class))
                .setLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 500_000L);
        BatteryRepository repository = startService();

        battery(BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_STATUS_CHARGING, 40);
        BatteryReportItem[] started = new BatteryReportItem[1];
        // The one-slot array lets the lambda keep the row it found, so it can be checked after the
        // wait.
        await(() -> (started[0] = read(() -> repository.getByDate(today))) != null);
        assertNotNull(started[0]);
        assertEquals("AC Plugged", started[0].batteryChargingType);
        assertEquals("31.2 °C", started[0].temperatureLevel);
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(3411));

        battery(0, BatteryManager.BATTERY_STATUS_DISCHARGING, 80);
        // The test expects today's open row to be gone once the unplug completes the session, so
        // the wait is for getByDate to return null.
        await(() -> read(() -> repository.getByDate(today)) == null);

        BatteryReportActivity report = Robolectric.buildActivity(BatteryReportActivity.class).setup().get();
        RecyclerView list = report.binding.rvBatteryReport;
        // The report is treated as loaded once its adapter is set and the chart has one x-axis
        // label, one per stored session.
        await(() -> list.getAdapter() != null && report.getXAxisLabels().size() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // A measure and layout pass makes the RecyclerView create its row views; without it
        // getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("40.0%", ((TextView) row.findViewById(R.id.tv_item_from_status)).getText().toString());
        assertEquals("80.0%", ((TextView) row.findViewById(R.id.tv_item_to_status)).getText().toString());
        assertEquals("AC Plugged", ((TextView) row.findViewById(R.id.tv_item_charger_type)).getText().toString());
    }

    /** Read with its date and in 24-hour time, a session from 23:34 to 0:34 lasts one hour. */
    @Test
    public void aChargeAcrossMidnightLastsOneHour() throws Exception {
        BatteryRepository repository = startService();
        // The date is taken after the shift, so it names the day on which the plug-in is stored.
        clockShows(23, 34);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        battery(BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_STATUS_CHARGING, 40);
        await(() -> read(() -> repository.getByDate(date)) != null);
        // Raising the raw offset by 3,600,000 ms moves the clock from 23:34 to 0:34 on the next
        // day; only the date separates the two times.
        TimeZone.setDefault(new SimpleTimeZone(TimeZone.getDefault().getRawOffset() + 3_600_000, "Test"));
        battery(0, BatteryManager.BATTERY_STATUS_DISCHARGING, 60);
        // A row appears in battery_history only after the unplug has saved the finished session.
        await(() -> first(repository, "SELECT time_avg FROM battery_history") != null);

        String duration = first(repository, "SELECT time_avg FROM battery_history");
        // Passing the text as the message shows the real value on failure. Seconds are left
        // unchecked because real seconds pass during the test.
        assertTrue(duration, duration.startsWith("1 hours:0 minutes:"));
    }

    @Test
    public void repeatedBroadcastsStillGiveOneSamplePerPeriod() throws Exception {
        BatteryRepository repository = startService();
        // Five discharging broadcasts, levels 50 to 54, each handled before the next is sent.
        for (int level = 50; level < 55; level++) {
            battery(0, BatteryManager.BATTERY_STATUS_DISCHARGING, level);
        }
        String samples = "SELECT COUNT(*) FROM battery_power_consumption";
        await(() -> !"0".equals(first(repository, samples)));
        // Well inside the 5 s period: every further timer would have written its own first sample by now.
        Thread.sleep(1000);
        // One row means the repeated broadcasts started only one sampling timer between them.
        assertEquals("1", first(repository, samples));
    }
}
