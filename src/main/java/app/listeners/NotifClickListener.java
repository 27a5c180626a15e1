/*
 * Handles three click actions chosen by kind. Kind 0 cancels every notification this app has
 * posted and finishes the notification list. Kind 1 returns from the power saver result to the
 * main screen. Any other kind toggles the main screen's end-side drawer and logs the tap as an
 * analytics event.
 */
package app.listeners;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide.NotificationList;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSaverFinal;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import app.Analytics;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public final class NotifClickListener implements View.OnClickListener {
    /**
     * Typed as AppCompatActivity and cast in each branch, so the kind passed to the constructor
     * must match the concrete screen passed with it.
     */
    private final AppCompatActivity target;
    private final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                NotificationList activity = (NotificationList) target;
                NotificationManager mNotificationManager = (NotificationManager) activity.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.cancelAll();
                activity.finish();
                break;
            }
            case 1: {
                PowerSaverFinal activity = (PowerSaverFinal) target;
                Objects.requireNonNull(activity);
                Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                activity.startActivity(intent);
                // Finishing after starting MainActivity keeps the power saver result out of the
                // back stack.
                activity.finish();
                break;
            }
            default: {
                MainActivity activity = (MainActivity) target;
                // Toggles the drawer, closing it on the END side when it is open.
                if (!activity.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    activity.drawerLayout.openDrawer(GravityCompat.END);
                } else {
                    activity.drawerLayout.closeDrawer(GravityCompat.END);
                }
                // The event is logged on every tap, whether the drawer opened or closed.
                Analytics.logEvent(activity, "NavigationDrawer_Main_Button");
                break;

            }
        }
    }

    public NotifClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
