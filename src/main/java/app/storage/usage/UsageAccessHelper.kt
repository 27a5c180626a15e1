/*
 * Tells whether this app holds the usage-stats app-op by looking up its own uid and asking
 * AppOpsManager for that operation's mode.
 */
package app.storage.usage

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object UsageAccessHelper {
  @JvmField val instance: UsageAccessChecker = UsageAccessChecker()

  class UsageAccessChecker {
    fun hasUsageAccess(context: Context): Boolean {
      try {
        val pm = context.packageManager
        val applicationInfo = pm.getApplicationInfo(context.packageName, 0)
        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // From API 29 the check goes through unsafeCheckOpNoThrow instead of checkOpNoThrow; both
        // return a mode rather than throwing.
        val mode = if (Build.VERSION.SDK_INT < 29) {
          appOpsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            applicationInfo.uid,
            applicationInfo.packageName,
          )
        } else {
          appOpsManager.unsafeCheckOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            applicationInfo.uid,
            applicationInfo.packageName,
          )
        }
        // Only MODE_ALLOWED counts as granted; any other mode, including MODE_DEFAULT, gives
        // false.
        return mode == AppOpsManager.MODE_ALLOWED
      } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        return false
      }
    }
  }
}
