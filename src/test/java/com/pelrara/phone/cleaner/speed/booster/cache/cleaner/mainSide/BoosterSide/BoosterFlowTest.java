/*
 * Drives the booster screens under Robolectric, from the count-up screen through optimising, the
 * pre-result and the final result, and checks the stop dialog on the count-up screen. The first
 * test fakes two installed packages and the device memory, and starts the home screen before the
 * booster. It then moves the main looper forward with idle while polling the static boostedMb
 * counter in real time, and reaches each later screen through follow from the one before. Static
 * counters are reset around each test because they outlive any single activity.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide;

import static com.pelrara.phone.cleaner.speed.booster.cache.cleaner.FlowSteps.follow;
import static com.pelrara.phone.cleaner.speed.booster.cache.cleaner.FlowSteps.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import util.RemoteConfigUtil;

/** The phone booster: count-up, kill, optimise, result with its banner, and the stop dialog. */
@RunWith(RobolectricTestRunner.class)
public class BoosterFlowTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // These statics persist across tests in one process; if boostedMb were left at 40, the
        // count-up wait loop below would end before any counting ran.
        BoosterActivity.boostedMb = 0;
        BoosterActivity.spedCount = 0;
    }

    @After
    public void restore() {
        // ramUsage is static as well, so it is cleared after each test to keep a value set here
        // out of later tests.
        RemoteConfigUtil.ramUsage = 0;
    }

    /**
     * Registers a package with the shadow package manager; the flags go onto its ApplicationInfo,
     * which is where FLAG_SYSTEM marks a system app.
     */
    private void install(String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void boostRunKillsUserAppsAndShowsTheCountedFigure() throws Exception {
        install("com.example.notes", 0);
        install("com.android.settings", ApplicationInfo.FLAG_SYSTEM);
        // 1024 MB of memory with 984 MB free: the home screen, as it starts, takes 40 MB as used.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // A shift of 20 turns megabytes into bytes, so 1024 MB is 1,073,741,824 bytes; total minus
        // available, 1024 − 984, gives the 40 MB asserted on every later screen.
        memory.totalMem = 1024L << 20;
        memory.availMem = 984L << 20;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        Robolectric.buildActivity(MainActivity.class).setup();

        BoosterActivity boost = Robolectric.buildActivity(BoosterActivity.class).setup().get();
        // With one unflagged app and one FLAG_SYSTEM app installed, the list is expected to hold
        // exactly one entry.
        assertEquals(1, ((RecyclerView) boost.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        idle(200);
        // The count advances in real time rather than on the looper clock, so the test sleeps in
        // 50 ms steps, at most 100 times (5 s), until boostedMb reaches 40.
        for (int i = 0; i < 100 && BoosterActivity.boostedMb < 40; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(100);
        idle(3800);
        assertEquals("40", ((TextView) boost.findViewById(R.id.dataJunkId)).getText().toString());

        // Robolectric's getBackgroundPackage reports the package last passed to
        // killBackgroundProcesses, so the notes app is expected to be killed and the stored "sped"
        // count raised from 0 to 1.
        boost.findViewById(R.id.nextScanning).performClick();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals("com.example.notes", shadowOf(am).getBackgroundPackage());
        assertEquals(1, app.getSharedPreferences("boost", 0).getInt("sped", 0));

        BoostOptimizeActivity optimize = follow(boost, BoostOptimizeActivity.class);
        idle(3000);
        BoosterResultPre pre = follow(optimize, BoosterResultPre.class);
        assertEquals("40 MB", ((TextView) pre.findViewById(R.id.pre_boosted_value)).getText().toString());
        idle(2200);
        BoosterFinalScreen result = follow(pre, BoosterFinalScreen.class);
        assertEquals("40 MB", ((TextView) result.findViewById(R.id.boosted_data)).getText().toString());
        // The final screen's executor may appear late, so this polls up to 100 times (20 ms of
        // sleep plus 10 ms of looper time each) until it is shut down; one ad view is then
        // expected in the placeholder.
        for (int i = 0; i < 100 && (result.executor == null || !result.executor.isShutdown()); i++) {
            Thread.sleep(20);
            idle(10);
        }
        assertTrue(result.executor.isShutdown());
        assertEquals(1, ((ViewGroup) result.findViewById(R.id.fl_adplaceholder)).getChildCount());
    }

    @Test
    public void stopDialogCancelsOrStopsTheBoost() {
        // Both the stop button and the back button raise the same dialog: cancel closes it and
        // leaves the screen running, while stop finishes the activity.
        BoosterActivity boost = Robolectric.buildActivity(BoosterActivity.class).setup().get();
        boost.findViewById(R.id.stopScanning).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(boost.isFinishing());

        boost.findViewById(R.id.back_btn).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.stop_button).performClick();
        assertTrue(boost.isFinishing());
    }
}
