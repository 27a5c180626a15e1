/*
 * Reads one installed package's storage usage on the default volume for the current user, through
 * one shared query object.
 */
package app.storage.usage

import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Process
import android.os.storage.StorageManager

object StorageStatsHelper {
    @JvmField val instance: StorageStatsQuery = StorageStatsQuery()

    class StorageStatsQuery {
        fun queryStats(context: Context, packageInfo: PackageInfo): StorageStats? {
            // StorageStatsManager exists only from API 26, so older devices get null without a
            // lookup.
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    val system = context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                    return system.queryStatsForPackage(
                        StorageManager.UUID_DEFAULT,
                        packageInfo.packageName,
                        Process.myUserHandle(),
                    )
                } catch (e:Exception) {
                    e.printStackTrace()
                    return null
                }
            }
            return null
        }
    }
}
