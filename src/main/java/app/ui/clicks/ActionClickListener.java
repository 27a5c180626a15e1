/*
 * Handles a click by choosing one of two behaviours from the action code fixed at construction,
 * and casts the held activity to the type that behaviour needs. Code 0 ends the start-up guide: it
 * saves a flag in the "config" preferences and replaces the guide with the main screen. Any other
 * code runs on the main screen. It logs an analytics event and opens the notification screen only
 * when notification-listener access is enabled; otherwise it asks for that access.
 */
package app.ui.clicks;

import config.AdConfig;
import app.Analytics;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.GuideAtStart.GuideActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide.NotificationActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final AppCompatActivity target;

    @Override
    public final void onClick(View view) {
        // The action code must match the activity's real type, because each branch casts target
        // and a mismatch throws ClassCastException.
        switch(action) {
            case 0:
                GuideActivity activity = (GuideActivity) target;
                SharedPreferences preferences = activity.getSharedPreferences("config", Context.MODE_PRIVATE);
                preferences.edit().putBoolean("hello", true).apply();

                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();

                break;
            default:
                MainActivity act = (MainActivity) target;
                Analytics.logEvent(act, "NotificationBlocker_Main_Button");

                if (!act.isNotificationListenerEnabled()) {
                    act.showPermissionDialog();
                } else {
                    // The click counter goes up only on the path that opens the notification
                    // screen, so taps that end at the permission dialog are not counted.
                    AdConfig.clickCount++;
                    act.startActivity(new Intent(act, NotificationActivity.class));
                }

                break;
        }
    }

    public ActionClickListener(AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }
}
