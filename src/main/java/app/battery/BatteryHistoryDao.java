package app.battery;

import androidx.lifecycle.LiveData;

import java.util.List;

import model.BatteryReportItem;

import rb.h_2;

/**
 * Data access for battery history rows; the insert suspends through the continuation, the other
 * calls block.
 */
public interface BatteryHistoryDao {

    Object insertHistory(BatteryReportItem history, ub.d_2<? super h_2> cont);

    /**
     * Returns the number of rows changed, zero when no row has that id.
     */
    int updateCompleted(float toBattery, String endTime, String timeAvg, int batteryId);

    /**
     * Returns null when no matching row exists.
     */
    BatteryReportItem findByDate(String date);

    LiveData<List<BatteryReportItem>> observeCompleted();
}
