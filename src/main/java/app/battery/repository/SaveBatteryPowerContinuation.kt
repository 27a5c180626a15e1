/*
 * Suspends the caller while the power DAO's insertPower, given the raw continuation, stores the
 * power record.
 */
package app.battery.repository

import model.PowerConsumption as PowerRecord
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun savePowerRecord(
    repository: BatteryRepository,
    powerRecord: PowerRecord
) {
    suspendCoroutineUninterceptedOrReturn<Unit> { repository.database.powerConsumptionDao().insertPower(powerRecord, it) }
}
