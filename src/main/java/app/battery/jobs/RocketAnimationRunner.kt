/*
 * Runs the rocket animation as one suspending step: start a looping Lottie animation, suspend for
 * a random time, then stop the animation and close the activity.
 */
package app.battery.jobs

import android.content.Intent
import com.airbnb.lottie.LottieDrawable
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.PowerSaveModeFinalActivity
import kotlinx.coroutines.delay
import java.util.Random

/**
 * Plays the rocket animation on PowerSaveModeFinalActivity for a random
 * 4 to 8 seconds, then finishes the activity with result code 2.
 */
class RocketAnimationRunner(private val activity: PowerSaveModeFinalActivity) {

    suspend fun run() {
        // With a null animationView, the animation is skipped, but the wait and finish still
        // happen.
        activity.animationView?.apply {
            setAnimation(R.raw.rocket)
            setRepeatCount(LottieDrawable.INFINITE)
            playAnimation()
        }

        // nextInt(4000) returns 0 to 3999, so the delay is 4000 to 7999 ms; for example, a draw of
        // 1500 gives 5500 ms.
        val randomTime = (Random().nextInt(4000) + 4000).toLong()
        delay(randomTime)

        activity.animationView?.cancelAnimation()
        val intent = Intent()
        activity.setResult(2, intent)
        activity.finish()
    }
}
