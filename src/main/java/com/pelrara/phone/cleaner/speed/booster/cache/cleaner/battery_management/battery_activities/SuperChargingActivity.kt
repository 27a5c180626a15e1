/*
 * Plays a looping charging animation and listens for battery-changed broadcasts to show a one-time
 * remaining-time estimate, worked out from battery capacity and current. After six seconds it
 * opens SuperChargingFinalActivity. The receiver is a static nested class, so it shares state with
 * the activity only through companion fields: the readings, the firstUpdate flag and the two
 * TextViews. onCreate fills the view fields and registers the receiver on the application context,
 * onStop unregisters it, and onDestroy cancels the pending hand-off, resets firstUpdate and clears
 * the views.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieDrawable
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R
import databinding.ActivitySuperChargingAndroidBinding
import common.BatteryReadings
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SuperChargingActivity : AppCompatActivity() {
    private var batteryReceiver: BatteryReceiver? = null
    private lateinit var binding: ActivitySuperChargingAndroidBinding
    private var finishJob: Job? = null


    /**
     * These companion values are shared by every instance and outlive any one activity, so each
     * exit path must reset them.
     */
    companion object {
        private var batteryLevel = 0f
        private var currentNow = 0f
        private var firstUpdate = true
        private var batteryCapacity = 0f
        private var absoluteCurrent = 0f

        /**
         * These views live in static fields so the static nested receiver can reach them; onDestroy
         * lets them go.
         */
        @SuppressLint("StaticFieldLeak")
        private var remainingTimeView: TextView? = null

        @SuppressLint("StaticFieldLeak")
        private var percentageView: TextView? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActivitySuperChargingAndroidBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val animationView = binding.animSuperCharging
        // The views are stored before the receiver is registered, so the first broadcast finds
        // them in place.
        remainingTimeView = binding.tvSuperChargingTime
        percentageView = binding.tvSuperCharging

        animationView.run {
            setAnimation(R.raw.super_charging_anim)
            setRepeatCount(LottieDrawable.INFINITE)
            playAnimation()
        }

        batteryReceiver = BatteryReceiver()
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        // Registration uses the application context, so onStop must unregister on that same
        // context.
        applicationContext.registerReceiver(batteryReceiver, filter)
        // After 6000 ms this resets every reading and firstUpdate, opens the final screen and
        // finishes. If the activity is destroyed first, onDestroy cancels it.
        finishJob = CoroutineScope(Dispatchers.Main).launch {
            delay(6000)
            absoluteCurrent = 0f
            batteryCapacity = 0f
            currentNow = 0f
            batteryLevel = 0f
            firstUpdate = true
            startActivity(Intent(this@SuperChargingActivity, SuperChargingFinalActivity::class.java))
            finish()
        }
    }

    override fun onBackPressed() {

    }

    private class BatteryReceiver : BroadcastReceiver() {
        @SuppressLint("SetTextI18n")
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null) return

            // Battery capacity read through the hidden PowerProfile class
            val POWER_PROFILE_CLASS = "com.android.internal.os.PowerProfile"
            // If PowerProfile can't be built, powerProfile is null. The invoke below then throws,
            // so capacity falls back to 0.
            val powerProfile: Any? = try {
                Class.forName(POWER_PROFILE_CLASS).getConstructor(Context::class.java)
                    .newInstance(context)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // getAveragePower returns a Double. Any failure, including a failed cast, yields 0.0
            // before conversion to Float.
            batteryCapacity = try {
                Class.forName(POWER_PROFILE_CLASS).getMethod(
                    "getAveragePower",
                    String::class.java
                ).invoke(powerProfile, "battery.capacity") as Double
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                0.0
            }.toFloat()


            currentNow = BatteryReadings.getCurrentNow(context)
            batteryLevel = BatteryReadings.getBatteryLevel(context)
            // A negative reading is replaced by its magnitude, so the division gives a
            // non-negative number of hours.
            absoluteCurrent = if (currentNow < 0) {
                Math.abs(currentNow)
            } else
                currentNow

            try {
                // The remaining time is only shown for the first update
                if (firstUpdate) {
                    // Example: capacity 4000 and current 2500 give 1.60, shown as "1 Hour 36
                    // Minutes"; the digits after the point are hundredths of an hour, turned into minutes.
                    // A zero current yields Infinity, whose text has no point, so arrSplit[1]
                    // throws and the catch below skips the update.
                    val remainingHours = batteryCapacity / absoluteCurrent
                    // Locale.US fixes the decimal separator as a point, which the split below
                    // relies on.
                    val originalValue: String =
                        String.format(Locale.US, "%.2f", remainingHours)
                    val delimiter = "."
                    val arrSplit = originalValue.split(delimiter)
                    val hour = arrSplit[0]
                    val minute = arrSplit[1].toInt() * 60 / 100
                    println("time remaining-> $hour H $minute M original value-> $originalValue")
                    // At exactly 100 percent, the computed estimate is ignored and zero time is
                    // shown.
                    if (batteryLevel == 100f) {
                        remainingTimeView?.text = "0 Hour 0 Minutes left"
                    } else {
                        remainingTimeView?.text = "$hour Hour $minute Minutes left"
                    }
                    // This shows the Float's own text, such as "85.0" for a level of 85.
                    percentageView?.text = batteryLevel.toString()
                    // This runs only after the texts are set. If anything above throws,
                    // firstUpdate stays true and a later broadcast tries again.
                    firstUpdate = false
                }
            } catch (e: java.lang.Exception) {
                println("NumberException-> ${e.localizedMessage}")
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // A visit cut short still leaves the next one to compute a fresh first update.
        finishJob?.cancel()
        firstUpdate = true
        remainingTimeView = null
        percentageView = null
    }

    override fun onStop() {
        super.onStop()
        try {
            // Any exception here is swallowed, such as the one thrown when the receiver is not
            // registered.
            applicationContext.unregisterReceiver(batteryReceiver)
        } catch (e: Exception) {
        }
    }

}
