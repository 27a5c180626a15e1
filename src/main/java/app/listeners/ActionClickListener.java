/*
 * Runs one of five click actions on a target object, chosen by the integer kind given at
 * construction. Kind 0 finishes the notification list owned by a loading task. Kinds 1 and 3 open
 * a cooler or booster screen picked by a usage count, then finish the current screen. Kind 2 runs
 * the battery screen's back handling. Any other kind dismisses the main screen's exit dialog and
 * finishes the main screen along with the activities below it that share its affinity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide.NotificationList;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerSpedActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSaverFinal;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.BatteryActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterActivitySped;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkFinalResult;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and each branch casts target to its own type, so kind and
     * target must be passed as a matching pair or the first click throws ClassCastException.
     */
    private final int kind;
    private final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                NotificationList.LoadNotificationsTask task = (NotificationList.LoadNotificationsTask) target;
                task.notificationList.finish();
                break;
            }
            case 1: {
                PowerSaverFinal activity = (PowerSaverFinal) target;
                Intent intent;
                // A count of 0 or a multiple of five opens PhoneCoolerActivity, and any other
                // count opens PhoneCoolerSpedActivity; for example, 7 leaves remainder 2 and gives
                // the Sped screen, while 10 leaves 0 and gives the full one.
                if (activity.junkHelper.getCoolerCount() == 0) {
                    intent = new Intent(activity, PhoneCoolerActivity.class);
                    activity.startActivity(intent);
                } else if (activity.junkHelper.getCoolerCount() % 5 != 0) {
                    activity.startActivity(new Intent(activity, PhoneCoolerSpedActivity.class));
                } else {
                    intent = new Intent(activity, PhoneCoolerActivity.class);
                    activity.startActivity(intent);
                }
                // Finishing after startActivity keeps this result screen out of the back stack, so
                // Back does not return to it.
                activity.finish();
                break;
            }
            case 2: {
                BatteryActivity activity = (BatteryActivity) target;
                activity.onBackPressed();
                break;
            }
            case 3: {
                JunkFinalResult activity = (JunkFinalResult) target;
                Intent intent;
                // The booster count uses the same rule: 0 or a multiple of five opens
                // BoosterActivity, and anything else opens BoosterActivitySped.
                if (activity.notificationHelper.getBoosterCount() == 0) {
                    intent = new Intent(activity, BoosterActivity.class);
                    activity.startActivity(intent);
                } else if (activity.notificationHelper.getBoosterCount() % 5 != 0) {
                    activity.startActivity(new Intent(activity, BoosterActivitySped.class));
                } else {
                    intent = new Intent(activity, BoosterActivity.class);
                    activity.startActivity(intent);
                }
                activity.finish();
                break;
            }
            default: {
                MainActivity activity = (MainActivity) target;
                activity.exitDialog.dismiss();
                activity.finishAffinity();
                break;
            }
        }
    }

    public ActionClickListener(Object target, int callbackId) {
        this.kind = callbackId;
        this.target = target;
    }
}
