/*
 * Switches the notification list screen to its cleaned state. It empties the app-notices
 * preferences file, sets returnedFromSettings and colors both system bars white with dark
 * status-bar icons. It then swaps in the success layout, whose back button closes the screen
 * through NotifClickListener kind 0.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide.NotificationList;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

public final class NotificationSetupTask implements Runnable {
    private final NotificationList activity;

    @Override
    public final void run() {
        activity.appNoticesPrefs = activity.getSharedPreferences(activity.getString(R.string.APPS_NOTICES_CL), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = activity.appNoticesPrefs.edit();
        // clear followed by apply removes every key in that file, with the disk write done in the
        // background.
        editor.clear();
        editor.apply();
        activity.returnedFromSettings = true;
        Window window = activity.getWindow();
        window.setNavigationBarColor(activity.getResources().getColor(R.color.white));
        Window statusWindow = activity.getWindow();
        statusWindow.setStatusBarColor(activity.getResources().getColor(R.color.status_bar_white));
        View statusDecorView = activity.getWindow().getDecorView();
        statusDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // setContentView replaces the whole view tree, so back_to_home can only be looked up after
        // it.
        activity.setContentView(R.layout.notifs_successly_cleaner);
        ImageView exit = activity.findViewById(R.id.back_to_home);
        exit.setOnClickListener(new NotifClickListener(activity,0));
    }

    public NotificationSetupTask(NotificationList activity) {
        this.activity = activity;
    }
}
