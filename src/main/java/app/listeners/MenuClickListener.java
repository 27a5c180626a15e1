/*
 * Runs one of four click actions chosen by kind. Kind 0 schedules a list refresh one second later,
 * and kind 1 counts a click and opens the power-save feature after an ad. Kind 2 routes from the
 * junk result screen to a power saver screen, and any other kind dismisses the main screen's
 * permission dialog. Each branch casts target to its own type, so kind and target must match.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide.NotificationList;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSaverActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSpedActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.BatteryActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkFinalResult;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import java.util.Objects;

import config.AdConfig;

public final class MenuClickListener implements View.OnClickListener {
    private final int kind;
    private final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                NotificationList.LoadNotificationsTask task = (NotificationList.LoadNotificationsTask) target;
                Objects.requireNonNull(task);
                // new Handler() binds to the calling thread's Looper, which is the main thread
                // during a click, so the refresh runs there after 1000 ms.
                Handler h = new Handler();
                h.postDelayed(new DeferredRefreshTask(task), 1000);
                break;
            }
            case 1: {
                BatteryActivity activity = (BatteryActivity) target;
                activity.selectedFeature = "Power Save";
                // clickCount is a static counter shared by all callers and is raised before the
                // ad-gated open.
                AdConfig.clickCount++;
                activity.openFeatureAfterAd();
                break;
            }
            case 2: {
                JunkFinalResult activity = (JunkFinalResult) target;
                // A count of 0 or a multiple of five opens PowerSaverActivity, and any other count
                // opens PowerSpedActivity; for example, 3 gives PowerSpedActivity and 5 gives
                // PowerSaverActivity.
                if (activity.notificationHelper.getPowerSaverCount() == 0) {
                    Intent intent = new Intent(activity, PowerSaverActivity.class);
                    activity.startActivity(intent);
                } else if (activity.notificationHelper.getPowerSaverCount() % 5 != 0) {
                    activity.startActivity(new Intent(activity, PowerSpedActivity.class));
                } else {
                    activity.startActivity(new Intent(activity, PowerSaverActivity.class));
                }
                activity.finish();
                break;
            }
            default: {
                MainActivity activity = (MainActivity) target;
                activity.permissionDialog.dismiss();
                break;
            }
        }
    }

    public MenuClickListener(Object target, int callbackId) {
        this.kind = callbackId;
        this.target = target;
    }
}
