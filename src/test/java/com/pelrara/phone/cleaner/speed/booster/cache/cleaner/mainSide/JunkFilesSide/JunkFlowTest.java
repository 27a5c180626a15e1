/*
 * Runs the junk cleaner end to end under Robolectric. A 3 MB file is written under the cache
 * directory, the static scan is run and its executor drained, and then the home pager, scanning,
 * cleaning, pre-result and final result screens are checked in turn. Cleaning is expected to
 * delete the folder, write "0" under "junk" in the "cache_cl" preferences and schedule a broadcast
 * alarm; firing that alarm by hand later sets the value back to "1". Scan results travel between
 * screens in static fields of JunkFilesActivity, so these are reset before each test.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide;

import static com.pelrara.phone.cleaner.speed.booster.cache.cleaner.FlowSteps.follow;
import static com.pelrara.phone.cleaner.speed.booster.cache.cleaner.FlowSteps.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

/** The junk cleaner: scan, clean, result, the reset alarm and the stop dialog. */
@RunWith(RobolectricTestRunner.class)
public class JunkFlowTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // junkPath and junkRunCount are static and shared by every test in the process.
        JunkFilesActivity.junkPath = "";
        JunkFilesActivity.junkRunCount = 0;
    }

    @Test
    public void junkRunCleansShowsTotalAndTheAlarmResetsTheFlag() throws Exception {
        File junk = new File(app.getCacheDir(), "thumbs");
        assertTrue(junk.mkdirs());
        // Shifting 3 left by 20 gives 3,145,728 bytes, exactly 3 MB, the figure the home pager is
        // expected to show.
        Files.write(new File(junk, "a.tmp").toPath(), new byte[3 << 20]);
        // startScan queues its work on the static executor; shutting that down and awaiting up to
        // 5 s waits for the scan to end before its results are read.
        JunkFilesActivity.startScan(app, false);
        JunkFilesActivity.executor.shutdown();
        JunkFilesActivity.executor.awaitTermination(5, TimeUnit.SECONDS);
        idle(0);
        // The scan is expected to record the cache directory as the junk path and to count one
        // junk entry.
        assertEquals(app.getCacheDir().getPath(), JunkFilesActivity.junkPath);
        assertEquals(1, JunkFilesActivity.junkCount);
        // The home pager shows the size found, 3 MB.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        assertEquals("3", ((TextView) home.findViewById(R.id.junk_item_id)).getText().toString());

        JunkFilesActivity scan = Robolectric.buildActivity(JunkFilesActivity.class).setup().get();
        // Seven seconds of looper time plus a short real sleep let the scanning screen finish
        // before its figures are read.
        idle(7000);
        Thread.sleep(200);
        idle(0);
        assertTrue(Integer.parseInt(scan.junkFoundText.getText().toString()) > 0);
        // Each category shows "<n> MB"; stripping the suffix and summing the four must give the
        // static totalJunk.
        int sizes = 0;
        for (TextView size : new TextView[] {scan.cacheText, scan.tempText, scan.residueText, scan.systemText}) {
            sizes += Integer.parseInt(size.getText().toString().replace(" MB", ""));
        }
        assertEquals(JunkFilesActivity.totalJunk, sizes);

        // Next finishes the scanning screen and raises the stored "spedJunk" count from 0 to 1.
        scan.findViewById(R.id.nextScanning).performClick();
        assertTrue(scan.isFinishing());
        assertEquals(1, app.getSharedPreferences("boost", 0).getInt("spedJunk", 0));

        JunkNextActivity cleaning = follow(scan, JunkNextActivity.class);
        idle(0);
        assertFalse(junk.exists());
        assertEquals("0", app.getSharedPreferences("cache_cl", 0).getString("junk", null));
        // peekNextScheduledAlarm returns the earliest alarm still pending; its PendingIntent must
        // be a broadcast, which the test fires itself at the end.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertTrue(shadowOf(alarm.operation).isBroadcast());

        idle(3000);
        JunkPreResult pre = follow(cleaning, JunkPreResult.class);
        idle(2200);
        JunkFinalResult result = follow(pre, JunkFinalResult.class);
        assertTrue(pre.isFinishing());
        // The final result joins the total and "MB" without a space, unlike the " MB" on the
        // category sizes.
        assertEquals(JunkFilesActivity.totalJunk + "MB",
                ((TextView) result.findViewById(R.id.junk_results)).getText().toString());

        alarms.fireAlarm(alarm);
        idle(0);
        assertEquals("1", app.getSharedPreferences("cache_cl", 0).getString("junk", null));
    }

    @Test
    public void stopDialogCancelsOrStopsTheScan() {
        // The back key raises the same dialog as the stop button; pressing stop must both close
        // the dialog and finish the screen.
        JunkFilesActivity scan = Robolectric.buildActivity(JunkFilesActivity.class).setup().get();
        scan.findViewById(R.id.stopScanning).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(scan.isFinishing());

        scan.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.stop_button).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(scan.isFinishing());
    }
}
