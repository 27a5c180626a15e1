/*
 * Acts as a notification listener. For a post from an app that has a launcher activity, other than
 * this app and excluded packages, it saves a text record in a preferences file and the post's
 * large icon as a file, then cancels the post. One ongoing summary notification shows how many
 * records are stored and up to three app icons. onCreate starts NotificationLoadTask. Its
 * background step collects the launcher activities, and its main-thread step sets the preference
 * and manager fields, which the handlers rely on. The "isRequireNotifsControl" config flag, true
 * by default, gates cancelling and posting the summary.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.BitmapUtils;

public class NotificationCleanerCl extends NotificationListenerService
{
    /**
     * Static, so every instance shares it. onNotificationPosted and the load task's finish step
     * write it, and onNotificationPosted uses it for its 100 ms throttle.
     */
    public static long lastNotifyTime;
    public PackageManager packageManager;
    /**
     * Stays null until the load task's background step runs, and onNotificationPosted reads it
     * without a null check.
     */
    public List<ResolveInfo> launcherApps;
    public SharedPreferences.Editor noticesEditor;
    public SharedPreferences noticesPrefs, configPrefs;
    public NotificationManager notificationManager;

    /**
     * One id for the summary, used both to post it and to cancel it, so there is never more than
     * one summary from this listener.
     */
    public int notificationId;

    /** Loads the launcher activities and prepares preferences and the notification manager. */
    public final class NotificationLoadTask extends AsyncTask<Void, Object, List<ResolveInfo>>
    {
        /**
         * Runs off the main thread. It only fills the shared fields and returns launcherApps,
         * which is null if the first query threw.
         */
        @Override
        public final List<ResolveInfo> doInBackground(Void... voidArr) {
            try {
                // Kept in a field because later icon and label lookups use this manager.
                NotificationCleanerCl.this.packageManager = NotificationCleanerCl.this.getApplicationContext().getPackageManager();
                Intent intent = new Intent(Intent.ACTION_MAIN, null);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                if (Build.VERSION.SDK_INT >= 33) {
                    // No flags, as below: MATCH_DEFAULT_ONLY would keep only the launcher activities
                    // that also declare CATEGORY_DEFAULT, which most apps' launcher activities lack.
                    NotificationCleanerCl.this.launcherApps = NotificationCleanerCl.this.packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0L));
                } else {
                    //noinspection deprecation
                    NotificationCleanerCl.this.launcherApps = NotificationCleanerCl.this.packageManager.queryIntentActivities(intent, 0);
                }
                // An empty or null result leaves launcherApps as it is.
                if (NotificationCleanerCl.this.launcherApps != null && NotificationCleanerCl.this.launcherApps.size() > 0) {
                    Intent intent2 = new Intent(Intent.ACTION_MAIN, null);
                    intent2.addCategory(Intent.CATEGORY_LAUNCHER);
                    Collections.sort(NotificationCleanerCl.this.packageManager.queryIntentActivities(intent2, 0), new ResolveInfo.DisplayNameComparator(NotificationCleanerCl.this.packageManager));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return NotificationCleanerCl.this.launcherApps;
        }

        @Override
        public final void onPostExecute(List<ResolveInfo> list) {
            // Reads the field rather than the parameter. When no launcher apps were found, the
            // prefs, config and manager fields stay null.
            if (!NotificationCleanerCl.this.launcherApps.isEmpty()) {
                NotificationCleanerCl.this.notificationManager = (NotificationManager) NotificationCleanerCl.this.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationCleanerCl.this.noticesPrefs = NotificationCleanerCl.this.getSharedPreferences(NotificationCleanerCl.this.getString(R.string.APPS_NOTICES_CL), MODE_PRIVATE);
                NotificationCleanerCl.this.configPrefs = NotificationCleanerCl.this.getSharedPreferences("Configs", MODE_PRIVATE);
                NotificationCleanerCl.this.noticesEditor = NotificationCleanerCl.this.noticesPrefs.edit();
                // Clears what is already in the shade when the listener starts. Those posts are
                // cancelled without being stored.
                NotificationCleanerCl.this.clearOtherNotifications();
                // Posts that arrive within 100 ms of this moment are skipped by
                // onNotificationPosted.
                NotificationCleanerCl.lastNotifyTime = System.currentTimeMillis();
            }
            super.onPostExecute(list);
        }
    }

    public NotificationCleanerCl() {
        super();
        // Id 1 is fixed per instance, so notify and cancel always target the same summary.
        this.notificationId = 1;
    }

    /**
     * Packages in this list, and apps set to show their notifications, are never stored or
     * cancelled by the listener.
     */
    public final boolean isExcludedPackage(String packageName) {
        // Matching is exact and case-sensitive against this one-entry list.
        for (String excluded : new String[]{"org.telegram.messenger"}) {
            if (excluded.equals(packageName)) {
                return true;
            }
        }
        // An app set to "Show notifications" on the blocker list ("GET_PREF", "true") is left alone too.
        return "true".equals(getSharedPreferences("GET_PREF", MODE_PRIVATE).getString(packageName, "false"));
    }

    /**
     * Unlike onNotificationPosted, this writes no record, so posts cancelled here are lost to the
     * stored list.
     */
    public final void clearOtherNotifications() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // The listener's own view of the shade: NotificationManager would list only this
            // app's posts. One array is indexed, since each cancel shrinks the live list.
            StatusBarNotification[] activeNotifications = getActiveNotifications();
            if (activeNotifications.length > 0) {
                for (int i = 0; i < activeNotifications.length; i++) {
                    StatusBarNotification sbn = activeNotifications[i];
                    // Skips this app's own posts so the summary survives. It also skips posts that
                    // are not clearable, such as ongoing ones.
                    if (!sbn.getPackageName().equals(getPackageName()) && !isExcludedPackage(sbn.getPackageName())
                            && sbn.isClearable()) {
                        cancelNotification(sbn.getKey());
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including one while the listener is not yet connected, is only logged.
            Log.d("Notification Error", "clearOtherNotifications: " + e.getLocalizedMessage());
        }
    }

    /**
     * Returns bitmaps in the map's iteration order, not in order of post time. Each stored record
     * adds one bitmap per launcher activity of its package. A package with no launcher activity
     * adds none, so the list can be shorter than the map.
     */
    public final ArrayList<Bitmap> loadAppIconBitmaps(HashMap<String, String> hashMap, List<ResolveInfo> list, PackageManager packageManager2) {
        Bitmap bitmap;
        ArrayList<Bitmap> arrayList = new ArrayList<>();
        for (Map.Entry<String, String> next : hashMap.entrySet()) {
            // Field 4 of the "///" record is the posting package, as written by
            // onNotificationPosted.
            String str = next.getValue().split("///")[4];
            for (ResolveInfo next2 : list) {
                if (next2.activityInfo.packageName.equals(str)) {
                    try {
                        // Field 0 is the icon directory, and the file inside it is named by the
                        // record's key.
                        FileInputStream iconStream = new FileInputStream(new File(next.getValue().split("///")[0], next.getKey()));
                        // Gives null for an empty file, which is what onNotificationPosted leaves
                        // when a post had no large icon.
                        bitmap = BitmapFactory.decodeStream(iconStream);
                        iconStream.close();
                    } catch (IOException e) {
                        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.notification_icon);
                        e.printStackTrace();
                    }
                    // A decoded saved icon only acts as a signal. The app's own launcher icon is
                    // what ends up in the list.
                    if (bitmap != null) {
                        Drawable loadIcon = next2.loadIcon(packageManager2);
                        bitmap = null;
                        try {
                            if (!(loadIcon instanceof BitmapDrawable) || ((BitmapDrawable) loadIcon).getBitmap() == null) {
                                // Drawn at its own size; one without a size gets a single pixel.
                                if (loadIcon.getIntrinsicWidth() > 0 && loadIcon.getIntrinsicHeight() > 0) {
                                    bitmap = Bitmap.createBitmap(loadIcon.getIntrinsicWidth(), loadIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                                } else {
                                    bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                                }
                                if (bitmap != null) {
                                    // The drawable is then drawn onto whatever bitmap roundCorners
                                    // returns, sized to that bitmap's bounds.
                                    bitmap = BitmapUtils.roundCorners(bitmap, 20);
                                    Canvas canvas = new Canvas(bitmap);
                                    loadIcon.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                                    loadIcon.draw(canvas);
                                }
                            } else {
                                // A BitmapDrawable's existing bitmap is reused without drawing.
                                bitmap = ((BitmapDrawable) loadIcon).getBitmap();
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    } else {
                        // With no saved icon, the bundled notification icon stands in for the app.
                        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.notification_icon);
                    }
                    // May add null if drawing threw. Callers check each slot for null.
                    arrayList.add(bitmap);
                }
            }
        }
        return arrayList;
    }

    /**
     * Rebuilds the summary from the stored records each time it is called, with the count, icons
     * and tap target. It reposts the summary under the same id, or cancels it.
     */
    public final void refreshNotification() {
        PackageManager packageManager2 = getPackageManager();
        this.noticesPrefs = getSharedPreferences(getString(R.string.APPS_NOTICES_CL), MODE_PRIVATE);
        // Keys are notification keys. Values are the "///" records that onNotificationPosted
        // writes.
        HashMap<String, String> hashMap = (HashMap) this.noticesPrefs.getAll();
        // Static, so it keeps the most recent count in this process.
        lastCount = String.valueOf(hashMap.size());
        // When no records are stored, the summary is cancelled instead.
        if (!hashMap.isEmpty()) {
            boolean listenerEnabled = false;
            try {
                // A substring test against the secure setting's list of component names. If the
                // setting is null, the exception is caught and the flag stays false.
                listenerEnabled = Settings.Secure.getString(getApplicationContext().getContentResolver(), "enabled_notification_listeners").contains(getApplicationContext().getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // API 31 and later requires a mutability
            // flag, or the call throws. The tap target is the list only when this listener is
            // enabled in the secure setting. Otherwise it is MainActivity in notification-cleaner
            // mode.
            PendingIntent activity = PendingIntent.getActivity(this, 0, listenerEnabled ? hashMap.size() > 0 ? new Intent(this, NotificationList.class) : new Intent(this, MainActivity.class).putExtra("MODE", "MODE_NOTIFICATION_CLEANER") : new Intent(this, MainActivity.class).putExtra("MODE", "MODE_NOTIFICATION_CLEANER"), Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_IMMUTABLE : 335544320);
            NotificationCompat.Builder notificationCompatBuilder = new NotificationCompat.Builder(getApplicationContext(), (String) null);
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_cleaner_notif);
            // The layout's number shows the stored record count.
            remoteViews.setTextViewText(R.id.wanring_title_num, String.valueOf(hashMap.size()));
            remoteViews.setOnClickPendingIntent(R.id.clean_notification, activity);
            try {
                if (hashMap.size() > 0) {
                    int size = hashMap.size();
                    // Slot use by count: 1 fills slot 1, 2 fills slots 1 and 2, 3 fills slots 1 to
                    // 3, and more than 3 also makes img_app_4 visible. If fewer bitmaps come back
                    // than the count, get throws and the catch leaves the remaining slots unset.
                    if (size == 1) {
                        ArrayList<Bitmap> arrayList = loadAppIconBitmaps(hashMap, this.launcherApps, packageManager2);
                        if (arrayList.get(0) != null) {
                            remoteViews.setImageViewBitmap(R.id.img_app_1, arrayList.get(0));
                        }
                        remoteViews.setViewVisibility(R.id.img_app_1, View.VISIBLE);
                    } else if (size == 2) {
                        ArrayList<Bitmap> arrayList2 = loadAppIconBitmaps(hashMap, this.launcherApps, packageManager2);
                        if (arrayList2.get(0) != null) {
                            remoteViews.setImageViewBitmap(R.id.img_app_1, arrayList2.get(0));
                        }
                        if (arrayList2.get(1) != null) {
                            remoteViews.setImageViewBitmap(R.id.img_app_2, arrayList2.get(1));
                        }
                        remoteViews.setViewVisibility(R.id.img_app_1, View.VISIBLE);
                        remoteViews.setViewVisibility(R.id.img_app_2, View.VISIBLE);
                    } else if (size != 3) {
                        ArrayList<Bitmap> arrayList3 = loadAppIconBitmaps(hashMap, this.launcherApps, packageManager2);
                        if (arrayList3.get(0) != null) {
                            remoteViews.setImageViewBitmap(R.id.img_app_1, arrayList3.get(0));
                        }
                        if (arrayList3.get(1) != null) {
                            remoteViews.setImageViewBitmap(R.id.img_app_2, arrayList3.get(1));
                        }
                        if (arrayList3.get(2) != null) {
                            remoteViews.setImageViewBitmap(R.id.img_app_3, arrayList3.get(2));
                        }
                        remoteViews.setViewVisibility(R.id.img_app_1, View.VISIBLE);
                        remoteViews.setViewVisibility(R.id.img_app_2, View.VISIBLE);
                        remoteViews.setViewVisibility(R.id.img_app_3, View.VISIBLE);
                        remoteViews.setViewVisibility(R.id.img_app_4, View.VISIBLE);
                    } else {
                        ArrayList<Bitmap> arrayList4 = loadAppIconBitmaps(hashMap, this.launcherApps, packageManager2);
                        if (arrayList4.get(0) != null) {
                            remoteViews.setImageViewBitmap(R.id.img_app_1, arrayList4.get(0));
                        }
                        if (arrayList4.get(1) != null) {
                            remoteViews.setImageViewBitmap(R.id.img_app_2, arrayList4.get(1));
                        }
                        if (arrayList4.get(2) != null) {
                            remoteViews.setImageViewBitmap(R.id.img_app_3, arrayList4.get(2));
                        }
                        remoteViews.setViewVisibility(R.id.img_app_1, View.VISIBLE);
                        remoteViews.setViewVisibility(R.id.img_app_2, View.VISIBLE);
                        remoteViews.setViewVisibility(R.id.img_app_3, View.VISIBLE);
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    String string = getString(R.string.channel_name_CL);
                    // Creating a channel whose id already exists changes no more than its name and
                    // description, so repeating this on each refresh is harmless.
                    NotificationChannel notificationChannel = new NotificationChannel("sid_channel_01", string, NotificationManager.IMPORTANCE_HIGH);
                    NotificationManager manager = this.notificationManager;
                    // notificationManager is set only by the load task. Until then the builder has
                    // no channel.
                    if (manager != null) {
                        manager.createNotificationChannel(notificationChannel);
                        notificationCompatBuilder.setChannelId("sid_channel_01");
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            notificationCompatBuilder.setContentIntent(activity);
            notificationCompatBuilder.setDefaults(Notification.DEFAULT_ALL);
            notificationCompatBuilder.setSmallIcon(R.drawable.notification_icon);
            // Hides the timestamp even though setWhen is called below.
            notificationCompatBuilder.setShowWhen(false);
            notificationCompatBuilder.setContent(remoteViews);
            notificationCompatBuilder.setSubText("");
            StringBuilder sb = new StringBuilder();
            sb.append("Ненужные уведомления: ");
            sb.append(hashMap.size());
            // The ticker text includes the stored count.
            notificationCompatBuilder.setTicker(sb.toString());
            long currentTimeMillis = System.currentTimeMillis();
            notificationCompatBuilder.setWhen(currentTimeMillis);
            // This call replaces the DEFAULT_ALL defaults set earlier.
            notificationCompatBuilder.setDefaults(97);
            // Ongoing, so the user cannot swipe it away. clearOtherNotifications also skips this
            // app's own posts.
            notificationCompatBuilder.setOngoing(true);
            notificationCompatBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            // Reposting under the same id updates the content without alerting again.
            notificationCompatBuilder.setOnlyAlertOnce(true);
            if (hashMap.size() < 1) {
                notificationCompatBuilder.setContentTitle("У вас нет новых уведомлений!");
                notificationCompatBuilder.setContentText("Конфиденциальность под контролем...");
                notificationCompatBuilder.setTicker("Ненужные уведомления отсутствуют!");
            }
            try {
                // configPrefs and notificationManager come from the load task. Calls made before
                // it finishes throw here and end in the empty catch, so nothing is posted or
                // cancelled.
                if (this.configPrefs.getBoolean("isRequireNotifsControl", true)) {
                    this.notificationManager.notify(this.notificationId, notificationCompatBuilder.build());
                } else {
                    this.notificationManager.cancel(this.notificationId);
                }
                if (this.configPrefs.getBoolean("isRequireNotifsControl", true)) {
                    // Cancels whatever other clearable posts remain after the summary is updated.
                    clearOtherNotifications();
                }
            } catch (Exception unused) {
            }
        } else {
            ((NotificationManager) getApplicationContext().getSystemService("notification")).cancel(this.notificationId);
        }
    }

    @Override
    public final void onDestroy() {
        // The summary is cancelled first. refreshNotification may post it again right away when
        // records remain and control is on.
        super.onDestroy();
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(this.notificationId);
        refreshNotification();
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification statusBarNotification) {
        String title;
        try {
            String packageName = statusBarNotification.getPackageName();
            Bundle bundle = statusBarNotification.getNotification().extras;
            String text = "";
            // A post without body text is stored with an empty text field.
            if (bundle.getCharSequence("android.text") != null) {
                text = bundle.getCharSequence("android.text").toString();
            }
            String postTime = String.valueOf(statusBarNotification.getPostTime());
            Bitmap bitmap = statusBarNotification.getNotification().largeIcon;
            PendingIntent contentIntent = statusBarNotification.getNotification().contentIntent;
            // Throttle example: with lastNotifyTime at 1000 ms, a post at 1050 ms gives 50, which
            // is under 100, so it is dropped unstored. A post at 1100 ms gives 100 and is handled.
            if (System.currentTimeMillis() - lastNotifyTime >= 100) {
                // A null launcherApps, before the load task has run, throws here into the outer
                // catch.
                if (this.launcherApps.size() > 0) {
                    for (ResolveInfo next : this.launcherApps) {
                        if (next.activityInfo.packageName.equals(packageName) && !packageName.equals(getApplicationContext().getPackageName()) && !isExcludedPackage(next.activityInfo.packageName)) {
                            // An untitled post is stored under its app's label, a titled one under its title.
                            if (bundle.getString("android.title") == null) {
                                title = next.loadLabel(getPackageManager()).toString();
                            } else {
                                title = bundle.getString("android.title");
                            }
                            StringBuilder sb = new StringBuilder();
                            String key = statusBarNotification.getKey();
                            // getDir creates the directory if needed. It is named after the same
                            // string as the preferences file.
                            File iconDir = new ContextWrapper(getApplicationContext()).getDir(getString(R.string.APPS_NOTICES_CL), MODE_PRIVATE);
                            // The file is named by the notification key, so a repost with the same
                            // key overwrites the icon.
                            File file = new File(iconDir, key);
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(file);
                                if (bitmap != null) {
                                    // PNG is lossless, so the quality value of 30 has no effect.
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 30, fileOutputStream);
                                }
                                // When there is no large icon, an empty file is still left.
                                // loadAppIconBitmaps then reads it as no icon.
                                fileOutputStream.close();
                            } catch (Exception exp) {
                                exp.printStackTrace();
                            }
                            sb.append(iconDir.getAbsolutePath());
                            sb.append("///");
                            sb.append(title);
                            sb.append("///");
                            sb.append(text);
                            sb.append("///");
                            sb.append(postTime);
                            sb.append("///");
                            sb.append(packageName);
                            // Example record: dir///Inbox///2 new///12345///pkg. The creator
                            // package is appended as a sixth field only when the post has a
                            // content intent.
                            String sb2 = sb.toString();
                            if (contentIntent != null) {
                                sb2 = sb2 + "///" + contentIntent.getIntentSender().getCreatorPackage();
                            }
                            this.noticesEditor.putString(statusBarNotification.getKey(), sb2);
                            // commit writes the record synchronously before the cancel and the
                            // refresh below.
                            this.noticesEditor.commit();
                            try {
                                if (this.configPrefs.getBoolean("isRequireNotifsControl", true)) {
                                    // The original post is removed only after its record has been
                                    // saved.
                                    cancelNotification(statusBarNotification.getKey());
                                }
                                if (getActiveNotifications().length >= 1 && this.configPrefs.getBoolean("isRequireNotifsControl", true)) {
                                    clearOtherNotifications();
                                }
                                if (this.configPrefs.getBoolean("isRequireNotifsControl", true)) {
                                    // Rebuilds the summary so its count includes the record just
                                    // stored.
                                    refreshNotification();
                                }
                            } catch (Exception unused) {
                            }
                        }
                    }
                }
                // Updated after every handled post, even when no launcher activity matched.
                lastNotifyTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification statusBarNotification) {
        // Only logs. Stored records and icon files are left untouched here.
        Log.i("Msg", "Notification Removed");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The background step and the main-thread finish run later. Callbacks before then find the
        // shared fields null.
        new NotificationLoadTask().execute(new Void[0]);
    }

    /**
     * Holds the record count, as a string, from the most recent refreshNotification call.
     */
    public static String lastCount = "";

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        try {
            // Each start request rebuilds the summary. Failures are only printed.
            refreshNotification();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The system restarts the service with its last intent after it is killed.
        return START_REDELIVER_INTENT;
    }
}
