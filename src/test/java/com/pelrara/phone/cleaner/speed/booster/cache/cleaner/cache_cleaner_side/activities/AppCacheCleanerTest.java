/*
 * Tests the app cache cleaner against faked packages and storage stats. It grants or withholds the
 * usage stats op, opens the cleaner, waits for its scan job, then checks the order of the list,
 * select all, and the walk through each app on the detail screen. With more than ten apps it
 * checks the warning dialog and the list passed on; without usage access it checks the prompts
 * that lead to the settings screen. setUp clears the registry and the cleaning flag, which are
 * static, and gives this app an icon because the app's own package also shows in the list.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.cache_cleaner_side.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.cleaning.CacheListItem;
import app.packagecache.AppCacheRegistry;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** The app cache cleaner: usage access, the list by cache size, select all, and the cleaning walk. */
@RunWith(RobolectricTestRunner.class)
public class AppCacheCleanerTest {
    /**
     * Decimal megabytes, so 40 * MB is shown as "40 MB".
     */
    private static final long MB = 1000 * 1000;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Static state from an earlier test would otherwise add its entries or leave the cleaner
        // marked as busy.
        AppCacheRegistry.entries.clear();
        AppCacheCleanerActivity.isCleaning.set(false);
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), new ColorDrawable(Color.BLUE));
    }

    private void usageAccess(int mode) {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Only the package uid is set, which is enough for the cleaner's permission check in these
        // tests.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    private void install(String packageName, String label, long cacheBytes) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.GREEN));
        StorageStats stats = new StorageStats();
        stats.cacheBytes = cacheBytes;
        // Stats are registered for the default volume and this process's user; a package without
        // them has no cache size.
        shadowOf((StorageStatsManager) app.getSystemService(Context.STORAGE_STATS_SERVICE))
                .addStorageStats(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle(), stats);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static AppCacheCleanerActivity openScanned() throws InterruptedException {
        AppCacheCleanerActivity cleaner = Robolectric.buildActivity(AppCacheCleanerActivity.class).setup().get();
        // A busy wait on the scan's job; idling for 10 ms afterwards runs what the job posted to
        // the main thread.
        while (!cleaner.cleaningJob.isCompleted()) {
            Thread.sleep(10);
        }
        idle(10);
        return cleaner;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsAppsLargestCacheFirstSelectsAllAndWalksThemClean() throws InterruptedException {
        usageAccess(AppOpsManager.MODE_ALLOWED);
        install("com.example.maps", "Maps", 5 * MB);
        install("com.example.games", "Games", 40 * MB);
        install("com.example.notes", "Notes", MB);
        AppCacheCleanerActivity cleaner = openScanned();

        RecyclerView list = cleaner.findViewById(R.id.rv_cache_apps);
        List<String> labels = new ArrayList<>();
        // getChildCount counts only the rows laid out on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(text(list.getChildAt(i), R.id.packageName));
        }
        // Ordered by cache size, largest first: 40, 5, then 1 MB.
        assertEquals(List.of("Games", "Maps", "Notes"), labels.subList(0, 3));
        assertEquals("Cache: 40 MB", text(list.getChildAt(0), R.id.cacheSize));

        View selectAll = cleaner.findViewById(R.id.select_all_view);
        selectAll.performClick();
        idle(10);
        // After the first click the top row is unchecked; after the second every visible row is
        // checked.
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.packageLabel)).isChecked());
        selectAll.performClick();
        idle(10);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(((CheckBox) list.getChildAt(i).findViewById(R.id.packageLabel)).isChecked());
        }
        assertTrue(cleaner.selectedPackages.containsAll(List.of("com.example.games", "com.example.maps", "com.example.notes")));

        cleaner.findViewById(R.id.btn_clean_cache).performClick();
        Intent clean = shadowOf(cleaner).getNextStartedActivity();
        // Frames only on the clock's steps, so that the endless animation does not run the walk through.
        ShadowChoreographer.setPaused(true);
        CacheCleanerDetailActivity detail = Robolectric.buildActivity(CacheCleanerDetailActivity.class, clean).setup().get();
        List<String> walked = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            // For each app, 10 ms lets the current name show, then 1200 ms moves the walk on to
            // the next app.
            idle(10);
            walked.add(((TextView) detail.findViewById(R.id.tv_app_name)).getText().toString());
            idle(1200);
        }
        assertEquals(List.of("Games 40 MB", "Maps 5.0 MB", "Notes 1.0 MB"), walked.subList(0, 3));
        Dialog result = ShadowDialog.getLatestDialog();
        // The dialog shown last must be the screen's result dialog, not some other dialog.
        assertSame(detail.resultDialog, result);
        assertTrue(result.isShowing());
        result.findViewById(R.id.btn_cache_cleaned).performClick();
        assertEquals(AppCacheCleanerActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreThanTenAppsAreCleanedAfterTheWarning() throws InterruptedException {
        usageAccess(AppOpsManager.MODE_ALLOWED);
        // Eleven apps with caches of 1 to 11 MB put the count above the ten that triggers the
        // warning.
        for (int i = 0; i < 11; i++) {
            install("com.example.app" + i, "App " + i, (i + 1) * MB);
        }
        AppCacheCleanerActivity cleaner = openScanned();
        // This app has no stats, so its row, last, hides its size; scrolled back up, a row reused from it shows the size.
        RecyclerView list = cleaner.findViewById(R.id.rv_cache_apps);
        // With no cache of views, rows scrolled off screen go back to the shared pool and are
        // reused, which is the case the comment above tests.
        list.setItemViewCacheSize(0);
        // Forty steps of 50 px scroll 2000 px down, and the next loop scrolls the same distance
        // back up.
        for (int step = 0; step < 40; step++) {
            list.scrollBy(0, 50);
        }
        for (int step = 0; step < 40; step++) {
            list.scrollBy(0, -50);
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.cacheSize).getVisibility());
        }

        cleaner.findViewById(R.id.btn_clean_cache).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        // Its close icon takes the warning away; asked again, it goes on.
        warning.findViewById(R.id.iv_cross_permission).performClick();
        assertFalse(warning.isShowing());
        cleaner.findViewById(R.id.btn_clean_cache).performClick();
        warning = ShadowDialog.getLatestDialog();
        // The second tap shows the cleaner's warning dialog again; its confirm button then starts
        // the cleaning.
        assertSame(cleaner.warningDialog, warning);
        warning.findViewById(R.id.btn_cache_cleaned).performClick();

        assertFalse(warning.isShowing());
        Intent clean = shadowOf(cleaner).getNextStartedActivity();
        // The chosen items travel in the "CacheList" entry of the "BUNDLE" extra.
        ArrayList<CacheListItem> picked = (ArrayList<CacheListItem>) clean.getBundleExtra("BUNDLE").getSerializable("CacheList");
        // Every registry entry is passed on, the count that select all produced.
        assertEquals(AppCacheRegistry.entries.size(), picked.size());
        assertTrue(picked.size() > 10);
    }

    @Test
    public void withoutUsageAccessItAsksAndOpensTheSettings() {
        // MODE_DEFAULT counts as no access here, so opening the cleaner shows its permission
        // dialog.
        usageAccess(AppOpsManager.MODE_DEFAULT);
        AppCacheCleanerActivity cleaner = Robolectric.buildActivity(AppCacheCleanerActivity.class).setup().get();
        Dialog permission = ShadowDialog.getLatestDialog();
        assertSame(cleaner.permissionDialog, permission);
        assertTrue(permission.isShowing());

        permission.findViewById(R.id.btn_cache_cleaned).performClick();
        // The button in the permission dialog opens an AlertDialog, and its positive button leads
        // to the usage access settings.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so that the work the positive button posted runs before the started intent is
        // read.
        idle(10);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(cleaner).getNextStartedActivity().getAction());
    }
}
