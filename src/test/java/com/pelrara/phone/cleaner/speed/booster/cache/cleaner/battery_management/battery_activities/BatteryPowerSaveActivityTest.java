/*
 * Drives the power-save screen against faked usage stats and installed packages. It waits for the
 * scan, checks the list, then follows the request for a result into PowerSaveModeFinalActivity,
 * which ends the listed app's background processes and returns result code 2. It passes that
 * result back to the screen and checks the saved state, the screen brightness, and that a new
 * visit shows the saved state again. A second test checks the order of the prompts: write-settings
 * permission first, then usage access.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

/** Power-save mode: the apps that used power in the last minute, their processes ended, the saved state. */
@RunWith(RobolectricTestRunner.class)
public class BatteryPowerSaveActivityTest {
    private static final String GAME = "com.example.game";
    private final Application app = RuntimeEnvironment.getApplication();

    private void usedPowerJustNow(String packageName) {
        // A 30 s window ending now, last use 1 s ago and 20 s in the foreground put the app inside
        // the last minute the scan looks at.
        long now = System.currentTimeMillis();
        shadowOf(app.getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_BEST,
                UsageStatsBuilder.newBuilder().setPackageName(packageName).setFirstTimeStamp(now - 30_000)
                        .setLastTimeStamp(now).setLastTimeUsed(now - 1_000).setTotalTimeInForeground(20_000).build());
    }

    @Test
    public void listsTheAppsThatUsedPowerThenEndsThemAndShowsTheSavedState() throws Exception {
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = GAME;
        game.applicationInfo.nonLocalizedLabel = "Game";
        shadowOf(app.getPackageManager()).installPackage(game);
        usedPowerJustNow(GAME);
        // This app also used power, yet the screen counts 1 below, so the scan leaves the app's
        // own package out.
        usedPowerJustNow(app.getPackageName());

        BatteryPowerSaveActivity screen = Robolectric.buildActivity(BatteryPowerSaveActivity.class).setup().get();
        // The scan runs on the IO dispatcher, then shows its result 5 s later on the main thread.
        for (int i = 0; i < 200 && screen.binding.btnPowerSaveNow.getVisibility() != View.VISIBLE; i++) {
            // Each round sleeps 20 ms of real time so the IO work can finish, then advances the
            // main looper by 500 ms. Ten rounds cover the 5 s delay, and 200 rounds are the upper
            // limit.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertEquals("Apps Found", screen.binding.tvScanningMessage.getText().toString());
        assertEquals("1", screen.binding.filesScanning.getText().toString());
        assertEquals(1, screen.binding.rvPowerSavingApps.getAdapter().getItemCount());

        screen.binding.btnPowerSaveNow.performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // Request code 2 is also the result code the final screen returns and the code passed to
        // receiveResult below.
        assertEquals(2, request.requestCode);
        // Built from the intent the screen sent, so the final screen receives the same extras.
        PowerSaveModeFinalActivity saving =
                Robolectric.buildActivity(PowerSaveModeFinalActivity.class, request.intent).setup().get();
        // The shadow records the last package given to killBackgroundProcesses, so this shows
        // which app was ended.
        assertEquals(GAME, shadowOf(app.getSystemService(ActivityManager.class)).getBackgroundPackage());
        // Twelve seconds of looper time let the final screen's timers run until it finishes with
        // its result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertTrue(saving.isFinishing());
        assertEquals(2, shadowOf(saving).getResultCode());

        // Delivers the final screen's result to the first screen's onActivityResult by hand,
        // because the two activities are built separately.
        shadowOf(screen).receiveResult(request.intent, 2, shadowOf(saving).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.binding.lnrPowerSaved.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two more seconds of looper time let the brightness change run, leaving the system
        // setting at 1.
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));

        // Within the hour a new visit shows the saved state instead of scanning again.
        BatteryPowerSaveActivity again = Robolectric.buildActivity(BatteryPowerSaveActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.binding.lnrPowerSaved.getVisibility());
        // The scan message is INVISIBLE rather than GONE when the saved state is shown.
        assertEquals(View.INVISIBLE, again.binding.tvScanningMessage.getVisibility());
    }

    /** Sets an app op for this app, under the uid of its package and the uid it runs as. */
    private void appOp(String op, int mode) {
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(op, app.getApplicationInfo().uid, app.getPackageName(), mode);
        shadowOf(appOps).setMode(op, Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void asksForWriteSettingsThenForUsageAccess() {
        // An errored write-settings op makes the screen open its own permission dialog.
        appOp("android:write_settings", AppOpsManager.MODE_ERRORED);
        BatteryPowerSaveActivity screen = Robolectric.buildActivity(BatteryPowerSaveActivity.class).setup().get();
        Dialog prompt = screen.permissionDialog;
        assertTrue(prompt.isShowing());
        Button allow = prompt.findViewById(R.id.btn_cache_cleaned);
        // The allow button stays hidden until the agree box is ticked.
        assertEquals(View.INVISIBLE, allow.getVisibility());
        prompt.findViewById(R.id.chk_permission_agree).performClick();
        allow.performClick();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());

        // On the second visit write settings is allowed and usage stats ignored, so the prompt
        // that comes up is the usage access alert.
        appOp("android:write_settings", AppOpsManager.MODE_ALLOWED);
        appOp(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_IGNORED);
        BatteryPowerSaveActivity again = Robolectric.buildActivity(BatteryPowerSaveActivity.class).setup().get();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the looper so the work the positive button posted runs before the started intent
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(again).getNextStartedActivity().getAction());
    }
}
