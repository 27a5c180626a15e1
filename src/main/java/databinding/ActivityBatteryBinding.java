/*
 * Inflates activity_battery through LayoutBinding and looks up its back button and the four
 * feature rows, each with an icon and a row layout: battery report, power save, fast charging and
 * super charging.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

public final class ActivityBatteryBinding extends LayoutBinding {
    /**
     * Field initializers run after the superclass constructor has inflated the root, so each
     * lookup searches the inflated layout; an id missing from it leaves the field null.
     */
    public final ImageView backBtn = view(R.id.back_btn);
    public final ImageView ivBatteryReport = view(R.id.iv_battery_report);
    public final ImageView ivPowerSave = view(R.id.iv_power_save);
    public final ImageView ivFastCharging = view(R.id.iv_fast_charging);
    public final ImageView ivSuperCharging = view(R.id.iv_super_charging);
    public final LinearLayout linearBatteryReport = view(R.id.linear_battery_report);
    public final LinearLayout linearPowerSave = view(R.id.linear_power_save);
    public final LinearLayout linearFastCharging = view(R.id.linear_fast_charging);
    public final LinearLayout linearSuperCharging = view(R.id.linear_super_charging);

    private ActivityBatteryBinding(LayoutInflater inflater) {
        super(inflater, R.layout.activity_battery);
    }

    public static ActivityBatteryBinding inflate(LayoutInflater inflater) {
        return new ActivityBatteryBinding(inflater);
    }
}
