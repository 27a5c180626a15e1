/*
 * Groups one report row's views as passed in: the from-level and to-level battery views with their
 * status texts, the charger type and the charging time.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_view.BatteryView;

/**
 * The views of one item_battery_report row that the report adapter fills.
 */
public final class ItemBatteryReportBinding {
    public final ConstraintLayout root;
    public final BatteryView ivBatteryFrom;
    public final BatteryView ivBatteryTo;
    public final TextView tvItemChargerType;
    public final TextView tvItemChargingTime;
    public final TextView tvItemFromStatus;
    public final TextView tvItemToStatus;

    /**
     * batteryFrameFrom and batteryFrameTo are accepted but never stored, so callers cannot reach
     * them through this binding; only the root and the six views below are kept.
     */
    public ItemBatteryReportBinding(ConstraintLayout root, FrameLayout batteryFrameFrom, FrameLayout batteryFrameTo,
            BatteryView ivBatteryFrom, BatteryView ivBatteryTo, TextView tvItemChargerType,
            TextView tvItemChargingTime, TextView tvItemFromStatus, TextView tvItemToStatus) {
        this.root = root;
        this.ivBatteryFrom = ivBatteryFrom;
        this.ivBatteryTo = ivBatteryTo;
        this.tvItemChargerType = tvItemChargerType;
        this.tvItemChargingTime = tvItemChargingTime;
        this.tvItemFromStatus = tvItemFromStatus;
        this.tvItemToStatus = tvItemToStatus;
    }
}
