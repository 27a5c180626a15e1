package app.battery;

import java.util.List;

import model.HourlyAverage;
import model.PowerConsumption;

import rb.h_2;

/**
 * Power samples: the insert suspends, the hourly query blocks.
 */
public interface PowerConsumptionDao {

    Object insertPower(PowerConsumption power, ub.d_2<? super h_2> cont);

    /**
     * Hours with no positive energy are absent; unknown dates give an empty list.
     */
    List<HourlyAverage> getHourlyAverages(String date);
}
