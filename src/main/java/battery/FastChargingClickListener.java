package battery;

import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.BatteryActivity;

import config.AdConfig;

/**
 * The hub's smart-charge tile: picks the feature, counts the click, opens it after the ad step.
 */
public final class FastChargingClickListener implements View.OnClickListener {
    private final BatteryActivity activity;

    public FastChargingClickListener(BatteryActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The exact string is the choice BatteryActivity receives; its case differs from the
        // super-charging tile's.
        activity.selectedFeature = "Smart Charge";
        // The click is counted before the ad step runs.
        AdConfig.clickCount++;
        activity.openFeatureAfterAd();
    }
}
