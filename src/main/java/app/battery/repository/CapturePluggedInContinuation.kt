package app.battery.repository

import entity.BatteryReportItem

/**
 * Writes one row to the battery history table through the repository's database; the entity is
 * stored as given.
 */
internal suspend fun capturePluggedIn(
    repository: BatteryRepository,
    batteryEntity: BatteryReportItem
) {
    repository.database.batteryHistoryDao().insertHistory(batteryEntity)
}
