/*
 * Routes a click to an action on one of four screens, chosen by the code given at construction,
 * and casts the held activity to match. Code 0 ends the guide and opens the main screen. Code 1
 * checks the first smart-charging option and closes that screen's dialog. Code 2 asks the
 * junk-files screen to show its stop dialog. Any other code sets "booster" as the main screen's
 * pending feature and then opens it.
 */
package app.ui.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.GuideAtStart.GuideActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.SmartChargingDetailActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkFilesActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class ChargingJunkClickListener implements View.OnClickListener {

    public final int action;
    public final AppCompatActivity target;

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
                GuideActivity activity = (GuideActivity) target;
                SharedPreferences preferences = activity.getSharedPreferences("config", Context.MODE_PRIVATE);
                // apply() updates the preferences in memory at once and writes to disk in the
                // background, so finishing the activity right after does not block on the write.
                preferences.edit().putBoolean("hello", true).apply();

                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();

                break;
            case 1:
                SmartChargingDetailActivity batteryActivity = (SmartChargingDetailActivity) target;
                batteryActivity.binding.optionOne.setChecked(true);
                // The dialog field can be null, so it is dismissed only when present; the option
                // is checked either way.
                if (batteryActivity.dialog != null) {
                    batteryActivity.dialog.dismiss();
                }

                break;
            case 2:
                JunkFilesActivity junkFilesActivity = (JunkFilesActivity) target;
                junkFilesActivity.showStopDialog();

                break;
            default:
                MainActivity mainActivity = (MainActivity) target;
                // The pending feature name is set before openFeature() runs so that call sees the
                // new value.
                mainActivity.pendingFeature = "booster";
                mainActivity.openFeature();

                break;

        }
    }

    public ChargingJunkClickListener(AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }
}
