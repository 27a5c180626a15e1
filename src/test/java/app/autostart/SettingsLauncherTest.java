/*
 * Sets the device brand to one vendor's and marks the notification listener as enabled, then opens
 * the blocker. It expects a dialog whose positive button starts that vendor's auto-start
 * management screen and saves Auto_start_service as true in the battery_app preferences.
 */
package app.autostart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide.NotificationActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide.NotificationCleanerCl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class SettingsLauncherTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aXiaomiDeviceIsAskedForAutoStartAndSentToTheVendorScreen() {
        ShadowBuild.setBrand("Xiaomi");
        // The setting holds the enabled listeners as package/class names, so this names this app's
        // NotificationCleanerCl component.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationCleanerCl.class.getName());
        NotificationActivity blocker = Robolectric.buildActivity(NotificationActivity.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets any work the click posted finish before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent vendor = shadowOf(blocker).getNextStartedActivity();
        assertEquals("com.miui.securitycenter", vendor.getComponent().getPackageName());
        assertEquals("com.miui.permcenter.autostart.AutoStartManagementActivity", vendor.getComponent().getClassName());
        // The false default makes a missing key fail the check, so the flag must really have been
        // written.
        assertTrue(app.getSharedPreferences("battery_app", Context.MODE_PRIVATE).getBoolean("Auto_start_service", false));
    }
}
