/*
 * Posts a notification that another component built and packed into the incoming broadcast, under
 * the id it carries. On Android O and later it first makes sure the high-importance channel
 * "sid_channel_01" exists, so the notification has a channel to be shown on.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

public class Alarm_Notification extends BroadcastReceiver {
    public static final int DEFAULT_INT_VALUE_;

    static {
        DEFAULT_INT_VALUE_ = 0;
    }

    public void onReceive(Context context, Intent intent) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String chann_name = context.getString(R.string.channel_name_CL);
            // The channel is created on every broadcast. Creating a channel whose id already
            // exists does not duplicate it or reset its importance.
            NotificationChannel notificationChannel = new NotificationChannel("sid_channel_01", chann_name, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);

        }

        Notification repeating_notification = intent.getParcelableExtra("notification");
        // If the sender left out the id extra, 0 is used, so all such broadcasts replace the same
        // notification.
        int notificationId = intent.getIntExtra("notification-id", DEFAULT_INT_VALUE_);
        notificationManager.notify(notificationId, repeating_notification);
    }
}
