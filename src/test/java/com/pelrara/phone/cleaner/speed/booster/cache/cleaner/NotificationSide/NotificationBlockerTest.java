package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The blocker lists the installed apps with a switch each, kept in prefs. */
@RunWith(RobolectricTestRunner.class)
public class NotificationBlockerTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationCleanerCl.class.getName());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.chat";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.chat";
        info.applicationInfo.nonLocalizedLabel = "Chat";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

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
    public void listsAnInstalledAppOnceWhoseSwitchIsKept() {
        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class).setup();
        NotificationActivity blocker = controller.get();
        Switch toggle = chatRow(blocker).findViewById(R.id.status);
        // The first listing shows every app's notifications.
        assertTrue(toggle.isChecked());
        int count = blocker.adapter.getItemCount();

        toggle.performClick();
        assertEquals("false", app.getSharedPreferences("GET_PREF", Context.MODE_PRIVATE).getString("com.example.chat", null));
        // A second resume loads the list afresh, once per app.
        controller.pause().resume();
        assertEquals(count, blocker.adapter.getItemCount());

        NotificationActivity again = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        View row = chatRow(again);
        assertFalse(((Switch) row.findViewById(R.id.status)).isChecked());
        assertEquals("Do not show notifications", ((TextView) row.findViewById(R.id.blocker_status)).getText().toString());
    }
}
