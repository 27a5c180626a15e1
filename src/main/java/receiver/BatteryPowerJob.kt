/*
 * Saves a power reading through the receiver's repository with saveBatteryPower on a new IO
 * coroutine, so the caller does not wait for it.
 */
package receiver

import model.PowerConsumption as PowerInfo
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.batter_service_recievers.BatteryReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BatteryPowerJob(val receiver: BatteryReceiver, val power: PowerInfo) {
    operator fun invoke() {
        val repo = receiver.batteryRepository
        CoroutineScope(Dispatchers.IO).launch {
            repo.saveBatteryPower(power)
        }
    }
}
