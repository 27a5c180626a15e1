package app.battery.repository

import android.content.Context
import androidx.room.Room
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.room.database.BatteryAppDatabase
import model.BatteryReportItem
import model.PowerConsumption

/**
 * The battery database for the receiver and the report: charge sessions and power samples.
 * The database is built once per process and shared.
 */
class BatteryRepository(context: Context) {
    /**
     * Double-checked: the unlocked read skips the lock once the database exists, and the second
     * read inside stops two threads from building two.
     */
    val database: BatteryAppDatabase = BatteryAppDatabase.INSTANCE ?: synchronized(BatteryAppDatabase::class.java) {
        // applicationContext keeps the shared database from holding on to an activity.
        BatteryAppDatabase.INSTANCE ?: Room.databaseBuilder(
            context.applicationContext, BatteryAppDatabase::class.java, "battery_database"
        ).build().also { BatteryAppDatabase.INSTANCE = it }
    }

    val dao = database.powerConsumptionDao()

    /**
     * Both suspend calls hand this repository to the top-level helpers that do the work.
     */
    suspend fun captureBatteryPluggedIn(item: BatteryReportItem) = capturePluggedIn(this, item)

    suspend fun saveBatteryPower(power: PowerConsumption) = savePowerRecord(this, power)

    /** Today's session row; null when none was started on that date. */
    fun getByDate(date: String) = database.batteryDao().findByDate(date)

    fun updateBatteryHistoryById(toBattery: Float, endTime: String, timeAvg: String, batteryId: Int) =
        database.batteryDao().updateCompleted(toBattery, endTime, timeAvg, batteryId)

    fun completedHistory() = database.batteryDao().observeCompleted()
}
