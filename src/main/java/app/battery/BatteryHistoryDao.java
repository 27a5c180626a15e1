/*
 * Declares battery history storage: a suspending insert, a blocking completion update, a
 * single-row lookup by date, and an observable list of completed rows.
 */
package app.battery;

import androidx.lifecycle.LiveData;

import java.util.List;

import model.BatteryReportItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BatteryHistoryDao {

    Object insertHistory(BatteryReportItem history, Continuation<? super Unit> cont);

    int updateCompleted(float toBattery, String endTime, String timeAvg, int batteryId);

    BatteryReportItem findByDate(String date);

    LiveData<List<BatteryReportItem>> observeCompleted();
}
