/*
 * Dispatches a click by the action code fixed at construction, casting the stored activity to the
 * screen that code belongs to. Code 0 moves the guide's pager forward one page, and code 1 closes
 * the cooler screen with a guard against repeated taps. Code 2 clears every smart-charging option
 * and its alert settings, then returns to the battery screen. Code 3 shows the junk-files stop
 * dialog, and any other code opens the "junk" feature on the main screen.
 */
package app.ui.clicks;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import prefs.SmartChargePrefs;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.GuideAtStart.GuideActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerSpedActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.BatteryActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.SmartChargingDetailActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkFilesActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class MultiActionClickListener implements View.OnClickListener {

    public final int action;
    public final AppCompatActivity target;

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
                GuideActivity activity = (GuideActivity) target;
                // The next index is checked against the number of guide layouts, so the last page
                // is a no-op: with 3 layouts and current item 2, next is 3, which fails the check.
                int current = activity.viewPager.getCurrentItem() + 1;
                if (current < activity.layoutIds.length) {
                    activity.viewPager.setCurrentItem(current);
                }

                break;
            case 1:
                PhoneCoolerSpedActivity coolerActivity = (PhoneCoolerSpedActivity) target;
                // Ignore taps that come within two seconds of the last accepted one.
                if (SystemClock.elapsedRealtime() - coolerActivity.startTime >= 2000L) {
                    // The accepted tap's time is saved on the activity, and later taps are
                    // measured from it. With startTime 10000, a tap at 11500 gives 1500 ms and is
                    // ignored, while a tap at 12000 gives 2000 and is accepted.
                    coolerActivity.startTime = SystemClock.elapsedRealtime();
                    coolerActivity.finish();
                }

                break;
            case 2:
                SmartChargingDetailActivity chargingActivity = (SmartChargingDetailActivity) target;
                // The three option switches are unchecked, and the notification, sound and
                // vibration settings are all turned off, so smart charging is left with no alert
                // enabled.
                chargingActivity.binding.optionOne.setChecked(false);
                chargingActivity.binding.optionTwo.setChecked(false);
                chargingActivity.binding.optionThree.setChecked(false);
                SmartChargePrefs.turnOffNotification(chargingActivity);
                SmartChargePrefs.turnOffSound(chargingActivity);
                SmartChargePrefs.turnOffVibration(chargingActivity);
                // The dialog may not exist, so it is dismissed only when non-null.
                if (chargingActivity.dialog != null) {
                    chargingActivity.dialog.dismiss();
                }
                // The battery screen is started before this activity finishes, so it takes this
                // screen's place.
                chargingActivity.startActivity(new Intent(chargingActivity, BatteryActivity.class));
                chargingActivity.finish();

                break;
            case 3:
                JunkFilesActivity junkFilesActivity = (JunkFilesActivity) target;
                junkFilesActivity.showStopDialog();

                break;
            default:
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.pendingFeature = "junk";
                mainActivity.openFeature();

                break;

        }
    }

    public MultiActionClickListener(AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }
}
