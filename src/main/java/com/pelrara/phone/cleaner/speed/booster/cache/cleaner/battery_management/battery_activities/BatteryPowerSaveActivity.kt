/*
 * Gates a battery-saving scan behind two permissions: the ability to write system settings and
 * access to app usage stats. Once both are held, it either starts a scan for apps that use a lot
 * of power or shows a "power saved" screen. onResume chooses the path each time the screen returns
 * to the foreground. It compares a timestamp kept in the "battery_app" preferences against the
 * current time, and onActivityResult refreshes that timestamp and changes device settings.
 * permissionDialog is shared by both permission prompts and is dismissed in onStop, which also
 * resets the scan views for the next resume.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities

import app.ui.actions.CancelClickListener
import app.ui.actions.StopClickListener
import app.battery.adapter.PowerSaveAppsAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.AppOpsManager
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicks.NavigationClickListener
import app.clicks.SelectAllClickListener
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R
import databinding.ActivityPowerSaveBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.listeners.BackActionClickListener
import model.PowerSaveAppItem
import powersave.PermissionCancelClickListener
import powersave.PermissionCheckedChangeListener
import app.cache.cleaning.OkDialogListener as PermissionOkClickListener
import app.battery.jobs.FindConsumingAppsLauncher

/**
 * Works only through the view binding created in onCreate, so binding must be set before any other
 * lifecycle method touches it.
 */
class BatteryPowerSaveActivity : AppCompatActivity() {
    lateinit var binding: ActivityPowerSaveBinding;
    var adapter: PowerSaveAppsAdapter? = null
    var recyclerView: RecyclerView? = null
    private var hasUsageStatsPermission = false
    /**
     * Holds whichever permission dialog onResume built most recently, either the custom popup or
     * the usage-access AlertDialog, so hideLoadingDialog can dismiss it.
     */
    @JvmField var permissionDialog: Dialog? = null
    /**
     * Cancelled and cleared in onStop only when it is still active.
     */
    var scanJob: Job? = null
    var animationView: LottieAnimationView? = null

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPowerSaveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        animationView = binding.animationViewPower
        recyclerView = binding.rvPowerSavingApps;
        if (recyclerView != null) {
            try {
                recyclerView?.setHasFixedSize(true)
                val linearLayoutManager = LinearLayoutManager(this)
                // The value 1 is LinearLayoutManager.VERTICAL, so the list scrolls top to bottom.
                linearLayoutManager.setOrientation(1)
                recyclerView?.setLayoutManager(linearLayoutManager)
            } catch (_: Exception) {

            }
        }
        binding.btnPowerSaveNow.setOnClickListener(SelectAllClickListener(this, 1))
        binding.btnPowerSaved.setOnClickListener(NavigationClickListener(this, 1))
        binding.backBtn.setOnClickListener(BackActionClickListener(this, 1))
    }

    var appList: List<PowerSaveAppItem> = ArrayList()

    /**
     * Cleared in both onStop and onDestroy, so items never carry over to the next visit to this
     * screen.
     */
    @JvmField var pendingItems = ArrayList<PowerSaveAppItem>()
    @JvmField var savedItems = ArrayList<Any>()
    override fun onResume() {
        super.onResume()
        var allowed = false
        // Write-settings access is checked first because onActivityResult later writes
        // SCREEN_BRIGHTNESS, which needs it.
        if (Settings.System.canWrite(this)) {
            var usageAccessGranted = false
            try {
                // Looks up this app's own uid for the app-ops check. If the lookup throws
                // NameNotFoundException, usageAccessGranted stays false and the code falls through
                // to the permission prompt.
                val packageManager: PackageManager = packageManager
                val applicationInfo: ApplicationInfo =
                    packageManager.getApplicationInfo(packageName, 0)
                val systemService = getSystemService(APP_OPS_SERVICE)
                val checkOpNoThrow = (systemService as AppOpsManager).checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    applicationInfo.uid, applicationInfo.packageName
                )
                // MODE_DEFAULT defers to the manifest permission. Any other mode than these two is
                // treated as not granted.
                if (checkOpNoThrow == AppOpsManager.MODE_ALLOWED || checkOpNoThrow == AppOpsManager.MODE_DEFAULT && checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED) {
                    usageAccessGranted = true
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
            if (usageAccessGranted) {
                // An empty or missing timestamp means no power save has been recorded yet, so the
                // else branch scans straight away with no hourly check.
                if (getSharedPreferences(
                        "battery_app",
                        MODE_PRIVATE
                    )
                        .getString("power_saved_timestamp", "").toString().isNotEmpty()
                ) {
                    try {
                        // Formatting now and then parsing it back drops the milliseconds, so both
                        // dates are compared at one-second precision.
                        val timeNow = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                        val finalTime: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        @SuppressLint(
                            "SimpleDateFormat"
                        ) val d1 = finalTime.parse(timeNow)
                        @SuppressLint(
                            "SimpleDateFormat"
                        ) val d2 = finalTime.parse(
                            getSharedPreferences(
                                "battery_app",
                                MODE_PRIVATE
                            )
                                .getString("power_saved_timestamp", "").toString()
                        )
                        // Whole hours since the last power save
                        val different = d1!!.time - d2!!.time
                        // Integer division keeps only whole hours. For example, 5,400,000 ms
                        // divided by 3,600,000 gives 1, while 3,599,000 ms gives 0, so a save made
                        // 59 minutes ago still shows the saved state.
                        val hoursDiff: Long =
                            different / (60 * 60 * 1000)
                        println("TAG Time passed: $hoursDiff")
                        // A stored time later than the current clock gives a negative hoursDiff,
                        // which also fails this test.
                        if (hoursDiff.toInt() >= 1) {
                            allowed = true
                            println("TAG Time difference: $hoursDiff")
                        } else {
                            println("TAG Time difference: $hoursDiff")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // If parsing the stored timestamp throws, allowed stays false, so a malformed value
                    // also leads to the saved state rather than a new scan.
                    if (!allowed) {
                        showPowerSavedState()
                        return
                    }
                    if (animationView != null) {
                        animationView?.setAnimation(R.raw.scanning)
                        animationView?.setRepeatCount(LottieDrawable.INFINITE)
                        animationView?.playAnimation()
                    }
                    binding.tvScanningMessage.text =
                        "Scanning Apps..."
                    // The scope is created here and not stored. An IO-dispatcher scope and this
                    // activity are handed to FindConsumingAppsLauncher, which is invoked at once.
                    CoroutineScope(Dispatchers.IO)
                        .let { FindConsumingAppsLauncher(it, this)() }
                } else {
                    if (animationView != null) {
                        animationView?.setAnimation(R.raw.scanning)
                        animationView?.setRepeatCount(LottieDrawable.INFINITE)
                        animationView?.playAnimation()
                    }
                    binding.tvScanningMessage.text =
                        "Scanning Apps..."
                    CoroutineScope(Dispatchers.IO)
                        .let { FindConsumingAppsLauncher(it, this)() }
                }
            } else {
                // Checks usage access again, this time with Process.myUid() instead of the
                // ApplicationInfo lookup.
                val systemService = getSystemService(APP_OPS_SERVICE)
                val checkOpNoThrow = (systemService as AppOpsManager).checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(), packageName
                )
                var usageAllowed = false
                usageAllowed = if (checkOpNoThrow == AppOpsManager.MODE_DEFAULT) {
                    // The value 0 is PackageManager.PERMISSION_GRANTED, so in MODE_DEFAULT the
                    // manifest permission decides.
                    checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == 0
                } else {
                    // The value 0 is AppOpsManager.MODE_ALLOWED. Every other mode counts as
                    // denied.
                    checkOpNoThrow == 0
                }
                if (usageAllowed) {
                    allowed = true
                }
                hasUsageStatsPermission = allowed
                val builder = AlertDialog.Builder(this)
                // If this second check passes, neither a dialog nor a scan happens during this
                // resume.
                if (!hasUsageStatsPermission) {
                    builder.setMessage("We need one more permission.\nYou will be redirect to the settings to grant the user stats permission.")
                        .setTitle("Permission Required.")
                    builder.setPositiveButton(
                        "OK",
                        PermissionOkClickListener(this)
                    )
                    builder.setNegativeButton(
                        "Cancel",
                        PermissionCancelClickListener(this)
                    )
                    // Kept so that hideLoadingDialog in onStop dismisses it.
                    permissionDialog = builder.show()
                }
            }
        } else {
            // Shown when write-settings access is missing. The dialog cannot be dismissed by back
            // or by an outside touch, so the user must use its own controls.
            permissionDialog = Dialog(this, R.style.TranslucentDialog)
            permissionDialog?.setCancelable(false)
            permissionDialog?.setContentView(R.layout.popup_battery_power_save_permission_dialog)
            permissionDialog?.window
                ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val btnPermission = permissionDialog?.findViewById<Button>(R.id.btn_cache_cleaned)
            val ivClose =
                permissionDialog?.findViewById<ImageView>(R.id.iv_cross_permission)
            val chkAgree = permissionDialog?.findViewById<CheckBox>(R.id.chk_permission_agree)
            permissionDialog?.setCancelable(false)
            permissionDialog?.setCanceledOnTouchOutside(false)
            // The grant button starts invisible, and the checkbox listener receives a reference to
            // it.
            btnPermission?.visibility = View.INVISIBLE
            chkAgree?.setOnCheckedChangeListener(PermissionCheckedChangeListener(btnPermission))
            try {
                permissionDialog?.show()
                // The click listeners are attached only after show() returns. If show() throws,
                // the exception is printed and the buttons stay without listeners.
                btnPermission?.setOnClickListener(CancelClickListener(this, 1))
                ivClose?.setOnClickListener(StopClickListener(this, 1))
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only request code 2 is handled here, and resultCode is not checked, so a cancelled
        // result also records a save.
        if (requestCode == 2) {
            val date = Calendar.getInstance().time
            val formatTime: DateFormat = SimpleDateFormat("HH:mm:ss")
            val formatDate = SimpleDateFormat("yyyy-MM-dd").format(date)
            // Builds the same "yyyy-MM-dd HH:mm:ss" pattern that onResume parses, so the next
            // hourly check can read it.
            val powerSavedTimeStamp = formatDate + " " + formatTime.format(date)
            getSharedPreferences(
                "battery_app",
                MODE_PRIVATE
            )
                .edit().putString(
                    "power_saved_timestamp",
                    powerSavedTimeStamp
                ).apply()
            // Runs on the main dispatcher so the view changes in showPowerSavedState are made on
            // the UI thread. The delay suspends the coroutine without blocking that thread.
            CoroutineScope(Dispatchers.Main).launch {
                showPowerSavedState()
                delay(2000)
                val context: Context = this@BatteryPowerSaveActivity
                try {
                    val wifiManager =
                        context.applicationContext.getSystemService(Context.WIFI_SERVICE)
                            .let { if (it is WifiManager) it else null }
                    if (wifiManager != null) {
                        wifiManager.setWifiEnabled(false)
                    }
                } catch (_: Exception) {
                }
                // Bluetooth is turned off only below API level 29, and any exception from it is
                // ignored.
                if (Build.VERSION.SDK_INT < 29) {
                    try {
                        BluetoothAdapter.getDefaultAdapter().disable()
                    } catch (_: Exception) {
                    }
                }
                // SCREEN_BRIGHTNESS takes values from 0 to 255, so 1 sets the screen close to its
                // dimmest. Unlike the Wi-Fi and Bluetooth steps, this call is not wrapped in a try
                // block.
                Settings.System.putInt(
                    context.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS,
                    1
                )
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The job is cancelled only while it is still active, then the reference is dropped so the
        // next check finds null.
        if (scanJob != null && (scanJob?.isActive == true)) {
            scanJob?.cancel(null)
            scanJob = null
        }
        pendingItems.clear()
        adapter?.notifyItemRangeRemoved(0, 0)
        recyclerView?.setVisibility(View.INVISIBLE)
        // Resets the counter and message so the next onResume starts from the scanning layout.
        binding.tvScanningMessage.text =
            "Scanning apps..."
        binding.filesScanning.text =
            "0"
        binding.btnPowerSaveNow.visibility = View.INVISIBLE
        hideLoadingDialog()
    }

    /**
     * Dismisses whatever permissionDialog currently holds; a null dialog makes this do nothing.
     * Exceptions from dismiss are logged rather than thrown, because the method runs during
     * onStop.
     */
    fun hideLoadingDialog() {
        try {
            permissionDialog?.dismiss()
        } catch (e: IllegalArgumentException) {
            Log.i("myDialogTAG", "hideLoadingDialog 1: ", e)
        } catch (e2: Exception) {
            Log.i("myDialogTAG", "hideLoadingDialog 2: ", e2)
        }
    }

    /**
     * Hides every scanning view and shows lnrPowerSaved. Called from onResume when less than an
     * hour has passed, and from onActivityResult after a save. The animation is hidden but not
     * stopped.
     */
    fun showPowerSavedState() {
        binding.filesScanning.visibility = View.INVISIBLE
        binding.btnPowerSaveNow.visibility = View.INVISIBLE
        binding.viewPowerSave.visibility = View.INVISIBLE
        binding.bgScanning.visibility = View.INVISIBLE
        binding.tvScanningMessage.visibility = View.INVISIBLE
        recyclerView?.setVisibility(View.INVISIBLE)
        animationView?.setVisibility(View.INVISIBLE)
        binding.lnrPowerSaved.visibility = View.VISIBLE
    }

    /**
     * Back navigation always opens BatteryActivity and finishes this activity instead of simply
     * returning to the previous screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, BatteryActivity::class.java))
        finish()
    }

    /**
     * Removes the list's child views and clears pendingItems when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (recyclerView != null) {
            recyclerView?.removeAllViews()
        }
        pendingItems.clear()
    }
}
