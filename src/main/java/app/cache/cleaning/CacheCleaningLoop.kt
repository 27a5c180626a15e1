/*
 * Steps through the activity's cacheList one entry at a time, showing each app's name, cache size
 * and icon, then stops the animation and shows the result dialog. Progress is kept in the
 * activity's cleanIndex, which this loop advances, so the activity and this loop share that
 * counter.
 */
package app.cache.cleaning

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.widget.Button
import app.clicks.CacheDetailClickListener
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.cache_cleaner_side.activities.CacheCleanerDetailActivity
import kotlinx.coroutines.delay

class CacheCleaningLoop(val activity: CacheCleanerDetailActivity) {
    suspend operator fun invoke() {
        var icon: Drawable? = null
        // Starts from the current cleanIndex rather than zero, so a later call resumes after the
        // last entry shown; with 3 entries and cleanIndex 1, two more are shown.
        while (activity.cleanIndex < activity.cacheList.size) {
            activity.binding!!.cleaningText.setText(activity.cacheList[activity.cleanIndex].appName + " " + activity.cacheList[activity.cleanIndex].cacheSize)
            try {
                icon = activity.packageManager.getApplicationIcon(activity.cacheList[activity.cleanIndex].packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                icon = null
            }
            // A null icon, left when the package lookup fails, clears the previous app's icon.
            activity.binding!!.appIcon.setBackgroundDrawable(icon)
            // Each entry stays on screen 1200 ms, so 5 entries take about 6 seconds.
            delay(1200)
            activity.cleanIndex++
        }
        println("J size-> ${activity.cleanIndex}")
        activity.animationView?.cancelAnimation()
        if (activity.resultDialog != null) {

            val cleanedButton=activity.resultDialog!!.findViewById<Button>(R.id.btn_cache_cleaned)
            try {
                activity.resultDialog!!.show()
                cleanedButton?.setOnClickListener(
                    CacheDetailClickListener(
                        activity,
                        2,
                    ),
                )
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                return
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
        }
    }
}
