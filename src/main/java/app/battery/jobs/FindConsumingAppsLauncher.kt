/*
 * Scans the last minute of app usage and turns the packages found into list items the user can act
 * on in the power-save screen. A coroutine in the given scope is stored on the activity as
 * scanJob. It fills activity.appList with one item per used package, then builds
 * activity.pendingItems with a label and icon for each package other than this app. Finally, on
 * the main thread, it stops the animation and, if anything was found, shows the count, binds the
 * adapter and reveals the power-save button.
 */
package app.battery.jobs

import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import app.battery.adapter.PowerSaveAppsAdapter
import model.PowerSaveAppItem
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.BatteryPowerSaveActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.SortedMap
import java.util.TreeMap

class FindConsumingAppsLauncher(val scope: CoroutineScope, val activity: BatteryPowerSaveActivity) {

    operator fun invoke() {
        // The job is saved on the activity before it runs, so cancelling activity.scanJob is what
        // stops the detail loop below.
        activity.scanJob = scope.launch() {
            val foundApps: MutableList<PowerSaveAppItem> = ArrayList()
            val usageStatsManager = activity.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val time = System.currentTimeMillis()
            // The window is the last 60,000 ms (1000 * 60) up to now; INTERVAL_BEST lets the
            // system choose the bucket size.
            var usageStatsList = usageStatsManager?.queryUsageStats(
                UsageStatsManager.INTERVAL_BEST,
                time - 1000 * 60,
                time
            )
            if (usageStatsList != null) {
                // Stats keyed by their time in foreground
                val mySortedMap: SortedMap<Long, UsageStats?> = TreeMap<Long, UsageStats?>()
                for (usageStats in usageStatsList) {
                    // Only entries with a positive lastTimeUsed become items; entries with 0 are
                    // dropped.
                    if (usageStats.lastTimeUsed > 0) {
                        usageStats.totalTimeInForeground / 3600
                        (usageStats.totalTimeInForeground % 3600) / 60
                        usageStats.totalTimeInForeground % 60

                        mySortedMap.put(usageStats.totalTimeInForeground, usageStats)

                        val item: PowerSaveAppItem = PowerSaveAppItem(usageStats.packageName)
                        foundApps.add(item)
                    }
                }
            }

            // appList is replaced as a whole, and the loop below reads it by index.
            activity.appList = foundApps

            delay(100)

            for (i in 0 until activity.appList.size) {
                // After this break, the cancellable withContext and delay below stop the cancelled
                // job, so the UI block does not run.
                if (activity.scanJob?.isActive == false){
                    break
                }
                // Excludes this app's own package from the results.
                if (activity.appList[i].appPackage != activity.applicationContext.packageName) {
                    activity.pendingItems.add(PowerSaveAppItem(
                        appName = try {
                            var res: String = ""
                            // Each item scans every installed package, so 20 items and 300
                            // packages cost up to 6,000 comparisons; with no match, appName stays
                            // "".
                            for (ai in activity.packageManager.getInstalledPackages(0)) {
                                if (ai.applicationInfo?.packageName == activity.appList[i].appPackage) {
                                    res = ai.applicationInfo!!.loadLabel(activity.packageManager).toString()
                                    break
                                }
                            }
                            res
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                            ""
                        },
                        icon = try {
                            // The icon is null when the package can no longer be resolved.
                            activity.packageManager.getApplicationIcon(activity.appList[i].appPackage)
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                            null
                        },
                        appPackage = activity.appList[i].appPackage
                    ))
                }
            }

            withContext(Dispatchers.Main) {
                // Keeps the scanning animation on screen for five seconds before the results
                // appear.
                delay(5000)
                activity.animationView?.cancelAnimation()
                // When nothing was found, only the animation stops; no views change.
                if (!activity.pendingItems.isEmpty()) {
                    // Set the text on views
                    activity.binding.filesScanning.setText((activity.pendingItems.size).toString())
                    activity.binding.tvScanningMessage.setText("Apps Found")

                    // Configure the RecyclerView and its adapter
                    activity.recyclerView?.visibility = View.VISIBLE
                    // The adapter gets the same pendingItems list object that the activity holds.
                    activity.adapter = PowerSaveAppsAdapter(activity, activity.pendingItems)
                    activity.recyclerView?.adapter = activity.adapter
                    activity.recyclerView?.getViewTreeObserver()?.addOnPreDrawListener(PreDrawListener(activity))

                    // Finally, show the results
                    activity.binding.btnPowerSaveNow.visibility = View.VISIBLE
                }
            }
        }
    }
}
