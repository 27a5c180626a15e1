/*
 * Opens the battery hub under Robolectric, taps each tile and checks which activity starts next
 * and whether the hub finishes; it also checks that opening the hub starts the charge tracking
 * service. AdConfig's static counters are zeroed before each test so that no interstitial is due,
 * except where a test sets them itself.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.batter_service_recievers.BatteryService;

import config.AdConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The battery hub: its tiles open their screens, and it starts the charge tracking service. */
@RunWith(RobolectricTestRunner.class)
public class BatteryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noAdDue() {
        // These counters are static and carry over between tests, so each test sets them again.
        AdConfig.interstitialCount = 0;
        AdConfig.clickCount = 0;
        AdConfig.clickThreshold = 0;
    }

    /** Taps a tile on a new hub and returns the screen it starts; the hub stays only for the report. */
    private String open(int tile, boolean hubStays) {
        // A new hub for each tap means its shadow's queue of started activities holds only the
        // intent from this tap.
        Activity hub = Robolectric.buildActivity(BatteryActivity.class).setup().get();
        hub.findViewById(tile).performClick();
        // Only the report tile leaves the hub running; the other tiles finish it.
        assertEquals(!hubStays, hub.isFinishing());
        return shadowOf(hub).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tilesOpenTheirScreens() {
        assertEquals(BatteryReportActivity.class.getName(), open(R.id.linear_battery_report, true));
        assertEquals(BatteryPowerSaveActivity.class.getName(), open(R.id.linear_power_save, false));
        assertEquals(SuperChargingActivity.class.getName(), open(R.id.linear_super_charging, false));
        assertEquals(SmartChargeActivity.class.getName(), open(R.id.linear_fast_charging, false));
        // With the smart charge flag on, the same tile opens the detail screen instead of the
        // setup screen.
        app.getSharedPreferences("battery_app", Context.MODE_PRIVATE).edit()
                .putBoolean("smart_charge_battery_noti", true).apply();
        assertEquals(SmartChargingDetailActivity.class.getName(), open(R.id.linear_fast_charging, false));
        // Five calls to open, each a tap on the hub, raise the count from 0 to 5.
        assertEquals(5, AdConfig.clickCount);
    }

    @Test
    public void featureOpensAfterTheAdStepWhenAnAdIsDue() {
        // An interstitial count of 1 with five clicks counted gives the due-ad case; the tile must
        // still open its screen.
        AdConfig.interstitialCount = 1;
        AdConfig.clickCount = 5;
        assertEquals(BatteryPowerSaveActivity.class.getName(), open(R.id.linear_power_save, false));
    }

    @Test
    public void startsChargeTracking() {
        // setup runs the hub through create and resume, which is where the service start is
        // checked.
        Robolectric.buildActivity(BatteryActivity.class).setup();
        assertEquals(BatteryService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
