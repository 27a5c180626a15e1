package app.battery.jobs;

import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.BatteryActivity;

import config.AdConfig;

/**
 * The hub's super-charging tile: picks the feature, counts the click, opens it after the ad step.
 */
public final class SuperChargingClickListener implements View.OnClickListener {
    private final BatteryActivity activity;

    public SuperChargingClickListener(BatteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The exact string, spacing and case included, is the choice BatteryActivity receives.
        activity.selectedFeature = "super Charging";
        // The click is counted before the ad step runs.
        AdConfig.clickCount++;
        activity.openFeatureAfterAd();
    }
}
