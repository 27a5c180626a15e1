package app.battery.repository

import entity.PowerRecord

/**
 * Stores one power usage sample through the power consumption table of the repository's database.
 */
internal suspend fun savePowerRecord(
    repository: BatteryRepository,
    powerRecord: PowerRecord
) {
    repository.database.powerConsumptionDao().insertPower(powerRecord)
}
