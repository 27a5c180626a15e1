package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.batter_service_recievers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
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
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import model.BatteryReportItem;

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
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Before
    public void freshState() {
        BatteryAppDatabase.INSTANCE = null;
        BatteryReceiver.Companion.setLastChargeState(1);
    }

    private void battery(int plugged, int status, int level) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged).putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Blocking database reads run off the main thread, as the receiver's IO coroutines run them. */
    private static <T> T read(Callable<T> query) {
        try {
            return Executors.newSingleThreadExecutor().submit(query).get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The poll and the database writes run on their own threads; the main looper runs what they post. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void plugInThenUnplugLeavesOneCompletedSessionInTheReport() throws Exception {
        app.getSharedPreferences("battery_app", Context.MODE_PRIVATE).edit()
                .putBoolean("smart_charge_battery_noti", true).apply();
        shadowOf(app.getSystemService(BatteryManager.class))
                .setLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 500_000L);
        ServiceController<BatteryService> service = Robolectric.buildService(BatteryService.class).create();
        BatteryRepository repository = new BatteryRepository(app);

        battery(BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_STATUS_CHARGING, 40);
        BatteryReportItem[] started = new BatteryReportItem[1];
        await(() -> (started[0] = read(() -> repository.getByDate(today))) != null);
        assertNotNull(started[0]);
        assertEquals("AC Plugged", started[0].batteryChargingType);
        assertEquals("31.2 °C", started[0].temperatureLevel);
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(3411));

        battery(0, BatteryManager.BATTERY_STATUS_DISCHARGING, 80);
        await(() -> read(() -> repository.getByDate(today)) == null);

        BatteryReportActivity report = Robolectric.buildActivity(BatteryReportActivity.class).setup().get();
        RecyclerView list = report.binding.rvBatteryReport;
        await(() -> list.getAdapter() != null && report.getXAxisLabels().size() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertEquals("40.0%", ((TextView) row.findViewById(R.id.tv_item_from_status)).getText().toString());
        assertEquals("80.0%", ((TextView) row.findViewById(R.id.tv_item_to_status)).getText().toString());
        assertEquals("AC Plugged", ((TextView) row.findViewById(R.id.tv_item_charger_type)).getText().toString());
        service.destroy();
    }
}
