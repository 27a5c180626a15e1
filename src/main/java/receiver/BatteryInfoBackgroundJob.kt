/*
 * Hands a battery report to the receiver's repository through captureBatteryPluggedIn on a new IO
 * coroutine, so the caller does not wait for it.
 */
package receiver

import model.BatteryReportItem
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.batter_service_recievers.BatteryReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BatteryInfoBackgroundJob(val receiver: BatteryReceiver, val info: BatteryReportItem) {
    operator fun invoke() {
        val repo = receiver.batteryRepository
        CoroutineScope(Dispatchers.IO).launch {
            repo.captureBatteryPluggedIn(info)
        }
    }
}
