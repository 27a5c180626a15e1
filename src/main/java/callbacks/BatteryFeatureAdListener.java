package callbacks;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.BatteryActivity;

import app.cache.ads.InterstitialManager;

import config.AdConfig;

/**
 * After the hub's interstitial step: a shown ad uses one up; the chosen feature opens either way.
 */
public final class BatteryFeatureAdListener implements InterstitialManager.ResultListener {
    private final BatteryActivity activity;

    public BatteryFeatureAdListener(BatteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean shown) {
        if (shown) {
            AdConfig.interstitialCount--;
        }
        // Runs whatever the result, so a failed ad never blocks the feature.
        activity.openSelectedFeature();
    }
}
