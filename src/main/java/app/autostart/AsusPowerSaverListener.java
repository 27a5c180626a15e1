/*
 * Handles a dialog click by marking auto-start as enabled in the private "battery_app"
 * preferences, asking SettingsLauncher to open an Asus power-saver screen, then closing the
 * dialog.
 */
package app.autostart;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class AsusPowerSaverListener implements DialogInterface.OnClickListener {
    public final Context $context;
    public final SettingsLauncher this$0;

    public AsusPowerSaverListener(Context context, SettingsLauncher settingsLauncher) {
        this.$context = context;
        this.this$0 = settingsLauncher;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.$context;
        SettingsLauncher settingsLauncher = this.this$0;
        // These checks are outside the try, so a null argument throws to the caller before
        // anything is written.
        Intrinsics.checkParameterIsNotNull(context, "$context");
        Intrinsics.checkParameterIsNotNull(settingsLauncher, "this$0");
        Intrinsics.checkParameterIsNotNull(dialogInterface, "dialog");
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("battery_app", 0).edit();
            // The flag is written before the launch, so it stays true even if opening the screen
            // fails.
            editor.putBoolean("Auto_start_service", true).apply();
            settingsLauncher.openComponent(context, "com.asus.mobilemanager", "com.asus.mobilemanager.powersaver.PowerSaverSettings");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after the catch, so the dialog closes whether or not the screen opened.
        dialogInterface.dismiss();
    }
}
