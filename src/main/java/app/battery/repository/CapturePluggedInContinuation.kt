/*
 * Suspends the caller while the battery DAO's insertHistory, given the raw continuation, stores
 * the report item.
 */
package app.battery.repository

import model.BatteryReportItem
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun capturePluggedIn(
    repository: BatteryRepository,
    batteryEntity: BatteryReportItem
) {
    suspendCoroutineUninterceptedOrReturn<Unit> { repository.database.batteryDao().insertHistory(batteryEntity, it) }
}
