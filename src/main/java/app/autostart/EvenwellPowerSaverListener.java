/*
 * Handles a dialog click by marking auto-start as enabled in the private "battery_app"
 * preferences, then asking SettingsLauncher to open an Evenwell power-saving exception screen,
 * with one attempt and no fallback.
 */
package app.autostart;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class EvenwellPowerSaverListener implements DialogInterface.OnClickListener {
    public final Context $context;
    public final SettingsLauncher this$0;

    public EvenwellPowerSaverListener(Context context, SettingsLauncher settingsLauncher) {
        this.$context = context;
        this.this$0 = settingsLauncher;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.$context;
        SettingsLauncher settingsLauncher = this.this$0;
        // This check is outside the try, so a null field throws to the caller rather than being
        // caught.
        Intrinsics.checkParameterIsNotNull(context, "$context");
        Intrinsics.checkParameterIsNotNull(settingsLauncher, "this$0");
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("battery_app", 0).edit();
            editor.putBoolean("Auto_start_service", true).apply();
            // Any exception from the launch is printed and ignored, and the flag written above
            // stays true.
            settingsLauncher.openComponent(context, "com.evenwell.powersaving.g3", "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
