/*
 * Hosts three scan flows on one screen, chosen by three mode flags and started or stopped by a
 * single toggle button. In isVirusScanMode an AppScanTask fills the shared static
 * AppScanTask.allResults list, which showVirusResults displays. In isFullScanMode three AsyncTasks
 * run as a chain: MalwareDbLoadTask loads records, AppListLoadTask lists apps, and VirusScanTask
 * matches package names into scanResults for showScanResults. In isCustomScanMode
 * InstalledAppsLoadTask fills installedApps and passes it to a delayed ShowResultsRunnable. Each
 * chained task starts the next from onPostExecute on the main thread, sharing the activity's list
 * fields and packageManager. The static itemRemoved and pendingRemovePosition pair lets onResume
 * drop one row, and the static adPending flag defers an interstitial to onResume.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.room.database.AppDatabase;

import app.scan.ui.AppListAdapter;
import app.scan.ui.AppListAdapter2;
import app.scan.ui.ScanResultAdapter;
import config.AdConfig;
import app.cache.ads.InterstitialManager;
import app.util.BitmapUtils;
import handlers.ShowResultsRunnable;
import util.HashUtils;
import app.ui.actions.AllFilesPermissionCallback;
import app.ui.actions.CancelClickListener;
import app.ui.actions.ScanCallback;
import app.ui.actions.StopClickListener;
import app.ui.actions.StoragePermissionCallback;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.room.model.MalwareRecord;
import virus.ScanResultItem;
import placements.AdPlacement;
import app.scan.AppScanTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import com.nabinbhandari.android.permissions.Permissions;

/**
 * Implements View.OnClickListener so every button listener registered in onCreate points to this
 * activity, and onClick tells the buttons apart by view id.
 */
public class VirusActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    // ----- UI components -----
    public ImageView backButton, appIconView;
    public RecyclerView resultsRecycler;
    /**
     * Adapter for isVirusScanMode; it is built directly over AppScanTask.allResults, so removing
     * from that static list and notifying this adapter updates the rows.
     */
    public ScanResultAdapter virusAdapter;
    /**
     * Adapter for isFullScanMode, rebuilt over scanResults each time showScanResults runs.
     */
    public AppListAdapter2 appAdapter;
    /**
     * Adapter for isCustomScanMode, rebuilt over installedApps by sortInstalledApps.
     */
    public AppListAdapter customAdapter;
    public LinearLayoutManager layoutManager;
    public LottieAnimationView animationView;
    /**
     * Three mode buttons, plus startScanButton, which starts or stops a scan depending on
     * canStartScan.
     */
    public Button fullScanButton, virusScanButton, customScanButton, startScanButton;
    public ConstraintLayout placeholderLayout, rootLayout;
    /**
     * countText holds the result count as text, with "0" as its reset value; appNameText, together
     * with appIconView and countText, is handed to AppScanTask as a weak reference.
     */
    public TextView countText, statusText, appNameText;

    // ----- Data -----
    public ArrayList<ScanResultItem> scanResults = new ArrayList<>();
    /**
     * Replaced wholesale by MalwareDbLoadTask with the database result; VirusScanTask reads it by
     * index.
     */
    public List<MalwareRecord> malwareRecords = new ArrayList<>();
    /**
     * Null until AppListLoadTask or InstalledAppsLoadTask assigns it; both tasks replace the
     * reference rather than filling an existing list.
     */
    public List<ApplicationInfo> installedApps;

    // ----- Tasks & Background Work -----
    public AppScanTask scanTask;
    /**
     * Each reference is the last task started for its stage; the stop branch of onClick cancels
     * and nulls them.
     */
    public VirusScanTask virusScanTask;
    public MalwareDbLoadTask dbLoadTask;
    public AppListLoadTask appLoadTask;
    public InstalledAppsLoadTask installedAppsTask;

    // ----- Database & others -----
    public AppDatabase database;
    /**
     * Stays null until AppListLoadTask or InstalledAppsLoadTask runs onPreExecute; VirusScanTask
     * and sortInstalledApps use it without setting it, so they depend on one of those having run
     * first.
     */
    public PackageManager packageManager = null;
    /**
     * Static, so the flag is shared by every instance of this activity; onResume acts on it only
     * together with a pendingRemovePosition above -1.
     */
    public static boolean itemRemoved;
    /**
     * -1 means no pending removal; any other value is an index into the current mode's list.
     */
    public static int pendingRemovePosition = -1;
    public Dialog stopDialog;
    /**
     * When true at resume, onResume calls showAdIfDue once and clears it; onBackPressed, the
     * virus-mode permission fallback and several task completions set it false.
     */
    public static boolean adPending;
    /**
     * elapsedRealtime of the last accepted start-button tap, used for the 1400 ms debounce in
     * onClick.
     */
    public long lastClickTime = 0;

    // ----- Flags -----
    public boolean isVirusScanMode = true;
    public boolean isCustomScanMode = false;
    public boolean isFullScanMode = false;
    /**
     * Copied from the withSysApps intent extra; when false, both app-list tasks drop apps carrying
     * FLAG_SYSTEM.
     */
    public boolean includeSystemApps = false;
    /**
     * true means the start button starts a scan; false means a scan is running and the same button
     * stops it.
     */
    public boolean canStartScan = true;


    // -------------------- Lifecycle --------------------

    @SuppressLint({"ResourceType", "SetTextI18n", "CommitPrefEdits"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_virus);


        // Defaults to false when the launching intent has no withSysApps extra.
        includeSystemApps = getIntent().getBooleanExtra("withSysApps", false);

        fullScanButton = findViewById(R.id.btn_full_scan);
        virusScanButton = findViewById(R.id.btn_virus_scan);
        customScanButton = findViewById(R.id.btn_custom_scan);
        countText = findViewById(R.id.files_scanning);

        statusText = findViewById(R.id.tv_scanning_message);
        startScanButton = findViewById(R.id.btn_start_virus_scan);


        appNameText = findViewById(R.id.tv_app_name);
        appIconView = findViewById(R.id.app_icon);

        animationView = findViewById(R.id.animation_view_junk);


        resultsRecycler = findViewById(R.id.rv_virus);


        placeholderLayout = findViewById(R.id.placeholder);

        backButton = findViewById(R.id.back_btn);


        rootLayout = findViewById(R.id.layout_virus);
        ImageView adPlaceholder = findViewById(R.id.iv_not_found);
        // Read before the first layout pass, so both sizes are 0 here and BitmapUtils receives 0
        // by 0 as its target size.
        int width = rootLayout.getWidth();
        int height = rootLayout.getHeight();
        // Decode bitmap using BitmapUtils
        Bitmap bitmap = BitmapUtils.decodeScaledBitmap(getResources(), R.drawable.white_bg, width, height);

        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);

// Setting the background
        rootLayout.setBackgroundDrawable(bitmapDrawable);
        layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);

        resultsRecycler.setLayoutManager(layoutManager);
        resultsRecycler.setHasFixedSize(true);
        // Keeps up to 1000 off-screen rows bound instead of recycling them.
        resultsRecycler.setItemViewCacheSize(1000);
        resultsRecycler.computeHorizontalScrollExtent();


        // Needs every view above to be bound already, since it writes to statusText,
        // startScanButton, countText, appNameText and placeholderLayout and sets the mode buttons'
        // backgrounds.
        updateButtonStates();


        fullScanButton.setOnClickListener(this);
        customScanButton.setOnClickListener(this);
        virusScanButton.setOnClickListener(this);
        virusScanButton.setOnClickListener(this);
        startScanButton.setOnClickListener(this);
        backButton.setOnClickListener(this);


        enableScanButtons(); // Ensuring all buttons are enabled initially


        startScanButton.setTextColor(getResources().getColor(R.color.white));
        startScanButton.setText(getResources().getString(R.string.tv_start_scanning));
        countText.setText("0");
        statusText.setText(R.string.tv_start_virus_scanning);
        appNameText.setText("");
        appIconView.setBackgroundResource(0);


        // MalwareDbLoadTask reads through this instance, so it must be set before the first
        // full-scan start.
        database = AppDatabase.getINSTANCE(getApplicationContext());
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Applies a pending single-row removal to the active mode's list: with itemRemoved set and
        // pendingRemovePosition at 2, the element at index 2 is removed, the adapter is told, rows
        // from 2 onward are rebound and the list is redisplayed with the new count.
        try {
            if (isVirusScanMode) {
                if (itemRemoved && pendingRemovePosition > -1) {
                    // AppScanTask.allResults is the same list virusAdapter wraps, so
                    // notifyItemRemoved matches the removal.
                    AppScanTask.allResults.remove(pendingRemovePosition);
                    virusAdapter.notifyItemRemoved(pendingRemovePosition);
                    virusAdapter.notifyItemRangeChanged(pendingRemovePosition, AppScanTask.allResults.size());
                    itemRemoved = false;
                    if (virusAdapter != null) {
                        // showVirusResults builds a new ScanResultAdapter over the list, so the
                        // notify calls above reach only the old adapter until the new one is
                        // attached.
                        showVirusResults();
                        pendingRemovePosition = -1;
                        // An empty list switches the status to the no-issue message.
                        if (AppScanTask.allResults.size() != 0) {
                            countText.setText(String.valueOf(AppScanTask.allResults.size()));
                        } else {
                            countText.setText("0");
                            statusText.setText(R.string.tv_no_issue_found);
                        }
                    }
                } else if (virusAdapter != null && AppScanTask.allResults.size() >= 1) {
                    showVirusResults();
                    itemRemoved = false;
                    pendingRemovePosition = -1;
                }
            } else if (isFullScanMode) {
                if (itemRemoved && pendingRemovePosition > -1) {
                    scanResults.remove(pendingRemovePosition);
                    appAdapter.notifyItemRemoved(pendingRemovePosition);
                    appAdapter.notifyItemRangeChanged(pendingRemovePosition, scanResults.size());
                    itemRemoved = false;
                    if (appAdapter != null) {
                        // showScanResults posts its adapter swap 20 ms later, so countText updates
                        // before the new adapter is attached.
                        showScanResults();
                        pendingRemovePosition = -1;
                        if (scanResults.size() != 0) {
                            countText.setText(String.valueOf(scanResults.size()));
                        } else {
                            countText.setText("0");
                            statusText.setText(R.string.tv_no_issue_found);
                        }
                    }
                } else if (appAdapter != null && scanResults.size() > 0) {
                    showScanResults();
                    itemRemoved = false;
                    pendingRemovePosition = -1;
                }
            } else if (isCustomScanMode) {
                // Custom mode removes from installedApps and redisplays through sortInstalledApps,
                // which re-sorts and rebuilds the adapter after 1000 ms.
                if (itemRemoved && pendingRemovePosition > -1) {
                    try {
                        installedApps.remove(pendingRemovePosition);
                        customAdapter.notifyItemRemoved(pendingRemovePosition);
                        customAdapter.notifyItemRangeChanged(pendingRemovePosition, installedApps.size());
                        itemRemoved = false;
                        if (customAdapter != null) {
                            sortInstalledApps();
                            pendingRemovePosition = -1;
                            // The count here is installedApps' size, with no switch to the
                            // no-issue message when it reaches 0.
                            countText.setText(String.valueOf(installedApps.size()));
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                } else if (customAdapter != null && installedApps.size() > 0) {
                    sortInstalledApps();
                    itemRemoved = false;
                    pendingRemovePosition = -1;
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        Log.d("NoraTAG", " onResume Ad before Ad show-> " + adPending);
        // The ad is attempted at most once per pending flag, and the flag is cleared whether or
        // not showAdIfDue shows anything.
        if (adPending) {
            showAdIfDue();
            adPending = false;
            Log.d("NoraTAG", " onResume Ad after Ad show-> " + adPending);
        }
    }

    // -------------------- Button Handling --------------------


    @Override
    public void onClick(View v) {
        // btn_virus_scan selects isFullScanMode, the chained database, app-list and package-match
        // scan.
        if (v.getId() == R.id.btn_virus_scan) {
            isVirusScanMode = false;
            isCustomScanMode = false;
            isFullScanMode = true;
            // updateButtonStates redraws the selection and clears AppScanTask.allResults;
            // resetScanState then empties the lists behind existing adapters and sets canStartScan
            // true.
            updateButtonStates();
            resetScanState();
        } else if (v.getId() == R.id.btn_custom_scan) {
            isVirusScanMode = false;
            isCustomScanMode = true;
            isFullScanMode = false;
            updateButtonStates();
            resetScanState();
        } else if (v.getId() == R.id.btn_full_scan) {
            isVirusScanMode = true;
            isCustomScanMode = false;
            isFullScanMode = false;
            updateButtonStates();
            resetScanState();
        } else if (v.getId() == R.id.btn_start_virus_scan) {
            // Debounce: with lastClickTime 10000, a tap at 11000 (1000 ms later) is ignored, while
            // one at 11500 (1500 ms) is accepted and becomes the new lastClickTime.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1400) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // canStartScan true runs the start path and flips it to false, so the next accepted
            // tap lands in the stop branch below.
            if (canStartScan) {
                canStartScan = false;
                if (isVirusScanMode) {
                    // Mode buttons stay disabled until a stop, a completion or the virus-mode
                    // permission fallback re-enables them.
                    disableScanButtons();
                    startScanButton.setText(R.string.tv_stop);
                    if (virusAdapter != null) {
                        // Clears the shared static list before a new run so old hits do not mix
                        // with new ones.
                        AppScanTask.allResults.clear();
                        virusAdapter.notifyDataSetChanged();
                    }
                    // Request MANAGE_EXTERNAL_STORAGE for Android 11+
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // On Android 11 and above without all-files access, the settings screen is
                        // opened and the scan is started right away, without waiting for a result.
                        if (!Environment.isExternalStorageManager()) {
                            try {
                                // Opens the per-app all-files access screen for this package; if
                                // that launch throws, the catch opens the general all-files access
                                // list instead.
                                Intent grantPermissionIntent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                grantPermissionIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                grantPermissionIntent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                                startActivityForResult(grantPermissionIntent, 2296);
                                // Start scanning
                                animationView.setRepeatCount(LottieDrawable.INFINITE);
                                animationView.playAnimation();
                                statusText.setText(R.string.tv_scanning_virus);
                                placeholderLayout.setVisibility(ConstraintLayout.INVISIBLE);
                                appNameText.setVisibility(TextView.VISIBLE);
                                countText.setVisibility(TextView.VISIBLE);
                                appNameText.setVisibility(TextView.INVISIBLE);
                                appIconView.setVisibility(ImageView.VISIBLE);
                                // AppScanTask receives this activity twice plus a ScanCallback;
                                // the views it updates are set as WeakReference fields before
                                // execute.
                                scanTask = new AppScanTask(this, this, new ScanCallback(this));
                                placeholderLayout.setVisibility(ConstraintLayout.INVISIBLE);
                                appNameText.setVisibility(TextView.VISIBLE);
                                countText.setVisibility(TextView.VISIBLE);
                                appIconView.setVisibility(ImageView.VISIBLE);
                                animationView.setRepeatCount(LottieDrawable.INFINITE);
                                animationView.playAnimation();
                                statusText.setText(R.string.tv_scanning_virus);
                                scanTask.animationView = new WeakReference<>(animationView);
                                scanTask.labelView = new WeakReference<>(appNameText);
                                scanTask.iconView = new WeakReference<>(appIconView);
                                scanTask.progressText = new WeakReference<>(countText);
                                // Carries the withSysApps choice into the task.
                                scanTask.includeSystemApps = includeSystemApps;
                                scanTask.execute();

                                // Returning here means the Permissions.check path below runs only
                                // when all-files access is already granted or the OS is below
                                // Android 11.
                                return;
                            } catch (Exception e) {
                                // Fall back to the general all-files access settings screen
                                adPending = false;
                                // The fallback opens settings without starting a scan and
                                // re-enables the mode buttons, but canStartScan stays false and
                                // the button keeps its stop label, so the next tap runs the stop
                                // branch.
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                startActivityForResult(intent, 2296);
                                enableScanButtons();
                                return;
                            }

                        }
                    }
                    // Hands control to Permissions.check with an AllFilesPermissionCallback that
                    // holds this activity.
                    Permissions.check(this, new AllFilesPermissionCallback(this));
                } else if (isFullScanMode) {
                    disableScanButtons();
                    startScanButton.setText(R.string.tv_stop);
                    if (appAdapter != null) {
                        scanResults.clear();
                        appAdapter.notifyDataSetChanged();
                    }
                    // Request MANAGE_EXTERNAL_STORAGE for Android 11+
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            try {
                                Intent grantPermissionIntent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                grantPermissionIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                grantPermissionIntent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                                startActivityForResult(grantPermissionIntent, 2296);
                                // Start scanning
                                animationView.setRepeatCount(LottieDrawable.INFINITE);
                                animationView.playAnimation();
                                countText.setText("0");
                                startScanButton.setText(R.string.tv_stop);
                                placeholderLayout.setVisibility(ConstraintLayout.INVISIBLE);
                                statusText.setText(R.string.tv_scanning_virus);
                                // Starts the full-scan chain: MalwareDbLoadTask, then
                                // AppListLoadTask, then VirusScanTask, each launched from the
                                // previous one's onPostExecute.
                                dbLoadTask = new MalwareDbLoadTask();
                                dbLoadTask.execute();
                                return;
                            } catch (Exception e) {
                                // Fall back to the general all-files access settings screen
                                Intent intent = new Intent();
                                // Unlike the virus-mode fallback, this one leaves the mode buttons
                                // disabled.
                                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                startActivityForResult(intent, 2296);
                                return;
                            }

                        }
                    }
                    Permissions.check(this, new StoragePermissionCallback(this));
                } else if (isCustomScanMode) {
                    disableScanButtons();
                    startScanButton.setText(R.string.tv_stop);
                    if (customAdapter != null) {
                        installedApps.clear();
                        customAdapter.notifyDataSetChanged();
                    }
                    // Request MANAGE_EXTERNAL_STORAGE for Android 11+
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            try {
                                Intent grantPermissionIntent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                grantPermissionIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                grantPermissionIntent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                                startActivityForResult(grantPermissionIntent, 2296);
                                // Start scanning

                                countText.setText("0");
                                statusText.setText(R.string.tv_scanning_virus);

                                if (customAdapter != null) {
                                    installedApps.clear();
                                    customAdapter.notifyDataSetChanged();
                                }
                                startScanButton.setText(R.string.tv_stop);
                                // Custom mode runs a single task; its result reaches the screen
                                // through ShowResultsRunnable one second after it finishes.
                                installedAppsTask = new InstalledAppsLoadTask();
                                installedAppsTask.execute();
                                return;
                            } catch (Exception e) {
                                // Fall back to the general all-files access settings screen
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                startActivityForResult(intent, 2296);
                                return;
                            }

                        }
                    }
                    // ScanStarter is the permission callback used for custom mode.
                    Permissions.check(this, new ScanStarter(this));
                }
            } else {

                // Stop path: cancels the running mode's task or tasks, restores the idle texts and
                // re-enables the mode buttons.
                placeholderLayout.setVisibility(ConstraintLayout.INVISIBLE);
                if (isVirusScanMode) {
                    enableScanButtons();
                    countText.setText(null);
                    appNameText.setText(null);
                    appNameText.setText("");
                    appIconView.setBackgroundResource(0);
                    try {
                        // cancel(true) also interrupts the task's thread; a null scanTask throws
                        // NullPointerException, which the catch absorbs.
                        scanTask.cancel(true);
                        scanTask = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (isFullScanMode) {
                    enableScanButtons();
                    try {
                        // Each of the three chained tasks is cancelled only if it has not
                        // finished; getStatus returns the shared AsyncTask.Status enum, so
                        // comparing with AppListLoadTask.Status works for every task.
                        if (dbLoadTask != null)
                            if (dbLoadTask.getStatus() != AppListLoadTask.Status.FINISHED) {
                                dbLoadTask.cancel(true);
                                dbLoadTask = null;
                            }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (appLoadTask != null)
                            if (appLoadTask.getStatus() != AppListLoadTask.Status.FINISHED) {
                                appLoadTask.cancel(true);
                                appLoadTask = null;
                            }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (virusScanTask != null) {
                            if (virusScanTask.getStatus() != AppListLoadTask.Status.FINISHED) {
                                virusScanTask.cancel(true);
                                virusScanTask = null;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // scanResults is cleared directly, and appAdapter is not notified here.
                    scanResults.clear();
                    statusText.setText(R.string.tv_tap_start_scan);
                    countText.setText("0");
                    appNameText.setText("");
                    appIconView.setImageDrawable(null);
                } else if (isCustomScanMode) {
                    enableScanButtons();
                    if (installedAppsTask != null) {
                        try {
                            // The list is cleared and customAdapter notified only when an
                            // installedAppsTask reference exists.
                            installedApps.clear();
                            customAdapter.notifyDataSetChanged();
                            installedAppsTask.cancel(true);
                            installedAppsTask = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    countText.setText("0");
                    appNameText.setText("");
                    appIconView.setImageDrawable(null);
                    statusText.setText(R.string.tv_start_virus_scanning);
                } else {
                    // With no mode flag set, nothing is reset and canStartScan stays false.
                    return;
                }

                // Common reset for every stopped mode; setting canStartScan true makes the next
                // tap start again.
                startScanButton.setText(R.string.tv_start);
                animationView.cancelAnimation();
                BitmapUtils.release();
                canStartScan = true;

            }
        } else if (v.getId() == R.id.back_btn) {

            // The back button and onBackPressed both go through showStopDialog.
            showStopDialog();


        }
    }


    @Override
    public final void onBackPressed() {
        // super.onBackPressed is never called, so back only opens the stop dialog; adPending is
        // cleared first so no deferred ad fires on the next resume.
        adPending = false;
        showStopDialog();
    }

    // -------------------- Scan Tasks --------------------


    public final class VirusScanTask extends AsyncTask<Void, Void, List<ScanResultItem>> {
        /**
         * Holds the hash of the last app file that hashed successfully; matching itself does not
         * use it.
         */
        public String fileHash = "";

        /**
         * For each app in installedApps, hashes the file at its publicSourceDir and, when
         * HashUtils returns non-null, compares the package name with every MalwareRecord; each
         * equal pair adds one ScanResultItem, so two records naming one package add it twice.
         */
        @Override
        public final List<ScanResultItem> doInBackground(Void... params) {
            // Check installed packages against known malware records
            for (int i = 0; i < installedApps.size(); i++) {
                try {
                    // Uses packageManager, which AppListLoadTask.onPreExecute set before this task
                    // was started.
                    String filePath = packageManager.getPackageInfo(
                            installedApps.get(i).packageName, 0).applicationInfo.publicSourceDir;

                    String fileHash = HashUtils.hashFile(filePath);

                    // A null hash skips the app entirely.
                    if (fileHash != null) {
                        this.fileHash = fileHash;
                        for (int j = 0; j < malwareRecords.size(); j++) {
                            if (malwareRecords.get(j).packageName.equals(installedApps.get(i).packageName)) {
                                // Runs on the background thread and adds to the activity's
                                // scanResults list directly.
                                scanResults.add(new ScanResultItem(
                                        installedApps.get(i).packageName,
                                        installedApps.get(i).loadLabel(packageManager).toString()));
                            }

                            // If the task is cancelled, clear the results and break
                            if (isCancelled()) {
                                // Clearing malwareRecords leaves the inner loop nothing to iterate
                                // for the remaining apps, so no more items are added after a
                                // cancel.
                                malwareRecords.clear();
                                scanResults.clear();
                                break;
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // A package that can no longer be found is skipped and the loop continues.
                    e.printStackTrace(); // Log any package-related exceptions
                }
            }
            // Returns the shared list itself, so result in onPostExecute and scanResults are the
            // same object.
            return scanResults; // Return the list of detected threats
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public final void onPostExecute(List<ScanResultItem> result) {
            super.onPostExecute(result);
            // Restores the idle button state, tries an interstitial, then shows either the results
            // or the empty placeholder.
            if (!isCancelled()) {
                BitmapUtils.release();
                canStartScan = true;
                adPending = false;
                startScanButton.setText(R.string.tv_start);
                enableScanButtons();
                // Counts this completion toward the ad threshold in showAdIfDue.
                showAdIfDue();
                // One hit shows the singular status string and more than one the plural; zero
                // shows the completed message and the placeholder.
                if (result.size() > 0) {
                    showScanResults();
                    animationView.cancelAnimation();
                    placeholderLayout.setVisibility(ConstraintLayout.INVISIBLE);
                    countText.setText(String.valueOf(result.size()));
                    if (result.size() == 1) {
                        statusText.setText(R.string.tv_issue_found);
                    } else if (result.size() > 1) {
                        statusText.setText(R.string.tv_issues_found);
                    }
                } else {
                    countText.setText("0");
                    statusText.setText(R.string.tv_scan_completed);
                    placeholderLayout.setVisibility(ConstraintLayout.VISIBLE);
                    animationView.cancelAnimation();
                }
            }
        }

        @Override
        public final void onCancelled() {
            super.onCancelled();
            BitmapUtils.release();
            // Runs after the stop branch, which leaves the button ready to start again.
            canStartScan = true;
            // Discards partial results from the cancelled run.
            scanResults.clear();
        }
    }


    /**
     * First stage of the full scan: reads every MalwareRecord off the main thread and, if any
     * exist, starts AppListLoadTask.
     */
    public final class MalwareDbLoadTask extends AsyncTask<Void, Void, List<MalwareRecord>> {
        @Override
        public final List<MalwareRecord> doInBackground(Void... voids) {
            // Retrieve all malware records from the database
            malwareRecords = database.malwareDao().getAll();
            // Also stored in malwareRecords, which VirusScanTask reads later.
            return malwareRecords;
        }

        @Override
        public final void onPostExecute(List<MalwareRecord> records) {
            super.onPostExecute(records);
            if (!isCancelled() && !isCustomScanMode) { // Skip if custom scan mode is active
                // An empty table ends the chain after a log line, with no UI change, so the button
                // still shows the stop label.
                if (records.size() > 0) {
                    System.gc(); // Suggest garbage collection
                    // The second stage is started from the main thread once records are known.
                    appLoadTask = new AppListLoadTask();
                    appLoadTask.execute();
                } else Log.d("Virus TAG: ", "no record found!"); // No records found
            }
        }
    }


    /**
     * Second stage: builds installedApps, sorts it by display name and, when it is non-empty,
     * starts VirusScanTask.
     */
    public final class AppListLoadTask extends AsyncTask<Void, Void, List<ApplicationInfo>> {
        @Override
        public final List<ApplicationInfo> doInBackground(Void... params) {
            try {
                // GET_META_DATA includes each app's meta-data bundle in the returned
                // ApplicationInfo objects.
                List<ApplicationInfo> apps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
                installedApps = new ArrayList<>();
                if (!includeSystemApps) { // Skip system apps if not included
                    for (ApplicationInfo app : apps) {
                        // FLAG_SYSTEM marks a system app; with includeSystemApps false, only apps
                        // without it are kept.
                        if (app != null && (app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                            if (Objects.equals(app.packageName, "com.pelrara.phone.cleaner.speed.booster.cache.cleaner")) {
                                // For debugging: log if this is the app itself
                                System.out.println("AppInstalled: " + app.packageName + app.name);
                            }
                            installedApps.add(app);
                        }
                        // Stop processing if task is cancelled
                        if (isCancelled()) break;
                    }
                } else installedApps = apps; // Include all apps
            } catch (Exception e) {
                // An exception leaves installedApps holding whatever was added before it.
                e.printStackTrace();
            }
            // Sort apps alphabetically by display name
            Collections.sort(installedApps, new ApplicationInfo.DisplayNameComparator(packageManager));
            // The return value is unused; onPostExecute reads the installedApps field instead.
            return null; // No result returned
        }

        @Override
        public final void onPostExecute(List<ApplicationInfo> result) {
            super.onPostExecute(result);
            // Starts the final stage only for a non-empty list.
            if (!isCancelled() && installedApps.size() > 0) {
                System.gc(); // Suggest garbage collection
                virusScanTask = new VirusScanTask();
                virusScanTask.execute(); // Run VirusScanTask with loaded apps
            }
        }


        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // This is where packageManager becomes non-null for the full-scan chain, before
            // doInBackground and VirusScanTask use it.
            packageManager = getPackageManager(); // Initialize PackageManager
        }
    }

    /**
     * Custom-mode task: lists installed apps with the same system-app filter as AppListLoadTask,
     * without sorting, and hands them to ShowResultsRunnable after a 1000 ms delay.
     */
    @SuppressLint("StaticFieldLeak")
    public final class InstalledAppsLoadTask extends AsyncTask<Void, Void, List<ApplicationInfo>> {
        public static final int FLAG_NONE = 0;
        /**
         * Gives holders of this task a reference to the enclosing activity.
         */
        public final VirusActivity activity = VirusActivity.this;

        @Override
        public final List<ApplicationInfo> doInBackground(Void... params) {
            // Retrieve all installed applications with metadata
            List<ApplicationInfo> apps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
            installedApps = new ArrayList<>();

            // Filter system apps if not included
            if (!includeSystemApps) {
                for (ApplicationInfo app : apps) {
                    // Skip system apps
                    if (app != null && (app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        installedApps.add(app);
                    }

                    // Stop processing if the task is cancelled
                    if (isCancelled()) break;
                }
            } else installedApps = apps; // Include all apps if system apps are allowed
            // Returns the same list object stored in installedApps.
            return installedApps; // Return the list of filtered apps
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Starts the looping animation before the background work begins.
            animationView.setRepeatCount(LottieDrawable.INFINITE);
            animationView.playAnimation();
            // Sets packageManager for this run and for the later sortInstalledApps call.
            packageManager = getPackageManager();
        }

        @Override
        public final void onCancelled() {
            super.onCancelled();
            BitmapUtils.release();
            // Lets the next start-button tap start a new scan.
            canStartScan = true;
        }

        @Override
        public final void onPostExecute(List<ApplicationInfo> result) {
            super.onPostExecute(result);
            BitmapUtils.release();
            adPending = false;
            // Posts to the main looper with a 1000 ms delay; ShowResultsRunnable receives this
            // task, the result list and the value 2.
            new Handler(Looper.getMainLooper()).postDelayed(new ShowResultsRunnable(this, result, 2), 1000);
        }
    }


    // -------------------- Scan Control --------------------
    public final void disableScanButtons() {
        // Writes only when at least one mode button is still enabled; otherwise all three are
        // already disabled.
        if (fullScanButton.isEnabled() || virusScanButton.isEnabled() || customScanButton.isEnabled()) {
            fullScanButton.setEnabled(false);
            virusScanButton.setEnabled(false);
            customScanButton.setEnabled(false);
        }
    }

    public final void enableScanButtons() {
        // Mirror of disableScanButtons: writes only when at least one button is disabled.
        if (!fullScanButton.isEnabled() || !virusScanButton.isEnabled() || !customScanButton.isEnabled()) {
            fullScanButton.setEnabled(true);
            virusScanButton.setEnabled(true);
            customScanButton.setEnabled(true);
        }
    }

    public final void updateButtonStates() {
        // Each branch resets the texts, hides the placeholder and clears AppScanTask.allResults,
        // then marks the selected button: isVirusScanMode highlights fullScanButton,
        // isFullScanMode virusScanButton, and isCustomScanMode customScanButton.
        if (isVirusScanMode) {
            statusText.setText(R.string.tv_tap_start_scan);
            startScanButton.setText(R.string.tv_start);
            countText.setText("0");
            appNameText.setText("");
            placeholderLayout.setVisibility(ConstraintLayout.INVISIBLE);
            AppScanTask.allResults.clear();
            fullScanButton.setBackgroundResource(R.drawable.ic_virus_selected);
            customScanButton.setBackgroundResource(R.drawable.ic_virus_not_selected);
        } else if (isFullScanMode) {
            statusText.setText(R.string.tv_tap_start_scan);
            startScanButton.setText(R.string.tv_start);
            AppScanTask.allResults.clear();
            countText.setText("0");
            appNameText.setText("");
            placeholderLayout.setVisibility(ConstraintLayout.INVISIBLE);
            fullScanButton.setBackgroundResource(R.drawable.ic_virus_not_selected);
            customScanButton.setBackgroundResource(R.drawable.ic_virus_not_selected);
            virusScanButton.setBackgroundResource(R.drawable.ic_virus_selected);
            // Returns early so the final line does not unmark virusScanButton, which this branch
            // just selected.
            return;
        } else if (isCustomScanMode) {
            AppScanTask.allResults.clear();
            countText.setText("0");
            appNameText.setText("");
            placeholderLayout.setVisibility(ConstraintLayout.INVISIBLE);
            fullScanButton.setBackgroundResource(R.drawable.ic_virus_not_selected);
            customScanButton.setBackgroundResource(R.drawable.ic_virus_selected);
            statusText.setText(R.string.tv_tap_start_scan);
            startScanButton.setText(R.string.tv_start);
        } else return;
        // Reached only from the virus and custom branches, and both leave virusScanButton
        // unselected.
        virusScanButton.setBackgroundResource(R.drawable.ic_virus_not_selected);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void resetScanState() {
        // Leaves the next start-button tap on the start path.
        canStartScan = true;
        placeholderLayout.setVisibility(ConstraintLayout.INVISIBLE);
        if (virusAdapter != null) {
            AppScanTask.allResults.clear();
            virusAdapter.notifyDataSetChanged();
        }

        if (appAdapter != null) {
            // installedApps and scanResults are cleared whenever either the full-scan or the
            // custom adapter exists, since both modes share installedApps.
            installedApps.clear();
            scanResults.clear();
            appAdapter.notifyDataSetChanged();
        }
        if (customAdapter != null) {
            installedApps.clear();
            scanResults.clear();
            customAdapter.notifyDataSetChanged();
        }
    }

    public final void sortInstalledApps() {
        // Does nothing for an empty list, so no adapter is built and the screen keeps its previous
        // rows.
        if (installedApps.size() > 0) {
            canStartScan = true;
            // DisplayNameComparator loads labels through packageManager, so that field must
            // already be set.
            Collections.sort(installedApps, new ApplicationInfo.DisplayNameComparator(packageManager));
            // After 1000 ms, builds a fresh AppListAdapter over the sorted list and attaches it on
            // the main thread.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                customAdapter = new AppListAdapter(this, installedApps);
                resultsRecycler.setAdapter(customAdapter);
                // One-shot pre-draw listener: it removes itself first so the fade runs once, then
                // fades each visible row in over 1500 ms, with row i starting i*100 ms later, so
                // row 3 starts at 300 ms and ends at 1800 ms.
                resultsRecycler.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        resultsRecycler.getViewTreeObserver().removeOnPreDrawListener(this);

                        for (int i = 0; i < resultsRecycler.getChildCount(); i++) {
                            View v = resultsRecycler.getChildAt(i);

                            v.setAlpha(0.0f);

                            v.animate().alpha(1.0f)
                                    .setDuration(1500)
                                    .setStartDelay(i * 100) // Optional: stagger the animation
                                    .start();
                        }
                        // Returning true lets this frame draw.
                        return true;
                    }
                });
                customAdapter.notifyDataSetChanged();
            }, 1000);
        }
    }

    // -------------------- Result Display --------------------

    @SuppressLint("NotifyDataSetChanged")

    public final void showVirusResults() {
        // Drops a result when its packageName equals the fixed package name string, before
        // building the adapter.
        for(int i=0; i<AppScanTask.allResults.size(); i++)
        {
            if(AppScanTask.allResults.get(i).packageName.equals("com.pelrara.phone.cleaner.speed.booster.cache.cleaner"))
            {
                AppScanTask.allResults.remove(i);
            }
        }
        // The adapter wraps the static list itself, so later removals from AppScanTask.allResults
        // show up through notify calls.
        virusAdapter = new ScanResultAdapter(this, AppScanTask.allResults);

        // Set it to the RecyclerView
        resultsRecycler.setAdapter(virusAdapter);


        // Unlike the other two display methods, this one attaches the adapter immediately, with no
        // posted delay.
        resultsRecycler.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Once we know the view is going to be drawn, we can start the animations.
                resultsRecycler.getViewTreeObserver().removeOnPreDrawListener(this);

                // Loop through all visible RecyclerView items and animate them
                for (int i = 0; i < resultsRecycler.getChildCount(); i++) {
                    View v = resultsRecycler.getChildAt(i);

                    // Initially, make the view invisible (alpha = 0)
                    v.setAlpha(0.0f);

                    // Animate the view to fade in (alpha = 1)
                    v.animate().alpha(1.0f)
                            .setDuration(1500) // Adjust fade duration here
                            .setStartDelay(i * 100) // Staggered animation effect
                            .start();
                }

                return true;  // Returning true allows the layout to continue
            }
        });

    }

    @SuppressLint("NotifyDataSetChanged")
    public final void showScanResults() {
        // Does nothing for an empty list.
        if (!scanResults.isEmpty()) {
            int num = scanResults.size();
            // Removes later entries whose name equals an earlier one ignoring case, keeping the
            // first; names A, b, a, B become A, b, because a is removed while scanning from A and
            // B while scanning from b.
            for (int i = 0; i < num; i++) {
                if (scanResults.get(i).name != null) {
                    for (int j = i + 1; j < num; j++) {
                        // Check for duplicate entries
                        if (scanResults.get(i).name != null && scanResults.get(i).name
                                .equalsIgnoreCase(scanResults.get(j).name)) {
                            scanResults.remove(j); // Remove duplicate
                            num--; // Update size after removal
                            j--; // Adjust index after removal
                        }
                    }
                }
            }

            // Swaps in a new AppListAdapter2 after 20 ms on the main thread, then fades the
            // visible rows in the same way as sortInstalledApps.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                appAdapter = new AppListAdapter2(this, scanResults);

                resultsRecycler.setAdapter(appAdapter);

                // Wait for layout before animations
                resultsRecycler.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        resultsRecycler.getViewTreeObserver().removeOnPreDrawListener(this);

                        for (int i = 0; i < resultsRecycler.getChildCount(); i++) {
                            View v = resultsRecycler.getChildAt(i);
                            v.setAlpha(0.0f);
                            v.animate().alpha(1.0f)
                                    .setDuration(1500)
                                    .setStartDelay(i * 100)
                                    .start();
                        }
                        return true;
                    }
                });
                appAdapter.notifyDataSetChanged();
            }, 20);

        }
    }


// -------------------- Ads --------------------

    public final void showAdIfDue() {

        // Pre-increments the static AdConfig.eventCount on every call; with clickThreshold 2,
        // calls 1 and 2 show nothing and call 3 requests an interstitial for the VIRUS_SCAN
        // placement, provided interstitialCount is above 0.
        int eventCount = ++AdConfig.eventCount;
        if (AdConfig.interstitialCount > 0 && eventCount > AdConfig.clickThreshold) {
            InterstitialManager.getInstance(this).showInterstitial(this, AdPlacement.VIRUS_SCAN);
        }
    }


    // -------------------- Stop Dialog --------------------

    @SuppressLint("ClickableViewAccessibility")
    public final void showStopDialog() {
        // Drops any pending row removal so the next onResume does not act on it.
        pendingRemovePosition = -1;
        itemRemoved = false;

        // A new Dialog is built on every call and stored in stopDialog.
        stopDialog = new Dialog(this);
        stopDialog.setContentView(R.layout.bottom_stop_dailog);

        ImageView stopButton = stopDialog.findViewById(R.id.stop_button);
        ImageView cancelButton = stopDialog.findViewById(R.id.cancel_button);

        // Both listeners receive this activity and the value 0.
        cancelButton.setOnClickListener(new CancelClickListener(this, 0));
        stopButton.setOnClickListener(new StopClickListener(this, 0));

        stopDialog.show();
    }

}
