/*
 * Reads a serialized list of running apps from the launching intent, asks the system to kill each
 * one's background processes, and after three seconds starts RocketAnimationRunner. A shake
 * animation plays on the optimize text while this runs, and the back button does nothing.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities

import android.app.ActivityManager
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import app.battery.jobs.RocketAnimationRunner
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R
import databinding.ActivityPowerSaveModeFinalBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.RunningAppItem

class PowerSaveModeFinalActivity : AppCompatActivity() {

    private var processList = ArrayList<Any?>()
    lateinit var animationView: LottieAnimationView
    private lateinit var binding: ActivityPowerSaveModeFinalBinding


    override fun onCreate(savedInstanceState: Bundle?) {

        window.navigationBarColor = resources.getColor(R.color.white)
        window.statusBarColor = resources.getColor(R.color.status_bar_white)

        // Assigning systemUiVisibility replaces every earlier flag on the decor view, leaving only
        // the light status bar flag set.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        super.onCreate(savedInstanceState)

        binding = ActivityPowerSaveModeFinalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The intent must carry a bundle extra "BUNDLE" with a serializable list under
        // "powerSaveList". If either is missing, the !! throws and onCreate fails.
        processList =
            (intent.getBundleExtra("BUNDLE")!!.getSerializable("powerSaveList") as ArrayList<Any?>?)!!

       processList.forEachIndexed { index, item ->
            val app: RunningAppItem = item as RunningAppItem
           val packageName: String = app.packageName
            val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            activityManager.killBackgroundProcesses(packageName)
        }
        CoroutineScope(Dispatchers.Main).launch {
            // The rocket animation starts 3000 ms after onCreate.
            delay(3000)
            withContext(Dispatchers.Main){
                RocketAnimationRunner(this@PowerSaveModeFinalActivity).run()
            }
        }
        animationView = binding.animBatterySaver
        val animation = AnimationUtils.loadAnimation(
            this,
            R.anim.shake_anim
        )
        binding.optimizeBoosterText.startAnimation(animation)
    }

    /**
     * Back presses are swallowed without calling super.
     */
    override fun onBackPressed() {}

}
