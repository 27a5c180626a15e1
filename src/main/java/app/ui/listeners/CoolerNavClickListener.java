/*
 * Handles four click actions chosen by kind. The target is typed as Object so that one class can
 * serve activities and a dialog alike, and each branch casts it to what it expects. Kind 0 opens
 * BoosterActivitySped from PowerSaverFinal. Kind 1 starts the Battery Report flow on
 * BatteryActivity. Kind 2 closes an AlertDialog. Every other kind opens a cooler screen from
 * JunkFinalResult, chosen by the cooler count.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerSpedActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSaverFinal;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.BatteryActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterActivitySped;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkFinalResult;

import config.AdConfig;

/**
 * kind:
 *   0 = openBoosterSped
 *   1 = showBatteryReport
 *   2 = dismissDialog
 *   other = openCoolerNext
 */
public final class CoolerNavClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Object because the targets include an AlertDialog as well as activities; a target that does
     * not match its kind throws ClassCastException on click.
     */
    public final Object target;

    public CoolerNavClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                PowerSaverFinal activity = (PowerSaverFinal) target;
                activity.startActivity(new Intent(activity, BoosterActivitySped.class));
                // Closes PowerSaverFinal after starting the next screen, so back does not return
                // to it.
                activity.finish();
                return;
            }
            case 1: {
                BatteryActivity activity = (BatteryActivity) target;
                // The feature is set and the click counted before openFeatureAfterAd reads them.
                activity.selectedFeature = "Battery Report";
                AdConfig.clickCount++;
                activity.openFeatureAfterAd();
                return;
            }
            case 2: {
                // A null target passes the cast, so the null check below is what guards it.
                Dialog dialog = (AlertDialog) target;
                // isShowing keeps a click on an already closed dialog from dismissing it again.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            }
            default: {
                JunkFinalResult activity = (JunkFinalResult) target;
                Intent intent;
                // Same rule as the booster choice: a count of 0 or any multiple of 5 opens
                // PhoneCoolerActivity, and anything else opens PhoneCoolerSpedActivity; e.g. 5
                // gives PhoneCoolerActivity and 7 gives PhoneCoolerSpedActivity.
                if (activity.notificationHelper.getCoolerCount() == 0) {
                    intent = new Intent(activity, PhoneCoolerActivity.class);
                    activity.startActivity(intent);
                } else if (activity.notificationHelper.getCoolerCount() % 5 != 0) {
                    activity.startActivity(new Intent(activity, PhoneCoolerSpedActivity.class));
                } else {
                    intent = new Intent(activity, PhoneCoolerActivity.class);
                    activity.startActivity(intent);
                }
                // The result screen finishes after whichever of the three starts ran.
                activity.finish();
                return;
            }
        }
    }
}
