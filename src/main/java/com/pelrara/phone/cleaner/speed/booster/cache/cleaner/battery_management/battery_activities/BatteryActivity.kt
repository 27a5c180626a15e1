/*
 * Shows a menu of battery features, attaches a click listener to each row, and makes sure
 * BatteryService is running when the screen is created. A feature is chosen by storing its label
 * in selectedFeature. openFeatureAfterAd then either shows an interstitial or calls
 * openSelectedFeature directly, which maps that label to the next activity. How the service is
 * started depends on the device brand: some brands first go through an auto-start preference
 * check. Pressing back opens MainActivity and finishes this screen.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import app.cache.ads.InterstitialManager
import app.autostart.SettingsLauncher
import battery.FastChargingClickListener
import app.battery.jobs.SuperChargingClickListener
import callbacks.BatteryFeatureAdListener
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.batter_service_recievers.BatteryService
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity
import config.AdConfig
import databinding.ActivityBatteryBinding
import androidx.appcompat.app.AppCompatActivity
import app.listeners.ActionClickListener
import app.listeners.MenuClickListener
import app.ui.listeners.CoolerNavClickListener
import app.util.BitmapUtils
import java.util.Locale

class BatteryActivity : AppCompatActivity() {
    /**
     * Label of the feature to open. openSelectedFeature compares it exactly, including case,
     * against four labels, so any other value, including the empty default, opens nothing.
     */
    @JvmField var selectedFeature: String = ""

    companion object {
        const val NO_FLAG = 0
    }

    /**
     * These views are taken from the binding in onCreate and stay null until then, which is why
     * each later use checks for null first.
     */
    var powerSaveIcon: ImageView? = null
    var fastChargingIcon: ImageView? = null
    var superChargingIcon: ImageView? = null
    var powerSaveLayout: LinearLayout? = null
    var fastChargingLayout: LinearLayout? = null
    var superChargingLayout: LinearLayout? = null

    /**
     * Battery Report leaves this screen on the back stack, so back returns here. The other three
     * branches finish this activity after starting their screen.
     */
    fun openSelectedFeature() {
        when (selectedFeature) {
            "Battery Report" -> {
                startActivity(Intent(this, BatteryReportActivity::class.java))
            }

            "Power Save" -> {
                startActivity(Intent(this, BatteryPowerSaveActivity::class.java))
                finish()
            }

            "Smart Charge" -> {
                // The "smart_charge_battery_noti" flag in the "battery_app" preferences chooses
                // the detail screen when true. When it is false or was never written, the setup
                // screen opens instead.
                val sps: SharedPreferences = getSharedPreferences("battery_app", Context.MODE_PRIVATE)
                if (sps.getBoolean("smart_charge_battery_noti", false)) {
                    startActivity(Intent(this, SmartChargingDetailActivity::class.java))
                }else{
                    startActivity(Intent(this, SmartChargeActivity::class.java))
                }
                finish()
            }

            "super Charging" -> {
                // This branch matches only the exact text "super Charging", with a lowercase s.
                startActivity(Intent(this, SuperChargingActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Used for the brands listed in onCreate. If "Auto_start_service" in "battery_app" is false or
     * missing, the auto-start settings open through SettingsLauncher and this call starts no
     * service. Otherwise it runs the same running-service check as startBatteryServiceIfNeeded.
     */
    fun startBatteryServiceOnLaunch() {
        val prefs = getSharedPreferences("battery_app", Context.MODE_PRIVATE)
        val isAutoStartService = prefs.getBoolean("Auto_start_service", false)
        if (!isAutoStartService) {
            val settingsLauncher = SettingsLauncher()
            settingsLauncher.launch(this)
            return
        }
        // Any exception from the manager lookup, the service scan or startService is only printed,
        // so onCreate continues and the screen still opens.
        try {
            val manager =
                applicationContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager?
            var serviceFlag = false
            /**
             * Getting the RunningServiceInfo(small packet of information) from ActivityManager as a list
             * Integer.MAX_VALUE returns all running services
             */
            for (service: ActivityManager.RunningServiceInfo in manager!!.getRunningServices(
                Int.MAX_VALUE
            )) {
                /** class name of running service is equal to our service class name */
                if (BatteryService::class.java.name.equals(service.service.className)) {
                    // The scan stops at the first running entry whose class name equals
                    // BatteryService's fully qualified name.
                    serviceFlag = true
                    break
                }
            }
            // The service is already running, so the method returns without sending a second
            // startService.
            if (serviceFlag) {
                return
            }
            /** Start the battery service */
            val intent = Intent(applicationContext, BatteryService::class.java)
            applicationContext.startService(intent)
        } catch (ex: Exception) {
            println("PERMISSION_EXCEPTION-> " + ex.localizedMessage)
        }
    }

    /**
     * Runs the same running-service scan without the preference check and is used for every brand
     * not listed in onCreate. BatteryService is started only when no matching entry is found.
     */
    fun startBatteryServiceIfNeeded() {
        try {
            val manager =
                applicationContext.getSystemService(ACTIVITY_SERVICE) as ActivityManager?
            var serviceFlag = false
            /**
             * Getting the RunningServiceInfo(small packet of information) from ActivityManager as a list
             * Integer.MAX_VALUE returns all running services
             */
            for (service: ActivityManager.RunningServiceInfo in manager!!.getRunningServices(
                Int.MAX_VALUE
            )) {
                /** class name of running service is equal to our service class name */
                if (BatteryService::class.java.name.equals(service.service.className)) {
                    serviceFlag = true
                    break
                }
            }
            if (serviceFlag) {
            } else {
                val batteryIntent = Intent(applicationContext, BatteryService::class.java)
                applicationContext.startService(batteryIntent)
            }
        } catch (ex: Exception) {
            println("PERMISSION_EXCEPTION-> " + ex.localizedMessage)
        }
    }

    /**
     * Assigned at the start of onCreate. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBatteryBinding
    
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle);
        // The binding must be stored before any view lookups below, since they all go through it.
        val inflate = ActivityBatteryBinding.inflate(layoutInflater)
        binding = inflate;
        setContentView(inflate.getRoot());
        if (binding.getRoot() != null) {
            // The background is a bitmap decoded from white_bg, scaled by BitmapUtils to the root
            // view's width and height at this point.
            binding.getRoot().setBackgroundDrawable(
                    BitmapDrawable(
                            BitmapUtils.decodeScaledBitmap(
                                    binding.getRoot().getResources(),
                                    R.drawable.white_bg,
                                    binding.getRoot().getWidth(),
                                    binding.getRoot().getHeight()
                            ),
                    ),
            );
        }
        this.powerSaveIcon = binding.ivPowerSave;
        this.fastChargingIcon = binding.ivFastCharging;
        this.superChargingIcon = binding.ivSuperCharging;
        if (binding.ivBatteryReport != null) {
            BitmapUtils.decodeScaledBitmap(
                    binding.ivBatteryReport!!.getResources(),
                    R.drawable.ic_battery_report,
                    50,
                    50
            );
        }
        if (this.powerSaveIcon != null) {
            BitmapUtils.decodeScaledBitmap(this.powerSaveIcon!!.getResources(), R.drawable.ic_power_save, 50, 50);
        }
        if (this.fastChargingIcon != null) {
            BitmapUtils.decodeScaledBitmap(this.fastChargingIcon!!.getResources(), R.drawable.ic_fast_charging, 50, 50);
        }
        if (this.superChargingIcon != null) {
            BitmapUtils.decodeScaledBitmap(this.superChargingIcon!!.getResources(), R.drawable.ic_super_charging, 50, 50);
        }
        val batteryReportLayout = binding.linearBatteryReport;
        this.powerSaveLayout = binding.linearPowerSave;
        this.fastChargingLayout = binding.linearFastCharging;
        this.superChargingLayout = binding.linearSuperCharging;
        // Each row gets its listener only when that row exists in the inflated layout.
        if (batteryReportLayout != null) {
            batteryReportLayout!!.setOnClickListener(CoolerNavClickListener(this, 1));
        }
        if (this.powerSaveLayout != null) {
            this.powerSaveLayout!!.setOnClickListener(MenuClickListener(this, 1));
        }
        if (this.fastChargingLayout != null) {
            this.fastChargingLayout!!.setOnClickListener(FastChargingClickListener(this, 0));
        }
        if (this.superChargingLayout != null) {
            this.superChargingLayout!!.setOnClickListener(SuperChargingClickListener(this));
        }
        // The on-screen back button has its own listener, separate from the system back handling
        // in onBackPressed.
        binding.backBtn.setOnClickListener(ActionClickListener(this, 2));
        // These brands only start the service when auto-start is enabled; otherwise the settings screen opens
        when (Build.BRAND.lowercase(Locale.getDefault())) {
            "xiaomi",
            "asus",
            "letv",
            "honor",
            "redmi" -> startBatteryServiceOnLaunch()

            else -> startBatteryServiceIfNeeded()
        }
    }

    /**
     * Back always starts MainActivity and finishes this screen instead of popping the stack, so
     * the user lands on MainActivity even if it was not underneath.
     */
    override fun onBackPressed() {
        var intent: Intent =
            Intent(
                this@BatteryActivity,
                MainActivity::class.java
            )
        startActivity(intent)
        finish()
    }

    /**
     * The interstitial is shown only when interstitials remain and the session count is over the
     * limit; BatteryFeatureAdListener receives the ad result in that case, and otherwise the chosen
     * feature opens at once.
     */
    fun openFeatureAfterAd() {
                // clickCount must be strictly greater than clickThreshold. For example, with a
                // threshold of 3 a count of 4 shows the ad and a count of 3 opens the feature at
                // once. An interstitialCount of 0 always skips the ad.
                if (AdConfig.interstitialCount > 0 && AdConfig.clickCount > AdConfig.clickThreshold) {
                    InterstitialManager.getInstance(this)
                        .showInterstitial(this, BatteryFeatureAdListener(this))
                }else{
                    openSelectedFeature()
                }
            }

}
