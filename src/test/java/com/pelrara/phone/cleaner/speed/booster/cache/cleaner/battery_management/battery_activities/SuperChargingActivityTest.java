/*
 * Sends a sticky battery broadcast at level 50 of 100 and sets a discharge current, then checks
 * the level and the time left that the super charging screen shows. After six seconds of looper
 * time the screen finishes and opens its final screen.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Super charging: the time left from the battery broadcast, then its final screen. */
@RunWith(RobolectricTestRunner.class)
public class SuperChargingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsTheTimeLeftThenItsFinalScreen() {
        shadowOf(app.getSystemService(BatteryManager.class))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, -800_000);
        // Being sticky, this broadcast is returned to the screen when it registers for battery
        // changes, even though it was sent earlier.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100));

        SuperChargingActivity screen = Robolectric.buildActivity(SuperChargingActivity.class).setup().get();
        // Runs what the screen posted during setup, so both text views are filled before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("50.0", ((TextView) screen.findViewById(R.id.tv_super_charging)).getText().toString());
        // The framework's default profile gives 1000 mAh: at 800 mA, 1.25 h is left.
        assertEquals("1 Hour 15 Minutes left",
                ((TextView) screen.findViewById(R.id.tv_super_charging_time)).getText().toString());

        // Six seconds of looper time are enough for the screen's delayed move to the final screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(screen.isFinishing());
        assertEquals(SuperChargingFinalActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
