/*
 * Drives the phone cooler screens end to end under Robolectric, advancing the main looper clock
 * between steps. Before each test, the static counters and the cached native ad that the screens
 * share are reset, and a battery temperature is broadcast. The main test installs apps through
 * FlowSteps and builds PhoneCoolerActivity. It then follows each started intent through
 * PhoneCoolerNext and PhoneCoolerPre to PhoneCoolerFinal, checking the app count at every step.
 * The other tests cover the stop dialog, the quick route through PhoneCoolerSpedActivity, and
 * which power saver screen the result card opens for a stored count.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.pelrara.phone.cleaner.speed.booster.cache.cleaner.FlowSteps.follow;
import static com.pelrara.phone.cleaner.speed.booster.cache.cleaner.FlowSteps.idle;
import static com.pelrara.phone.cleaner.speed.booster.cache.cleaner.FlowSteps.install;
import static com.pelrara.phone.cleaner.speed.booster.cache.cleaner.FlowSteps.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.text.SpannedString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSaverActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSpedActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The phone cooler: temperature, app list, cooling, result, the stop dialog and the quick route. */
@RunWith(RobolectricTestRunner.class)
public class PhoneCoolerFlowTest {
    /**
     * Application context whose "boost" preferences hold the run counts that the screens store and
     * that these tests read back.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Robolectric does not reset application statics between tests in one run, so each counter
        // and the cached ad are cleared before every test.
        PhoneCoolerActivity.coolerCounter = 0;
        PhoneCoolerNext.itemCount = 0;
        MainActivity.nativeAd = null;
        // the app-list task runs inline, its result still posted to the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Battery temperature is given in tenths of a degree Celsius, so 385 is expected to be
        // read back as 38.5.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("temperature", 385));
    }

    @Test
    public void coolDownListsUserAppsCountsTheTemperatureAndReachesTheResult() throws Exception {
        // Three user apps and one app flagged FLAG_SYSTEM; only the three user apps are expected
        // in the list, so the system app checks the filter.
        install("com.example.notes", "Notes", 0);
        install("com.example.maps", "Maps", 0);
        install("com.android.phone", "Phone", ApplicationInfo.FLAG_SYSTEM);
        install("com.example.chat", "Chat", 0);
        // An app may give its label as styled text.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.example.chat").applicationInfo.nonLocalizedLabel =
                new SpannedString("Chat");

        // setup() runs create, start and resume, and the sticky broadcast's temperature is
        // expected to be read by then.
        PhoneCoolerActivity cooler = Robolectric.buildActivity(PhoneCoolerActivity.class).setup().get();
        assertEquals(38.5f, PhoneCoolerActivity.temperature, 0f);
        // The list result is posted to the main looper even though its task runs inline, so the
        // rows only appear once the clock moves.
        idle(100);
        RecyclerView list = cooler.findViewById(R.id.recycler_view_cpu_cleaner);
        // 3 is Notes, Maps and Chat; Phone is dropped as a system app, and Chat's styled label
        // must not stop it from being counted.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, cooler.findViewById(R.id.image_cool_down).getVisibility());
        idle(100);
        assertEquals("Notes", ((TextView) list.getChildAt(0).findViewById(R.id.itemLabel)).getText().toString());

        // The shown temperature counts up over real time, so the loop sleeps 50 ms and drains the
        // looper until the text reaches 38 (the whole part of 38.5), giving up after 200 rounds,
        // about 10 s.
        for (int i = 0; i < 200 && Integer.parseInt(text(cooler, R.id.found_temperature)) < 38; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked again after the loop so that a timeout fails here instead of passing quietly.
        assertTrue(Integer.parseInt(text(cooler, R.id.found_temperature)) >= 38);
        assertEquals(View.VISIBLE, cooler.findViewById(R.id.foundCoolerId_mb).getVisibility());

        // Tapping cool down is expected to finish the screen, store spedCooler as 1 and start
        // PhoneCoolerNext with an item count of 3.
        cooler.findViewById(R.id.image_cool_down).performClick();
        assertTrue(cooler.isFinishing());
        assertEquals(1, app.getSharedPreferences("boost", 0).getInt("spedCooler", 0));
        PhoneCoolerNext next = follow(cooler, PhoneCoolerNext.class);
        assertEquals(3, PhoneCoolerNext.itemCount);
        // After 6 s of looper time, the list is expected to be hidden and the shared cachedApps to
        // be emptied.
        idle(6000);
        assertEquals(View.GONE, next.findViewById(R.id.recycler_view_cpu_rel).getVisibility());
        assertTrue(PhoneCoolerActivity.cachedApps.isEmpty());
        idle(2000);
        // After 2 s more, PhoneCoolerNext has started PhoneCoolerPre, which shows the same count
        // of 3 as text.
        PhoneCoolerPre pre = follow(next, PhoneCoolerPre.class);
        assertEquals("3", text(pre, R.id.pre_boosted_value));
        idle(2200);
        PhoneCoolerFinal result = follow(pre, PhoneCoolerFinal.class);
        assertEquals("3", text(result, R.id.cooler_results));
    }

    @Test
    public void stopDialogCancelsOrStopsTheScan() {
        // A back press opens the stop dialog; cancel must close it and leave the scan screen
        // running.
        PhoneCoolerActivity cooler = Robolectric.buildActivity(PhoneCoolerActivity.class).setup().get();
        cooler.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(cooler.isFinishing());

        // The stop button opens the same dialog; choosing stop finishes the activity once 10 ms of
        // queued work has run.
        cooler.findViewById(R.id.stop_cpu_cleaner).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.stop_button).performClick();
        idle(10);
        assertFalse(dialog.isShowing());
        assertTrue(cooler.isFinishing());
    }

    @Test
    public void quickRouteShowsTheNativeAdAndCounts() {
        // The quick route is expected, within 100 ms, to put one ad view in its container, keep
        // the ad in MainActivity.nativeAd and store spedCooler as 1.
        PhoneCoolerSpedActivity sped = Robolectric.buildActivity(PhoneCoolerSpedActivity.class).setup().get();
        idle(100);
        assertEquals(1, ((ViewGroup) sped.findViewById(R.id.ad_container)).getChildCount());
        assertNotNull(MainActivity.nativeAd);
        assertEquals(1, app.getSharedPreferences("boost", 0).getInt("spedCooler", 0));
    }

    /** The class that PhoneCoolerFinal's power saver card opens when the stored power count is {@code count}. */
    private String powerCardOpens(int count) {
        // commit() writes synchronously, so the count is stored before the activity that reads it
        // is built.
        app.getSharedPreferences("boost", 0).edit().putInt("spedPower", count).commit();
        PhoneCoolerFinal result = Robolectric.buildActivity(PhoneCoolerFinal.class).setup().get();
        result.findViewById(R.id.card3).performClick();
        // getNextStartedActivity removes and returns the intent started by the card tap.
        return shadowOf(result).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void powerSaverCardFollowsTheCountThePowerSaverWrites() {
        // Counts 0 and 5 open the full power saver and 2 opens the quick route; only these three
        // points are pinned.
        assertEquals(PowerSaverActivity.class.getName(), powerCardOpens(0));
        assertEquals(PowerSpedActivity.class.getName(), powerCardOpens(2));
        assertEquals(PowerSaverActivity.class.getName(), powerCardOpens(5));
    }
}
