/*
 * Stubs the battery broadcast and the internal, external and memory-card sizes, then builds
 * MainActivityDevice. It checks the battery and storage values on the opening page, then the
 * storage text on the tab at position 4 and the display values on the tab at position 6.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.DeviceInfoSide.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * At xhdpi one dp is two pixels, so 360x640 dp gives the 720x1280 resolution and the 320 DPI
 * asserted at the end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityDeviceTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBatteryStorageAndScreenOfTheDevice() {
        // The broadcast is sticky, so a later registration for battery changes receives it at
        // once. Level 50 out of scale 100 sets the bar to 50, and the temperature is in tenths of
        // a degree, so 300 reads as 30.0 °C.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50).putExtra("scale", 100).putExtra("temperature", 300));
        // 1000 blocks of 4096 bytes, 250 of them free
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);
        // External storage: 1000 MB, 250 MB of it free.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Worked numbers: 256,000 blocks of 4096 bytes is 1,048,576,000 bytes, which is 1000.0 MB
        // at 1,048,576 bytes per MB. The 64,000 free blocks are 250 MB, leaving 750 MB used, which
        // is 75%.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 256_000, 64_000, 64_000);
        // A memory card beside it, among the volumes: 500 MB, a fifth used.
        File card = new File(Environment.getStorageDirectory(), "1234-5678");
        card.mkdirs();
        ShadowEnvironment.setExternalStorageState(card, Environment.MEDIA_MOUNTED);
        // Worked numbers: 128,000 blocks is 500 MB and 102,400 free blocks is 400 MB, so 100 MB is
        // used, which is 20%.
        ShadowStatFs.registerStats(card, 128_000, 102_400, 102_400);
        MainActivityDevice device = Robolectric.buildActivity(MainActivityDevice.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(50, ((ProgressBar) device.findViewById(R.id.battery_progress)).getProgress());
        assertEquals("30.0 °C", text(device, R.id.batteryTemperature));
        // Worked numbers for internal storage: 1000 blocks of 4096 bytes is 4,096,000 bytes, about
        // 3.9 MB. The 750 used blocks are 3,072,000 bytes, about 2.9 MB, which is 75%.
        assertEquals("2.9 MB", text(device, R.id.internalId));
        assertEquals("3.9 MB", text(device, R.id.internalTotalId));
        assertEquals(75, ((ProgressBar) device.findViewById(R.id.cl_internalProgress)).getProgress());
        assertEquals("750.0 MB", text(device, R.id.externalId));
        assertEquals("1000.0 MB", text(device, R.id.externalTotalId));
        assertEquals(75, ((ProgressBar) device.findViewById(R.id.cl_externalProgress)).getProgress());

        ((TabLayout) device.findViewById(R.id.tabLayout)).getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2.9 MB / 3.9 MB (75%)", text(device, R.id.cl_internalSpace));
        assertEquals("100.0 MB / 500.0 MB (20%)", text(device, R.id.cl_externalSpace));

        ((TabLayout) device.findViewById(R.id.tabLayout)).getTabAt(6).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, device.viewPager.getCurrentItem());
        assertEquals("720x1280", text(device, R.id.cl_resolution));
        assertEquals("320 DPI", text(device, R.id.cl_dpi));
    }
}
