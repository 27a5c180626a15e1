/*
 * Drives NotificationCleanerCl as a Robolectric service and NotificationList and
 * NotificationActivity as built activities. State is shared through the notice store under the
 * APPS_NOTICES_CL name, the GET_PREF show choices keyed by package, and the secure setting that
 * marks the listener enabled. Posts are added to the service's shadow as active notifications and
 * then passed to onNotificationPosted, as the system does with a new post. Each test begins with
 * the listener enabled, a Chat app installed, and AsyncTask work run inline.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.NotificationItem;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.FlowSteps;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The listener stores, cancels and sums up other apps' posts; the list shows them, opens, swipes and
 * clears them; the blocker lists the apps with a switch each.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationCleanerTest {
    private static final String CHAT = "com.example.chat";
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // AsyncTask work that the code under test starts runs at once on the calling thread
        // instead of on a pool, so its results are in place when the test reads them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The last activity test clears this setting to show what the list does when the listener
        // is not enabled.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationCleanerCl.class.getName());
        installLauncherApp(CHAT, "Chat");
    }

    /** An installed app with a launcher activity, as the listener looks for. */
    private void installLauncherApp(String packageName, String label) {
        // Flags 0 leave out FLAG_SYSTEM, so this is a user-installed app.
        FlowSteps.install(packageName, label, 0);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        // aRowOpensTheAppThatPostedIt expects this Main component to be the activity a row's tap
        // starts.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main).nonLocalizedLabel = label;
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // With the MAIN/LAUNCHER filter, a query for launcher activities finds Main for this
        // package.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private SharedPreferences notices() {
        // The file name comes from a string resource, so the test reads the same store the
        // listener writes.
        return app.getSharedPreferences(app.getString(R.string.APPS_NOTICES_CL), Context.MODE_PRIVATE);
    }

    private void post(NotificationCleanerCl service, String packageName, int id, String title, String text) throws InterruptedException {
        Notification.Builder builder = new Notification.Builder(app, "chat").setSmallIcon(R.drawable.notification_icon).setContentText(text);
        // A null title leaves the title unset, which is the case the list test shows falling back
        // to the app's label.
        if (title != null) {
            builder.setContentTitle(title);
        }
        // The shadow returns the key it keeps the notification under. The loop below finds the
        // StatusBarNotification with that key and hands it to onNotificationPosted.
        String key = shadowOf(service).addActiveNotification(packageName, id, builder.build());
        // The listener drops posts that come within 100 ms (wall clock) of the last one.
        Thread.sleep(150);
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            if (sbn.getKey().equals(key)) {
                service.onNotificationPosted(sbn);
            }
        }
    }

    /** The listener starts while another app's notification shows, then gets two chat posts, one untitled. */
    private NotificationCleanerCl cleanTwoPosts() throws InterruptedException {
        ServiceController<NotificationCleanerCl> controller = Robolectric.buildService(NotificationCleanerCl.class);
        NotificationCleanerCl service = controller.get();
        // The service is built but not yet created, so this notification is already active when
        // onCreate runs.
        shadowOf(service).addActiveNotification("com.example.sync", 7, new Notification.Builder(app, "sync").setSmallIcon(R.drawable.notification_icon).build());
        controller.create();
        // Lets work that onCreate posted to the main looper run before the count is checked.
        idle(10);
        // On start it clears the other apps' notifications.
        assertEquals(0, service.getActiveNotifications().length);
        post(service, CHAT, 1, "Lunch?", "At noon");
        post(service, CHAT, 2, null, "2 new messages");
        return service;
    }

    private NotificationList openList() {
        NotificationList list = Robolectric.buildActivity(NotificationList.class).setup().get();
        // Lets work the list posted while starting run, so the rows are in place before the test
        // reads them.
        idle(50);
        return list;
    }

    @Test
    public void postsAreStoredCancelledSummedUpListedAndClearedAll() throws InterruptedException {
        NotificationCleanerCl service = cleanTwoPosts();

        // There is one stored entry for each post, and both posts were cancelled from the status
        // bar.
        assertEquals(2, notices().getAll().size());
        assertEquals(0, service.getActiveNotifications().length);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The listener posts its summary under id 1, and tapping the summary must open
        // NotificationList.
        Notification summary = shadowOf(manager).getNotification(1);
        assertNotNull(summary);
        assertEquals(NotificationList.class.getName(), shadowOf(summary.contentIntent).getSavedIntent().getComponent().getClassName());
        // The app's launcher icon, an adaptive one, drawn at its own size.
        ImageView icon = summary.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.img_app_1);
        assertTrue(((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() > 1);

        NotificationList list = openList();
        ListView rows = list.findViewById(R.id.results);
        assertEquals(2, rows.getAdapter().getCount());
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            titles.add(((NotificationItem) rows.getAdapter().getItem(i)).title);
        }
        // The untitled post is listed under its app's name.
        assertEquals(Set.of("Lunch?", "Chat"), titles);
        assertEquals("2", ((TextView) list.findViewById(R.id.getMessageCount)).getText().toString());

        list.findViewById(R.id.btn_clear_all_notice).performClick();
        // The test moves 1.1 s of main-looper time ahead before expecting the store to be empty.
        idle(1100);
        assertTrue(notices().getAll().isEmpty());
        list.findViewById(R.id.back_to_home).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void anAppSetToShowIsLeftAloneAndOneSetNotToShowIsCleaned() throws InterruptedException {
        installLauncherApp("com.example.games", "Games");
        // As the blocker list saves the choice: "true" = show notifications, "false" = do not show.
        app.getSharedPreferences("GET_PREF", Context.MODE_PRIVATE).edit()
                .putString("com.example.games", "true").putString(CHAT, "false").commit();
        ServiceController<NotificationCleanerCl> controller = Robolectric.buildService(NotificationCleanerCl.class);
        NotificationCleanerCl service = controller.create().get();
        idle(10);
        // Games is set to show, so its post is neither stored nor cancelled and stays active. Chat
        // is set not to show, so its post is stored and cancelled.
        post(service, "com.example.games", 1, "New level", "Play now");
        post(service, CHAT, 2, "Lunch?", "At noon");

        assertEquals(1, notices().getAll().size());
        // Stored values are fields joined by ///, with the package in the last field.
        assertTrue(((String) notices().getAll().values().iterator().next()).endsWith("///" + CHAT));
        StatusBarNotification[] shown = service.getActiveNotifications();
        assertEquals(1, shown.length);
        assertEquals("com.example.games", shown[0].getPackageName());
    }

    @Test
    public void aRowOpensTheAppThatPostedIt() {
        // An entry as the listener stores it for a post whose tap opens the chat app.
        notices().edit().putString("chat|1", app.getFilesDir() + "///Lunch?///At noon///0///" + CHAT + "///" + CHAT).commit();
        NotificationList list = openList();
        ListView rows = list.findViewById(R.id.results);
        // With no icon saved for it, the row shows the app's icon.
        assertFalse(((NotificationItem) rows.getAdapter().getItem(0)).icon
                .sameAs(BitmapFactory.decodeResource(app.getResources(), R.drawable.notification_icon)));
        // performItemClick goes through the list's item click listener for row 0, as a tap would.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        assertEquals(new ComponentName(CHAT, CHAT + ".Main"), shadowOf(list).getNextStartedActivity().getComponent());
    }

    @Test
    public void leavingTheListSumsUpEachAppWithItsIcon() {
        installLauncherApp("com.example.games", "Games");
        notices().edit().putString("chat|1", app.getFilesDir() + "///Lunch?///At noon///0///" + CHAT)
                .putString("games|1", app.getFilesDir() + "///New level///Play now///0///com.example.games").commit();
        NotificationList list = openList();
        // Back is sent straight to onKeyDown. The summary it leaves must hold a drawable in both
        // icon slots, one for each stored app.
        list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Notification summary = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        View shown = summary.contentView.apply(app, new FrameLayout(app));
        for (int id : new int[] {R.id.img_app_1, R.id.img_app_2}) {
            assertNotNull(((ImageView) shown.findViewById(id)).getDrawable());
        }
    }

    @Test
    public void comingBackFromTheListenerSettingsStaysOnTheList() {
        // An empty list of enabled listeners means this app has no notification access, so the
        // list opens the listener settings when it starts.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        ActivityController<NotificationList> controller = Robolectric.buildActivity(NotificationList.class).setup();
        NotificationList list = controller.get();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(list).getNextStartedActivity().getAction());
        // This replays a return from that settings screen. The list must neither finish nor start
        // the settings again, even though access is still not granted.
        controller.userLeaving().pause().stop().restart().resume();
        assertFalse(list.isFinishing());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    /** A finger at screen coordinates, as the list receives it. */
    private static void touch(ListView rows, int[] list, MotionEvent event) {
        // The list reads coordinates relative to itself, so its on-screen origin is subtracted
        // from the screen-based positions.
        event.offsetLocation(-list[0], -list[1]);
        rows.dispatchTouchEvent(event);
    }

    @Test
    public void swipingARowAwayForgetsThatNotification() throws InterruptedException {
        cleanTwoPosts();
        NotificationList list = openList();
        ListView rows = list.findViewById(R.id.results);
        View row = rows.getChildAt(0);
        String key = ((NotificationItem) rows.getAdapter().getItem(0)).id;
        int[] origin = new int[2];
        rows.getLocationOnScreen(origin);
        int[] at = new int[2];
        row.getLocationOnScreen(at);
        float x = at[0] + 5;
        float y = at[1] + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        touch(rows, origin, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves, each a fifth of the list's width further and 100 ms apart, followed by a
        // release at 0.8 of the width: a rightward drag of 80% of the list over 500 ms.
        for (int step = 1; step <= 4; step++) {
            touch(rows, origin, MotionEvent.obtain(t, t + step * 100, MotionEvent.ACTION_MOVE, x + rows.getWidth() * step / 5f, y, 0));
        }
        touch(rows, origin, MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x + rows.getWidth() * 0.8f, y, 0));
        // Two seconds of main-looper time let any animation or delayed removal started by the
        // swipe finish.
        idle(2000);

        assertEquals(1, rows.getAdapter().getCount());
        assertEquals(1, notices().getAll().size());
        assertFalse(notices().contains(key));
    }

    /**
     * Runs the main looper so the RecyclerView lays out its rows, then looks for the row whose
     * name reads Chat. Only attached children are searched, so that row must be on screen.
     */
    private static View chatRow(NotificationActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.app_list_recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.app_name)).getText().toString().equals("Chat")) {
                return row;
            }
        }
        throw new AssertionError("no row for the installed app");
    }

    @Test
    public void theBlockerListsAnInstalledAppOnceWhoseSwitchIsKept() {
        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class).setup();
        NotificationActivity blocker = controller.get();
        Switch toggle = chatRow(blocker).findViewById(R.id.status);
        // The first listing shows every app's notifications.
        assertTrue(toggle.isChecked());
        int count = blocker.adapter.getItemCount();

        // The click saves "false" for the package in GET_PREF, the same value the cleaning test
        // uses for an app set not to show.
        toggle.performClick();
        assertEquals("false", app.getSharedPreferences("GET_PREF", Context.MODE_PRIVATE).getString(CHAT, null));
        // A second resume loads the list afresh, once per app.
        controller.pause().resume();
        assertEquals(count, blocker.adapter.getItemCount());

        // A new blocker shows the saved choice is read back from GET_PREF, not kept only in the
        // first activity.
        NotificationActivity again = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        View row = chatRow(again);
        assertFalse(((Switch) row.findViewById(R.id.status)).isChecked());
        assertEquals("Do not show notifications", ((TextView) row.findViewById(R.id.blocker_status)).getText().toString());
    }
}
