package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.batter_service_recievers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.util.Log
import java.util.Locale

/** Battery readings that the charge-tracking poll takes from the sticky battery broadcast. */
private fun Context.batteryStatus(): Intent? = registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

/** Charge level in percent; null while no battery broadcast has been sent. */
fun Context.batteryLevel(): Float? = batteryStatus()?.let {
    // Float division, e.g. level 150 of scale 200 gives 75.0. A missing scale counts as 100.
    it.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100f / it.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
}

/** The readings are taken fresh from the sticky broadcast on each call: nothing is cached. */
fun Context.resetBatteryCache() {}

/**
 * A missing broadcast gives null and falls to "Unknown", as do health codes not listed here.
 */
fun Context.batteryHealth(): String = when (batteryStatus()?.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)) {
    BatteryManager.BATTERY_HEALTH_GOOD -> "Good"
    BatteryManager.BATTERY_HEALTH_OVERHEAT -> "Overheat"
    BatteryManager.BATTERY_HEALTH_DEAD -> "Dead"
    BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "Over voltage"
    BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "Failure"
    BatteryManager.BATTERY_HEALTH_COLD -> "Cold"
    else -> "Unknown"
}

/** Design capacity in mAh from the hidden PowerProfile; "0" where it cannot be read. */
fun Context.batteryCapacity(): String = try {
    // A result that is not a Double throws ClassCastException, which also lands in the catch and
    // gives "0".
    val profile = Class.forName("com.android.internal.os.PowerProfile")
    val capacity = profile.getMethod("getBatteryCapacity").invoke(profile.getConstructor(Context::class.java).newInstance(this))
    (capacity as Double).toInt().toString()
} catch (e: Exception) {
    "0"
}

fun Context.logBatteryStatus() {
    // Each call reads the sticky broadcast twice, once for level and once for health.
    Log.d("BatteryReceiver", "level=${batteryLevel()} health=${batteryHealth()}")
}

/** The battery current in microamperes, as the power samples store it. */
fun Context.batteryUsage(): Long? =
    (getSystemService(Context.BATTERY_SERVICE) as BatteryManager?)?.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)

/** Tenths of a degree, as the battery broadcast gives them, e.g. 312 -> "31.2 °C". */
fun temperatureCelsius(tenths: Float): String = String.format(Locale.US, "%.1f °C", tenths / 10f)
