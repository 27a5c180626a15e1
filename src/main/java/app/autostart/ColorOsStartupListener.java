/*
 * Handles a dialog click by marking auto-start as enabled in the private "battery_app" preferences
 * and opening a startup-manager screen through SettingsLauncher. Three package and activity pairs
 * are tried in order. A later pair runs only when every earlier openComponent call threw, and the
 * chain stops at the first call that returns normally.
 */
package app.autostart;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class ColorOsStartupListener implements DialogInterface.OnClickListener {
    public final Context $context;
    public final SettingsLauncher this$0;

    public ColorOsStartupListener(Context context, SettingsLauncher settingsLauncher) {
        this.$context = context;
        this.this$0 = settingsLauncher;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.$context;
        SettingsLauncher settingsLauncher = this.this$0;
        // Both checks sit outside the try, so a null field throws to the caller instead of being
        // printed.
        Intrinsics.checkParameterIsNotNull(context, "$context");
        Intrinsics.checkParameterIsNotNull(settingsLauncher, "this$0");
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("battery_app", 0).edit();
            // The flag is stored before the launch, so it is true even when all three attempts
            // fail.
            editor.putBoolean("Auto_start_service", true).apply();
            settingsLauncher.openComponent(context, "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
        } catch (Exception e) {
            e.printStackTrace();
            // Try the next known settings screen when the previous one is unavailable
            try {
                SharedPreferences.Editor editor2 = context.getSharedPreferences("battery_app", 0).edit();
                editor2.putBoolean("Auto_start_service", true).apply();
                settingsLauncher.openComponent(context, "com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity");
            } catch (Exception e2) {
                e2.printStackTrace();
                try {
                    SharedPreferences.Editor editor3 = context.getSharedPreferences("battery_app", 0).edit();
                    editor3.putBoolean("Auto_start_service", true).apply();
                    // This is the last attempt: if it also throws, the click ends with three stack
                    // traces printed and nothing more done.
                    settingsLauncher.openComponent(context, "com.coloros.safecenter", "com.coloros.privacypermissionsentry.PermissionTopActivity");
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        }
    }
}
