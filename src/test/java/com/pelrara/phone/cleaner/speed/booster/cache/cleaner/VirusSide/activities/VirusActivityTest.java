/*
 * Tests the virus scan screens under Robolectric with four installed apps whose APKs, compiled
 * manifests under src/test/resources/virus, ask for different permissions. Setup installs them,
 * grants storage access and clears the scan's static state; teardown closes and drops the Room
 * database singleton so each test opens its own. A test opens VirusActivity, picks a mode, waits
 * out the start button's lockout and taps start. It then waits on the AsyncTask fields the
 * activity exposes before reading the list rows. Detail screens are reached by following the
 * started intent, and an uninstall is answered by removing the package and returning RESULT_OK.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.room.database.AppDatabase;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.scan.AppScanTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The virus scan: installed apps whose manifests ask for dangerous permissions, for INTERNET only and for
 * nothing are filed by the model; the malware table, the installed-apps list, detail screens and uninstall.
 */
@RunWith(RobolectricTestRunner.class)
public class VirusActivityTest {
    /**
     * Granted in setup and denied in one test to check that the scan will not start without them.
     */
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void installApps() throws Exception {
        // Environment.isExternalStorageManager() looks at the first external storage dir.
        ShadowEnvironment.addExternalDir("sdcard");
        // Spy asks for SMS and contacts, Recorder for audio plus INTERNET, Browser for INTERNET
        // only and Blank for nothing; the model is expected to file these as Malware, Risky, not
        // listed and Unknown.
        install("Spy", "spy", Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS,
                Manifest.permission.READ_CONTACTS);
        install("Recorder", "recorder", Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET);
        install("Browser", "browser", Manifest.permission.INTERNET);
        install("Blank", "blank");
        // The storage permissions that the permission check asks.
        shadowOf(app).grantPermissions(STORAGE);
        // Static scan results and removal markers carry over between tests, so they start cleared.
        AppScanTask.allResults.clear();
        VirusActivity.itemRemoved = false;
        VirusActivity.pendingRemovePosition = -1;
    }

    @After
    public void closeDatabase() {
        // Nulling the static instance after closing it makes the next test open a new database.
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    /** An app whose APK (a compiled manifest, src/test/resources/virus) asks for these permissions. */
    private void install(String label, String name, String... permissions) throws Exception {
        // sourceDir and publicSourceDir point at a real APK on the test classpath, so reading the
        // manifest from the installed app's file finds these permissions.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example." + name;
        info.requestedPermissions = permissions;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir =
                new File(getClass().getResource("/virus/" + name + ".apk").toURI()).getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static void idle(long ms) {
        // Moves the main looper clock forward and runs every post that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits for the task's background work, runs its results on the main looper, then ms more. */
    private static void complete(AsyncTask<?, ?, ?> task, long ms) throws Exception {
        // Blocks until the background work ends (failing after 20 s), then idle(0) runs the result
        // already posted to the main looper before the further ms run.
        task.get(20, TimeUnit.SECONDS);
        idle(0);
        idle(ms);
    }

    /** Runs the table scan's three stages: the records, the installed apps, then the match. */
    private static void completeTableScan(VirusActivity a) throws Exception {
        // Each stage's field is read only after the stage before it has finished and its result
        // has run.
        complete(a.dbLoadTask, 0);
        complete(a.appLoadTask, 0);
        complete(a.virusScanTask, 20);
    }

    private static ActivityController<VirusActivity> open(int modeButton) {
        ActivityController<VirusActivity> controller = Robolectric.buildActivity(VirusActivity.class).setup();
        // The mode button must be tapped before start, since it picks which task the start button
        // launches.
        controller.get().findViewById(modeButton).performClick();
        // The start button ignores taps in the first 1.4 s.
        idle(1500);
        controller.get().findViewById(R.id.btn_start_virus_scan).performClick();
        return controller;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The rows shown: label and second line. */
    private static List<String> rows(Activity a, int list) {
        // A 2000 px tall layout binds every row for the few apps here; items past that height
        // would not be bound and so would be missing from the result.
        RecyclerView rv = a.findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (rv.getChildAdapterPosition(row) == RecyclerView.NO_POSITION) {
                continue; // a removed row still fading out
            }
            // The scan list labels rows with itemLabel, the detail permission lists with name.
            TextView first = row.findViewById(list == R.id.rv_virus ? R.id.itemLabel : R.id.name);
            TextView second = row.findViewById(R.id.itemSecondaryLabel);
            // With no second line the row is just its label, so "Spy Malware" versus "Spy" shows
            // whether a verdict was printed.
            boolean one = second == null || second.getText().length() == 0;
            rows.add(first.getText() + (one ? "" : " " + second.getText()));
        }
        return rows;
    }

    /** Uninstalls through the system's prompt, which the test answers by removing the package. */
    private void uninstall(Activity detail, String packageName) {
        // The detail screen must start ACTION_DELETE with a package: URI; the test plays the
        // system by removing the package and delivering RESULT_OK.
        detail.findViewById(R.id.uninstallButton).performClick();
        Intent delete = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:" + packageName, delete.getDataString());
        shadowOf(app.getPackageManager()).removePackage(packageName);
        shadowOf(detail).receiveResult(delete, Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
    }

    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Building the target with the started intent passes along its extras, which the detail
        // screens read.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    @Test
    public void modelScanFilesAppsShowsDetailAndUninstallDropsTheRow() throws Exception {
        ActivityController<VirusActivity> controller = open(R.id.btn_full_scan);
        VirusActivity a = controller.get();
        // The 300 ms after the task leave time for the list and messages posted after its result.
        complete(a.scanTask, 300);

        // The browser (INTERNET only) is safe and not listed; this app itself is safe too.
        assertEquals(Arrays.asList("Spy Malware", "Recorder Risky", "Blank Unknown"), rows(a, R.id.rv_virus));
        // "3" counts the three listed apps, and the plural issues-found message matches it.
        assertEquals("3", text(a, R.id.files_scanning));
        assertEquals(a.getString(R.string.tv_issues_found), text(a, R.id.tv_scanning_message));

        ((RecyclerView) a.findViewById(R.id.rv_virus)).getChildAt(1).performClick();
        AppDetailActivity detail = follow(a, AppDetailActivity.class);
        assertEquals("Recorder", text(detail, R.id.app_name));
        assertEquals("Risky", text(detail, R.id.app_prediction_label));
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET),
                rows(detail, R.id.permission_list));
        uninstall(detail, "com.example.recorder");
        assertEquals("Recorder " + app.getString(R.string.uninstall_successful),
                ShadowToast.getTextOfLatestToast());

        // Pausing and resuming is expected to reload the list without the uninstalled app, leaving
        // 2.
        controller.pause().resume();
        assertEquals(Arrays.asList("Spy Malware", "Blank Unknown"), rows(a, R.id.rv_virus));
        assertEquals("2", text(a, R.id.files_scanning));
    }

    @Test
    public void withoutAllFilesAccessTheSettingsOpenAndTheScanRuns() throws Exception {
        // MODE_ERRORED denies all-files access, so the scan is expected to open the settings
        // screen and still run to the end.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        VirusActivity a = open(R.id.btn_full_scan).get();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                shadowOf(a).getNextStartedActivity().getAction());
        complete(a.scanTask, 300);
        assertEquals(3, rows(a, R.id.rv_virus).size());
        assertEquals(a.getString(R.string.tv_start), text(a, R.id.btn_start_virus_scan));
    }

    @Test
    public void deniedStoragePermissionStartsNoScan() {
        // Without storage permission no scan task is created and the mode buttons stay usable.
        shadowOf(app).denyPermissions(STORAGE);
        VirusActivity a = open(R.id.btn_full_scan).get();
        assertNull(a.scanTask);
        assertTrue(a.findViewById(R.id.btn_custom_scan).isEnabled());
    }

    @Test
    public void malwareTableScanListsTheKnownAppAndItsDetailUninstalls() throws Exception {
        // The signature table that ships with the app lists com.example.spy, among packages not installed here.
        ActivityController<VirusActivity> controller = open(R.id.btn_virus_scan);
        VirusActivity a = controller.get();
        // Spy is the only installed package in the table, so one row and the singular message are
        // expected.
        completeTableScan(a);

        assertEquals(Arrays.asList("Spy"), rows(a, R.id.rv_virus));
        assertEquals(a.getString(R.string.tv_issue_found), text(a, R.id.tv_scanning_message));

        ((RecyclerView) a.findViewById(R.id.rv_virus)).getChildAt(0).performClick();
        VirusDetailActivity detail = follow(a, VirusDetailActivity.class);
        // The detail screen fills its views from a short post, so 15 ms passes first.
        idle(15);
        assertEquals("Spy", text(detail, R.id.app_name));
        assertEquals(Arrays.asList(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS,
                Manifest.permission.READ_CONTACTS), rows(detail, R.id.permission_list));
        uninstall(detail, "com.example.spy");

        controller.pause().resume();
        // After the uninstall the resumed list is empty and says no issue was found.
        assertEquals(0, rows(a, R.id.rv_virus).size());
        assertEquals(a.getString(R.string.tv_no_issue_found), text(a, R.id.tv_scanning_message));
    }

    @Test
    public void scansThatFindNothingEndWithScanCompletedAndTheModeButtonsOn() throws Exception {
        // Only Browser and the cleaner itself remain, and the model lists neither, so the full
        // scan finds nothing.
        for (String name : new String[] {"spy", "recorder", "blank"}) {
            shadowOf(app.getPackageManager()).removePackage("com.example." + name);
        }
        VirusActivity a = open(R.id.btn_full_scan).get();
        complete(a.scanTask, 300);
        assertEquals(a.getString(R.string.tv_scan_completed), text(a, R.id.tv_scanning_message));
        for (int mode : new int[] {R.id.btn_full_scan, R.id.btn_virus_scan, R.id.btn_custom_scan}) {
            assertTrue(a.findViewById(mode).isEnabled());
        }

        // The table scan, started from the same screen, finds no listed app installed.
        a.findViewById(R.id.btn_virus_scan).performClick();
        idle(1500);
        a.findViewById(R.id.btn_start_virus_scan).performClick();
        completeTableScan(a);
        assertEquals(a.getString(R.string.tv_scan_completed), text(a, R.id.tv_scanning_message));
        assertEquals("0", text(a, R.id.files_scanning));
        assertEquals(View.VISIBLE, a.findViewById(R.id.placeholder).getVisibility());
    }

    @Test
    public void aTableScanStoppedInItsLastStageStartsAgainOnTheNextTap() throws Exception {
        VirusActivity a = open(R.id.btn_virus_scan).get();
        complete(a.dbLoadTask, 0);
        complete(a.appLoadTask, 0);
        // Kept in a local so the wait below follows this exact stage.
        AsyncTask<?, ?, ?> stage = a.virusScanTask;
        idle(1500);
        // This tap during the last stage stops the scan, so the button text goes back to start.
        a.findViewById(R.id.btn_start_virus_scan).performClick();
        assertEquals(a.getString(R.string.tv_start), text(a, R.id.btn_start_virus_scan));
        // The stage's cancel callback comes after the stop.
        while (stage.getStatus() != AsyncTask.Status.FINISHED) {
            Thread.sleep(10);
            idle(0);
        }

        // After the lockout a new tap must start the whole three-stage scan again and find Spy.
        idle(1500);
        a.findViewById(R.id.btn_start_virus_scan).performClick();
        assertEquals(a.getString(R.string.tv_stop), text(a, R.id.btn_start_virus_scan));
        completeTableScan(a);
        assertEquals(Arrays.asList("Spy"), rows(a, R.id.rv_virus));
    }

    @Test
    public void customScanListsInstalledAppsAndARowAsksToUninstall() throws Exception {
        ActivityController<VirusActivity> controller = open(R.id.btn_custom_scan);
        VirusActivity a = controller.get();
        // The 2100 ms after the task cover the screen's delayed updates before rows are read.
        complete(a.installedAppsTask, 2100);

        List<String> rows = rows(a, R.id.rv_virus);
        // The custom list shows each package name as the second line, with Blank first.
        assertEquals("Blank com.example.blank", rows.get(0));
        // The cleaner itself is not offered.
        assertFalse(String.join("|", rows).contains(app.getPackageName()));
        assertEquals(String.valueOf(rows.size()), text(a, R.id.files_scanning));
        assertEquals(a.getString(R.string.tv_start), text(a, R.id.btn_start_virus_scan));

        // The row's uninstall task runs at once here.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ((RecyclerView) a.findViewById(R.id.rv_virus)).getChildAt(1).performClick();
        idle(0);
        Intent delete = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.browser", delete.getDataString());
        shadowOf(app.getPackageManager()).removePackage("com.example.browser");
        // The resumed screen reloads over 1 s and should show one row fewer.
        controller.pause().resume();
        idle(1000);
        assertEquals(rows.size() - 1, rows(a, R.id.rv_virus).size());
    }

    @Test
    public void stopDialogCancelsOrLeaves() {
        VirusActivity a = Robolectric.buildActivity(VirusActivity.class).setup().get();
        a.findViewById(R.id.back_btn).performClick();
        // stopDialog is the field the activity keeps, so the test works with that dialog directly;
        // cancel keeps the screen running.
        a.stopDialog.findViewById(R.id.cancel_button).performClick();
        assertTrue(!a.stopDialog.isShowing() && !a.isFinishing());
        a.onBackPressed();
        // Stop from the same dialog, opened this time by a back press, must finish the activity.
        a.stopDialog.findViewById(R.id.stop_button).performClick();
        assertTrue(a.isFinishing());
    }
}
