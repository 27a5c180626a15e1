/*
 * Builds the screen that lists captured notifications and keeps a summary notification in the
 * status bar. Each notice is a SharedPreferences entry whose value splits on "///" into a
 * cached-icon directory, title, details, date, package name and an optional tag. The key is the
 * icon file name. LoadNotificationsTask reads these entries off the main thread, matches each
 * package against the launcher activities, and hands the rows to an adapter through a delayed
 * Handler post. showNotification reads the same entries and posts or cancels notification 1 with a
 * custom RemoteViews layout. It depends on configPrefs, so it must run after onCreate.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.listeners.ActionClickListener;
import app.listeners.AdapterSetupTask;
import app.listeners.LaunchAppClickListener;
import app.listeners.NotificationItem;
import app.listeners.NotificationSetupTask;

public class NotificationList extends AppCompatActivity {

    /**
     * Filled from the layout in onCreate; refreshList reaches it through the activity reference it
     * is given.
     */
    public ListView resultList;
    public NotificationAdapter adapter;
    /**
     * Single id shared by notify in showNotification and cancel in showNotification and onDestroy,
     * so a new post replaces the previous summary.
     */
    public int notificationId = 1;
    /**
     * Set by onUserLeaveHint and read in onResume to decide whether to bounce back to
     * MainActivity.
     */
    public boolean wasLeftByUser;
    /**
     * Once set before opening the listener settings screen, it is never cleared, so onResume never
     * redirects for this instance afterwards.
     */
    public boolean returnedFromSettings;
    /**
     * Reopened on each use in showNotification and the load task; every entry in it is one
     * captured notice.
     */
    public SharedPreferences appNoticesPrefs;
    /**
     * The "Configs" store; showNotification reads it, so calling that method before onCreate
     * assigns this field would fail.
     */
    public SharedPreferences configPrefs;
    public ProgressBar progressBar;
    public RelativeLayout bellLayout;
    public Button clearAllButton;

    /**
     * Posts the summary notification when any notices are stored and the "isRequireNotifsControl"
     * flag (default true) allows it. Otherwise it falls through and cancels notification 1.
     */
    public void showNotification() {
        PackageManager packageManager = getPackageManager();
        Intent i = new Intent(Intent.ACTION_MAIN, null);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        int flags = PackageManager.MATCH_ALL;
        // Launcher activities are the lookup table that maps a stored package name to an icon.
        List<ResolveInfo> allApps = packageManager.queryIntentActivities(i, flags);
        NotificationManager ns;
        appNoticesPrefs =  getSharedPreferences(getString(R.string.APPS_NOTICES_CL), 0);
        // getAll returns every key/value; the cast relies on all values being strings in the "///"
        // format.
        HashMap<String, String> appsNotices = (HashMap<String, String>) appNoticesPrefs.getAll();
        if (appsNotices.size() > 0) {
            Intent intent = new Intent(this, NotificationList.class);
            // On Android 12 and later only FLAG_IMMUTABLE is passed; earlier releases also get
            // FLAG_CANCEL_CURRENT, which replaces any earlier intent for request code 0.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), (String) null);
            RemoteViews customView = new RemoteViews(getPackageName(), R.layout.notification_cleaner_notif);
            // The header shows the number of stored notices, not the number of matched icons.
            customView.setTextViewText(R.id.wanring_title_num, String.valueOf(appsNotices.size()));
            customView.setOnClickPendingIntent(R.id.clean_notification, contentIntent);
            // Each pass takes the same branch because the branch depends only on the notice count,
            // not the loop index.
            for (int index = 0; index < appsNotices.size(); index++)
                try {
                    // The branch picks how many icon slots to fill. One notice fills slot 1, two
                    // fill slots 1–2, and three or more fill slots 1–3. Four or more also make
                    // slot 4 visible without giving it a bitmap.
                    if (appsNotices.size() == 1) {
                        // loadAppIcons yields one bitmap per matching launcher activity, so a
                        // notice from a package without a launcher entry contributes nothing and
                        // the list can be empty.
                        if(!loadAppIcons(appsNotices, allApps, packageManager).isEmpty()) {
                            ArrayList<Bitmap> appIcons = loadAppIcons(appsNotices, allApps, packageManager);
                            if (appIcons.get(0) != null) {
                                customView.setImageViewBitmap(R.id.img_app_1,appIcons.get(0) );
                            }
                            customView.setViewVisibility(R.id.img_app_1, View.VISIBLE);
                        }
                    } else if (appsNotices.size() == 2) {
                        if(!loadAppIcons(appsNotices, allApps, packageManager).isEmpty()) {
                            ArrayList<Bitmap>  appIcons = loadAppIcons(appsNotices, allApps, packageManager);
                            if (appIcons.contains(appIcons.get(0))) {
                                if (appIcons.get(0) != null) {
                                    customView.setImageViewBitmap(R.id.img_app_1,appIcons.get(0));
                                }
                            }
                            if (appIcons.contains(appIcons.get(1))) {
                                if (appIcons.get(1) != null) {
                                    customView.setImageViewBitmap(R.id.img_app_2, appIcons.get(1));
                                }
                            }
                            customView.setViewVisibility(R.id.img_app_1, View.VISIBLE);
                            customView.setViewVisibility(R.id.img_app_2, View.VISIBLE);
                        }
                    } else if (appsNotices.size() == 3) {
                        ArrayList<Bitmap> appIcons = loadAppIcons(appsNotices, allApps, packageManager);
                        if (appIcons.contains(appIcons.get(0))) {
                            if (appIcons.get(0) != null) {
                                customView.setImageViewBitmap(R.id.img_app_1, appIcons.get(0));
                            }
                        }
                        if (appIcons.contains(appIcons.get(1))) {
                            if (appIcons.get(1) != null) {
                                customView.setImageViewBitmap(R.id.img_app_2,appIcons.get(1));
                            }
                        }
                        if (appIcons.contains(appIcons.get(2))) {
                            if (appIcons.get(2) != null) {
                                customView.setImageViewBitmap(R.id.img_app_3, appIcons.get(2));
                            }
                        }
                        customView.setViewVisibility(R.id.img_app_1, View.VISIBLE);
                        customView.setViewVisibility(R.id.img_app_2, View.VISIBLE);
                        customView.setViewVisibility(R.id.img_app_3, View.VISIBLE);
                    } else if (appsNotices.size() >= 4) {
                        // If fewer than three icons were found, get(1) or get(2) throws; the catch
                        // below logs it and leaves the loop with whatever slots were already set.
                        ArrayList<Bitmap> appIcons = loadAppIcons(appsNotices, allApps, packageManager);
                        if (appIcons.contains(appIcons.get(0))) {
                            if (appIcons.get(0) != null) {
                                customView.setImageViewBitmap(R.id.img_app_1,appIcons.get(0));
                            }
                        }
                        if (appIcons.contains(appIcons.get(1))) {
                            if (appIcons.get(1) != null) {
                                customView.setImageViewBitmap(R.id.img_app_2,appIcons.get(1));
                            }
                        }
                        if (appIcons.contains(appIcons.get(2))) {
                            if (appIcons.get(2) != null) {
                                customView.setImageViewBitmap(R.id.img_app_3,appIcons.get(2));
                            }
                        }
                        customView.setViewVisibility(R.id.img_app_1, View.VISIBLE);
                        customView.setViewVisibility(R.id.img_app_2, View.VISIBLE);
                        customView.setViewVisibility(R.id.img_app_3, View.VISIBLE);
                        customView.setViewVisibility(R.id.img_app_4, View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Breaking stops further passes, which would repeat the same failing lookups.
                    break;
                }

            ns = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // From Android 8 notifications need a channel; creating an existing channel id again
            // is a no-op, so calling this on every refresh is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = getString(R.string.channel_name_CL);
                int importance = NotificationManager.IMPORTANCE_HIGH;
                // The channel id string must match the one passed to setChannelId below.
                @SuppressLint("WrongConstant") NotificationChannel mChannel = new NotificationChannel("sid_channel_01", name, importance);
                ns.createNotificationChannel(mChannel);
                builder.setChannelId("sid_channel_01");
            }
            builder.setContentIntent(contentIntent);
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setSmallIcon(R.drawable.notification_icon);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setShowWhen(false);
            builder.setSubText("");
            builder.setContent(customView);
            builder.setNumber(appsNotices.size());
            builder.setTicker("New notifications: " + appsNotices.size());
            long when = System.currentTimeMillis();
            builder.setWhen(when);
            // Opaque orange (ARGB 255, 252, 148, 0) with the LED on for 1500 ms and off for 1000
            // ms.
            int ledColor = Color.argb(255, 252, 148, 0);
            builder.setLights(ledColor, 1500, 1000);
            builder.setDefaults(99);
            // Ongoing keeps the summary from being swiped away, so it only disappears through
            // cancel.
            builder.setOngoing(true);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            builder.setOnlyAlertOnce(true);
            if (appsNotices.size() < 1) {
                builder.setContentTitle("No new notifications!");
                builder.setContentText("Privacy is under control ...");
                builder.setTicker("There is no new notifications!");
            }
            // Returning here skips the cancel below; with the flag false, the summary built above
            // is dropped and any existing one is removed.
            if(configPrefs.getBoolean("isRequireNotifsControl", true)) {
                ns.notify(notificationId, builder.build());
                return;
            }
        } else
            ns = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Reached when no notices are stored or the flag is off.
        try {
            ns.cancel(notificationId);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets light system bars, shows the list layout and starts the background load. It then checks
     * notification-listener access and assigns the remaining views and prefs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().setNavigationBarColor(this.getResources().getColor(R.color.white));
        this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.status_bar_white));
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setContentView(R.layout.activity_notification_list);
        progressBar= findViewById(R.id.noti_progress);
        bellLayout= findViewById(R.id.notification_bell);
        TextView num_counter =  findViewById(R.id.getMessageCount);
        // lastCount is a static field of NotificationCleanerCl, read as text here.
        num_counter.setText(NotificationCleanerCl.lastCount);
        // The task starts before configPrefs, resultList and clearAllButton are assigned.
        // onPostExecute runs on the main looper only after onCreate returns, so those fields are
        // set by the time it touches them.
        new LoadNotificationsTask().execute();
        this.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        boolean enabled = false;
        try {
            // This secure setting lists enabled listener components; a substring match on the
            // package name counts as enabled.
            String notificationListeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
            enabled = notificationListeners != null && notificationListeners.contains(getApplicationContext().getPackageName());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if(!enabled){
            Toast.makeText(getApplicationContext(),"You should allow this app to use notification control before using",Toast.LENGTH_LONG).show();
            Intent intent = new Intent();
            intent.setAction("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Leaving for the settings screen is not leaving the app: coming back stays here.
            returnedFromSettings = true;
            startActivity(intent);
        }
        // Mode 0 is MODE_PRIVATE.
        configPrefs= getSharedPreferences("Configs", 0);
        resultList =  findViewById(R.id.results);

        clearAllButton= findViewById(R.id.btn_clear_all_notice);

        setTitle("Notifications menu");
    }

    /**
     * Cancels the current summary and then rebuilds it from the stored notices, so it survives the
     * activity but reflects the latest count.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        NotificationManager ns;
        ns = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        ns.cancel(notificationId);
        showNotification();
    }

    /**
     * Type of the adapter's listener field; it declares no methods, so the adapter only stores it.
     */
    public interface ItemClickListener {

    }


    /**
     * Loads notice rows off the main thread, then shows either the list or an empty-state layout.
     */
    @SuppressLint("StaticFieldLeak")
    public final class LoadNotificationsTask extends AsyncTask<Void,Void,Object> {
        /**
         * Exposes the enclosing activity to helpers that receive the task.
         */
        public final NotificationList notificationList = NotificationList.this;

        /**
         * For each stored notice it splits the value on "///". For "d///Hi///Body///t///com.a///x"
         * that gives dir d, title Hi, details Body, date t, package com.a and tag x. It then walks
         * every launcher activity and adds one item per activity whose package matches. So an app
         * with two launcher activities yields two rows for one notice, and a notice from an app
         * without a launcher entry yields none.
         */
        @Override
        protected Object doInBackground(Void... params) {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            Intent i = new Intent(Intent.ACTION_MAIN, null);
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            int flags = PackageManager.MATCH_ALL;
            List<ResolveInfo> allApps = packageManager.queryIntentActivities(i, flags);
            try{
                Intent intent = new Intent(Intent.ACTION_MAIN, null);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                Collections.sort(packageManager.queryIntentActivities(intent, 0), new ResolveInfo.DisplayNameComparator(packageManager));
            }catch(Exception e){
                e.printStackTrace();
            }
            appNoticesPrefs =  getSharedPreferences(getString(R.string.APPS_NOTICES_CL), 0);

            HashMap<String, String> appsNotices = (HashMap<String, String>) appNoticesPrefs.getAll();

            ArrayList<NotificationItem> objects = new ArrayList<>();
            if (appsNotices != null)
                for (Map.Entry<String, String> noteItem : appsNotices.entrySet()) {
                    Log.d("TAG","getNotifications"+noteItem);
                    // Values with fewer than five parts throw ArrayIndexOutOfBoundsException here,
                    // which is not caught and fails the task.
                    String[] notifParts = noteItem.getValue().split("///");
                    String packageName = notifParts[4];
                    String title = notifParts[1];
                    String details = notifParts[2];
                    String date = notifParts[3];
                    String tag = "";
                    // Only the tag is optional; older five-part values get an empty tag.
                    if (notifParts.length >= 6)
                        tag = notifParts[5];
                    for (ResolveInfo ri : allApps){

                        if (ri.activityInfo.packageName.equals(packageName)) {
                            // The cached icon file is found at directory part 0 with the entry key
                            // as file name; the launcher icon is the fallback.
                            Bitmap cachedIcon = loadCachedIcon(notifParts[0], noteItem.getKey());
                            if (cachedIcon != null) {
                                objects.add(new NotificationItem(noteItem.getKey(), cachedIcon, title, details, date, date, tag));
                            } else {
                                Drawable icon = ri.loadIcon(packageManager);
                                Bitmap bitmap = drawableToBitmap(icon);
                                // A null drawable makes drawableToBitmap return null, and then a
                                // null element is added to the list.
                                objects.add(bitmap != null ? new NotificationItem(noteItem.getKey(), bitmap, title, details, date, date, tag) : null);
                            }
                        }
                        Log.e("TAG_PACKAGE",ri.activityInfo.packageName);
                    }
                }

            return objects;
        }

        /**
         * Runs on the main thread. A non-empty result is handed to AdapterSetupTask after 10 ms
         * and the spinner gives way to the bell and the clear-all button.
         */
        @Override
        protected void onPostExecute(Object results) {
           ArrayList<NotificationItem> final_result = (ArrayList<NotificationItem>) results;
            super.onPostExecute(final_result);

            // With an empty result the whole content view is swapped, so views looked up in
            // onCreate are no longer on screen.
            if (final_result.size() > 0) {
                final Handler handler = new Handler(Looper.getMainLooper());
                // 0x0a is a 10 ms delay before the adapter setup runs on the main looper.
                handler.postDelayed(new AdapterSetupTask(this, final_result), 0x0a);

                if(!final_result.isEmpty()){
                    progressBar.setVisibility(View.GONE);
                    bellLayout.setVisibility(View.VISIBLE);
                    clearAllButton.setVisibility(View.VISIBLE);
                    clearAllButton.setEnabled(true);
                } else {
                    bellLayout.setVisibility(View.GONE);
                    clearAllButton.setVisibility(View.GONE);
                    clearAllButton.setEnabled(false);
                    Toast toast= Toast.makeText(getApplicationContext(), "notification is not found", Toast.LENGTH_SHORT);
                    toast.show();
                }

            } else {
                setContentView(R.layout.activity_notifslist);
                Toast toast= Toast.makeText(getApplicationContext(), "notification is not found", Toast.LENGTH_SHORT);
                toast.show();
                ImageView backtoHome = findViewById(R.id.back_to_home);
                // The back arrow on the empty layout gets an ActionClickListener built with this
                // task and 0.
                backtoHome.setOnClickListener(new ActionClickListener(this, 0));

            }

        }
    }

    /**
     * Binds NotificationItem rows; its count, items and ids come straight from the list passed in.
     */
    public final class NotificationAdapter extends BaseAdapter {
        public final NotificationList notificationList = NotificationList.this;

        public ArrayList<NotificationItem> items;
        public ItemClickListener itemClickListener;

        /**
         * The LayoutInflater.from result is discarded; getView fetches its own inflater from the
         * application context.
         */
        public NotificationAdapter(Context c, ArrayList<NotificationItem> items,
                                   ItemClickListener itemClickListener) {
            LayoutInflater.from(c);
            this.itemClickListener = itemClickListener;
            this.items = items;
        }

        /**
         * Binds the icon through Glide and the title, text and date. Any exception during binding
         * is shown as a toast and the row is returned as far as it got.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                // Rows are inflated only when no recycled view is supplied. A recycled row is
                // fully rebound below.
                if (convertView == null) {
                    convertView = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                            inflate(R.layout.row_notification_adapter, null, true);
                }

                @SuppressLint("CutPasteId") ImageView icon = ( convertView.findViewById(R.id.notif_icon));
                TextView title = convertView.findViewById(R.id.notif_title);
                TextView detail = convertView.findViewById(R.id.notif_message);
                TextView time = convertView.findViewById(R.id.notif_date);
                // Bind data to the view objects
                Bitmap iconBitmap = items.get(position).icon;
                // Glide loads the in-memory bitmap into the row, so recycled rows get their image
                // replaced.
                Glide.with(getApplicationContext()).load(iconBitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(icon);
                title.setText(items.get(position).title);
                detail.setText(items.get(position).text);
                // Calendar.MONTH is zero-based, hence the +1; a month index of 0 is shown as 1,
                // giving day-month-year with no zero padding.
                time.setText(items.get(position).calendar.get(Calendar.DAY_OF_MONTH)+"-"+(items.get(position).calendar.get(Calendar.MONTH)+1)+"-"+items.get(position).calendar.get(Calendar.YEAR));
                time.setTextColor(Color.BLACK);

            } catch (Exception e) {
                Toast toast = Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_SHORT);
                toast.show();
            }
            return convertView;
        }
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        /**
         * Ids are positions, so they are stable only while the list is not reordered.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

    }

    /**
     * Returns null for a null drawable. A BitmapDrawable with a bitmap is returned as that bitmap.
     * Any other drawable is drawn onto a new ARGB_8888 bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable){
        Bitmap mutableBitmap = null;

        if (drawable != null){
            // The bitmap is returned as is, so callers share the drawable's own bitmap.
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                if (bitmapDrawable.getBitmap() != null) {
                    return bitmapDrawable.getBitmap();
                }
            }

            // Drawables such as a plain color report -1 for intrinsic size, so a 1x1 bitmap is
            // used to keep createBitmap from failing.
            if(drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                mutableBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); // Single color bitmap will be created of 1x1 pixel
            } else {
                mutableBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(mutableBitmap);
            // The bounds must cover the canvas, or draw would render with the drawable's earlier
            // bounds.
            drawable.setBounds(0,0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        return mutableBitmap;
    }

    /**
     * Returns launcher icons in the HashMap's iteration order, one per matching launcher activity.
     * Their order and count need not match the notice order or count.
     */
    public ArrayList<Bitmap> loadAppIcons(HashMap<String, String> notices, List<ResolveInfo> allApps, PackageManager pm){
        ArrayList<Bitmap> bitmapIcons = new ArrayList<>();
        for (Map.Entry<String, String> notice : notices.entrySet()) {
            String[] noticeParts = notice.getValue().split("///");
            String notifPackage = noticeParts[4];
            for (ResolveInfo ri : allApps) {
                if (ri.activityInfo.packageName.equals(notifPackage)) {
                    // load icon from cache
                    loadCachedIcon(noticeParts[0], notice.getKey());
                    // The result of loadCachedIcon above is not kept; the bitmap added always
                    // comes from the launcher icon.
                    Bitmap bitmap = drawableToBitmap(ri.loadIcon(pm));
                    bitmapIcons.add(bitmap);
                }
            }
        }
        return bitmapIcons;
    }


    /**
     * @param packageName = notifParts[0]
     * @param fileName    = getKey
     * @return bitmap
     */
    public Bitmap loadCachedIcon(String packageName, String fileName) {
        // Decodes the file at directory packageName and name fileName. A missing or unreadable
        // file yields null, and decodeStream also yields null for data it cannot decode.
        Bitmap bitmap;
        try {
            // The first argument is used as the parent directory path, not as an app package.
            File file = new File(packageName, fileName);
            FileInputStream inStream = new FileInputStream(file);

            bitmap = BitmapFactory.decodeStream(inStream);
            inStream.close();
            return bitmap;
        } catch (IOException e) {
            // No cached icon: the caller falls back to the app's launcher icon.
            bitmap = null;
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Plain finish, without the summary refresh or the MainActivity launch done in onKeyDown.
     */
    @Override
    public void onBackPressed(){
        finish();

    }

    /**
     * On a back key press it refreshes the summary, opens MainActivity and closes this screen.
     * Returning true consumes the key, so default back handling does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showNotification();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returning after the user left by Home or app switching sends them to MainActivity instead of
     * this list. Once the settings screen has been opened, this redirect is disabled.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.wasLeftByUser && !this.returnedFromSettings) {
           startActivity(new Intent(getApplicationContext(), MainActivity.class));
           finish();
        }

    }

    /**
     * Called when the user navigates away themselves; it is not called for finish or for
     * activities this one starts.
     */
    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        this.wasLeftByUser = true;
    }
    /**
     * Re-applies the light bar colors on the given activity, defers the list's data-change notice
     * and runs NotificationSetupTask on the main looper after 10 ms. It needs resultList to be
     * assigned already.
     */
    public static void refreshList(NotificationList context) {
        context.getWindow().setNavigationBarColor(context.getResources().getColor(R.color.white));
        context.getWindow().setStatusBarColor(context.getResources().getColor(R.color.status_bar_white));
        context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        context.resultList.deferNotifyDataSetChanged();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new NotificationSetupTask(context),  10);

    }
}
