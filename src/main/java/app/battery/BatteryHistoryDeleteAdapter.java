package app.battery;

import task.b0_2;
import task.j_2;

import model.BatteryReportItem;

/**
 * Deletes a battery history row matched by its id.
 */
public final class BatteryHistoryDeleteAdapter extends j_2<BatteryReportItem> {

    public BatteryHistoryDeleteAdapter(b0_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM `battery_history` WHERE `battery_id` = ?";
    }

}
