/*
 * Declares power storage: a suspending insert and blocking per-hour averages of positive energy
 * for one date.
 */
package app.battery;

import java.util.List;

import model.HourlyAverage;
import model.PowerConsumption;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PowerConsumptionDao {

    Object insertPower(PowerConsumption power, Continuation<? super Unit> cont);

    List<HourlyAverage> getHourlyAverages(String date);
}
