/*
 * Scans installed packages for their cache sizes and builds the pickable list. From API 26,
 * onResume shows the usage access popup instead of scanning until access is granted. startScan
 * shows the animation and launches scan on an IO coroutine. scan updates the shared
 * AppCacheRegistry entries and posts showApps back to the UI thread. The static isCleaning flag
 * ties these together: it is set at scan start, checked before each package and again before
 * showing, and cleared when the list is shown or cleaning goes ahead.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.cache_cleaner_side.activities;

import android.app.Dialog;
import android.app.usage.StorageStats;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import app.cache.adapter.CleanAppAdapter;
import app.cache.cleaning.CacheListItem;
import app.clicks.CleanerDialogClickListener;
import app.clicks.NavigationClickListener;
import app.clicks.SelectAllClickListener;
import app.packagecache.AppCacheRegistry;
import app.storage.usage.StorageStatsHelper;
import app.storage.usage.UsageAccessHelper;
import app.ui.actions.AppUninstallListener;
import app.ui.actions.CancelClickListener;
import databinding.CacheCleanerBinding;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * Lists the installed apps with their cache sizes (usage access needed from API 26), lets the user
 * pick them, and hands the picked ones to CacheCleanerDetailActivity.
 */
public class AppCacheCleanerActivity extends AppCompatActivity implements CleanAppAdapter.RowCallback {
    // true while a scan runs; the back button's teardown clears it to stop the scan
    public static final AtomicBoolean isCleaning = new AtomicBoolean(false);

    public CacheCleanerBinding binding;
    /**
     * Filled in showApps with every name the registry lists; as a set, a name added twice is kept
     * once.
     */
    public final HashSet<String> selectedPackages = new HashSet<>();
    public final ArrayList<PackageInfo> scanResults = new ArrayList<>();
    /**
     * Stays null until showApps runs, and onResume reads null as no list shown yet.
     */
    public RecyclerView.Adapter adapter;
    /**
     * The IO coroutine running scan; stopping it goes through isCleaning, which scan checks before
     * each package.
     */
    public Job cleaningJob;
    public ViewGroup container;
    public LottieAnimationView animationView;
    /**
     * Kept so onResume does not open a second copy while one is showing, and so dismissDialog can
     * close it.
     */
    public Dialog permissionDialog;
    public Dialog warningDialog;

    @Override
    public void onCreate(Bundle bundle) {
        // Window colours are set before super.onCreate; the light status bar flag gives dark
        // status icons on the white bar.
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(bundle);
        binding = CacheCleanerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        container = binding.container;
        animationView = binding.animationView;
        binding.appList.setLayoutManager(new LinearLayoutManager(this));
        // The back button, select-all and clean button each get a listener class with a kind
        // number; onBackPressed reuses the same NavigationClickListener kind 2.
        binding.backBtn.setOnClickListener(new NavigationClickListener(this, 2));
        binding.selectAllView.setOnClickListener(new SelectAllClickListener(this, 2));
        binding.cleanButton.setOnClickListener(new CleanerDialogClickListener(this, 1));
    }

    /**
     * Also runs on the return from the usage access settings.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Without usage access, at most one permission popup is shown and no scan starts. Once
        // access is granted, returning here scans only if nothing is listed yet and no scan is
        // running, so resuming after a finished scan does not rescan.
        if (Build.VERSION.SDK_INT >= 26 && !UsageAccessHelper.instance.hasUsageAccess(this)) {
            if (permissionDialog == null || !permissionDialog.isShowing()) {
                showPermissionDialog();
            }
        } else if (adapter == null && !isCleaning.get()) {
            startScan();
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through the same listener as the back button, so both leave
        // the same way.
        new NavigationClickListener(this, 2).onClick(null);
    }

    public void showPermissionDialog() {
        // The translucent style together with a fully transparent ColorDrawable(0) background lets
        // the popup layout draw its own shape.
        permissionDialog = new Dialog(this, R.style.TranslucentDialog);
        permissionDialog.setContentView(R.layout.popup_cache_usage_permission);
        Window window = permissionDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Neither back nor an outside tap closes the popup; only its two buttons do.
        permissionDialog.setCancelable(false);
        permissionDialog.setCanceledOnTouchOutside(false);
        // show can throw once the activity's window is gone; then the buttons are not wired and
        // the exception is only printed.
        try {
            permissionDialog.show();
            permissionDialog.findViewById(R.id.btn_cache_cleaned).setOnClickListener(new AppUninstallListener(this, 1));
            permissionDialog.findViewById(R.id.iv_cross_permission).setOnClickListener(new CancelClickListener(this, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes whichever of the two dialogs is showing. Failures are logged and swallowed, so this
     * can be called during teardown.
     */
    public void dismissDialog() {
        try {
            if (permissionDialog != null && permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }
            if (warningDialog != null && warningDialog.isShowing()) {
                warningDialog.dismiss();
            }
        } catch (Exception e) {
            Log.i("myDialogTAG", "dismissDialog: ", e);
        }
    }

    public void startScan() {
        // Set before the coroutine starts, so an early back press can stop the scan and onResume
        // does not start a second one.
        isCleaning.set(true);
        animationView.setVisibility(View.VISIBLE);
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.playAnimation();
        binding.appList.setVisibility(View.INVISIBLE);
        // Flags 0 asks for basic info on every installed package; this same list is handed to the
        // coroutine.
        List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
        scanResults.addAll(packages);
        // Launched in a new IO scope with default start, so scan begins at once off the main
        // thread; the Job is kept in cleaningJob.
        cleaningJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> {
                    scan(packages);
                    return Unit.INSTANCE;
                });
    }

    /**
     * Runs off the main thread. Apps gone since the last scan stay dismissed, so they are not
     * listed.
     */
    public void scan(List<PackageInfo> packages) {
        AppCacheRegistry registry = AppCacheRegistry.instance;
        // Every entry is marked first; each installed package found below is then matched against
        // the marked list.
        registry.markAllDismissed();
        // The first configured locale goes with each entry; when an existing entry's locale no
        // longer matches, updateEntry rebuilds it with the new label and locale.
        Locale locale = getResources().getConfiguration().getLocales().get(0);
        PackageManager pm = getPackageManager();
        for (PackageInfo packageInfo : packages) {
            // Checked once per package, so clearing the flag stops the scan after at most one more
            // stats query and skips the sort and showApps.
            if (!isCleaning.get()) {
                return;
            }
            StorageStats stats = StorageStatsHelper.instance.queryStats(this, packageInfo);
            String label = packageInfo.applicationInfo.loadLabel(pm).toString();
            AppCacheRegistry.AppCacheEntry entry = null;
            // A linear search by package name for each package, so the work grows with packages
            // times entries; a match is updated in place.
            for (Object candidate : AppCacheRegistry.entries) {
                if (((AppCacheRegistry.AppCacheEntry) candidate).packageName.equals(packageInfo.packageName)) {
                    entry = (AppCacheRegistry.AppCacheEntry) candidate;
                    break;
                }
            }
            if (entry == null) {
                // A package seen for the first time gets a new entry with its label, locale and
                // stats.
                AppCacheRegistry.entries.add(new AppCacheRegistry.AppCacheEntry(packageInfo, packageInfo.packageName, label, locale, stats, true));
            } else {
                // Stats are refreshed on every scan; the locale check then decides whether the
                // entry is simply undismissed or rebuilt through updateEntry.
                entry.storageStats = stats;
                if (registry.hasMatchingLocale(packageInfo, locale)) {
                    entry.dismissed = false;
                } else {
                    registry.updateEntry(packageInfo, label, locale);
                }
            }
        }
        // Sorted once, after the loop, before the UI thread reads the list.
        registry.sortEntries();
        // Views can only be touched on the main thread, so showApps is posted there.
        runOnUiThread(this::showApps);
    }

    public void showApps() {
        // A back press during the scan clears isCleaning, so a late post does nothing.
        if (!isCleaning.get()) {
            return;
        }
        animationView.cancelAnimation();
        animationView.setVisibility(View.GONE);
        // The adapter wraps the registry's shared list itself, with this activity as the row
        // callback.
        adapter = new CleanAppAdapter(AppCacheRegistry.entries, this);
        binding.appList.setAdapter(adapter);
        binding.appList.setVisibility(View.VISIBLE);
        // Every listed package starts selected.
        selectedPackages.addAll(AppCacheRegistry.instance.listPackageNames());
        // Cleared only now; with the adapter already set, onResume will not rescan.
        isCleaning.set(false);
    }

    /**
     * Hands the selected apps to the cleaning screen; with none selected it stays here, since that
     * screen could not be left with an empty list.
     */
    public void startCleaning() {
        // Takes each entry that is neither dismissed nor uncleanable, with its cache size
        // formatted for display; an entry without stats counts as 0 bytes.
        ArrayList<CacheListItem> cacheList = new ArrayList<>();
        for (Object item : AppCacheRegistry.entries) {
            AppCacheRegistry.AppCacheEntry entry = (AppCacheRegistry.AppCacheEntry) item;
            if (!entry.dismissed && entry.cleanable) {
                long cacheBytes = entry.storageStats == null ? 0 : entry.storageStats.getCacheBytes();
                cacheList.add(new CacheListItem(entry.label, Formatter.formatShortFileSize(this, cacheBytes), entry.packageName));
            }
        }
        if (cacheList.isEmpty()) {
            Toast.makeText(this, "Apps not selected", Toast.LENGTH_SHORT).show();
            return;
        }
        Bundle bundle = new Bundle();
        // The list travels as a Serializable inside a nested Bundle under "BUNDLE", so the detail
        // screen must read it back the same way and CacheListItem must stay serializable.
        bundle.putSerializable("CacheList", cacheList);
        startActivity(new Intent(this, CacheCleanerDetailActivity.class).putExtra("BUNDLE", bundle));
    }

    /**
     * The warning's button: go on and clean the selected apps.
     */
    public void resetScanState() {
        // Cleared before cleaning, so a scan still looping stops at its next check and its
        // showApps post does nothing.
        isCleaning.set(false);
        startCleaning();
    }

    /**
     * Only closes the dialogs; isCleaning and cleaningJob are left as they are.
     */
    public void stopCleaning() {
        dismissDialog();
    }

    /**
     * Row clicks need no handling on this screen.
     */
    @Override
    public void onRowClick() {
    }
}
