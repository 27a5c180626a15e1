/*
 * Walks the smart charge setup and detail screens and checks the keys in the battery_app
 * preferences after each tap. Turning smart charge on sets the notification flag and opens the
 * detail screen, where option two sets the sound flag. Tapping option one opens a dialog: keep
 * leaves the flags and the check as they were, while turn off clears both flags, finishes the
 * screen and returns to the hub. The preferences persist across both activities within the test.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Smart charge: turned on, its sound chosen, kept once, then turned off. */
@RunWith(RobolectricTestRunner.class)
public class SmartChargeActivityTest {
    /**
     * The same preferences file the activities write, so the test reads their state straight back.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("battery_app", Context.MODE_PRIVATE);

    @Test
    public void turnedOnThenOff() {
        SmartChargeActivity setup = Robolectric.buildActivity(SmartChargeActivity.class).setup().get();
        setup.findViewById(R.id.btn_smart_charge).performClick();
        assertTrue(prefs.getBoolean("smart_charge_battery_noti", false));
        assertEquals(SmartChargingDetailActivity.class.getName(),
                shadowOf(setup).getNextStartedActivity().getComponent().getClassName());

        SmartChargingDetailActivity detail = Robolectric.buildActivity(SmartChargingDetailActivity.class).setup().get();
        // The detail screen arrives with option one checked, which matches the notification flag
        // set just before.
        assertTrue(detail.binding.optionOne.isChecked());
        detail.binding.optionTwo.performClick();
        assertTrue(prefs.getBoolean("smart_charge_battery_noti_sound", false));

        // Tapping option one while it is checked opens the confirmation dialog instead of turning
        // the option off.
        detail.binding.optionOne.performClick();
        detail.dialog.findViewById(R.id.btn_keep_smart_charge).performClick();
        assertTrue(detail.binding.optionOne.isChecked());
        assertTrue(prefs.getBoolean("smart_charge_battery_noti", false));

        detail.binding.optionOne.performClick();
        detail.dialog.findViewById(R.id.btn_turn_off_smart_charge).performClick();
        assertFalse(prefs.getBoolean("smart_charge_battery_noti", true));
        // Turning off also clears the sound flag that option two set.
        assertFalse(prefs.getBoolean("smart_charge_battery_noti_sound", true));
        assertTrue(detail.isFinishing());
        assertEquals(BatteryActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
