/*
 * Handles a dialog click by marking auto-start as enabled in the private "battery_app" preferences
 * and asking SettingsLauncher to open the MIUI security center's auto-start management screen.
 */
package app.autostart;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class MiuiAutoStartFallbackListener implements DialogInterface.OnClickListener {
    public final Context $context;
    public final SettingsLauncher this$0;

    public MiuiAutoStartFallbackListener(Context context, SettingsLauncher settingsLauncher) {
        this.$context = context;
        this.this$0 = settingsLauncher;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.$context;
        SettingsLauncher settingsLauncher = this.this$0;
        // These checks are outside the try, so a null field throws instead of being printed.
        Intrinsics.checkParameterIsNotNull(context, "$context");
        Intrinsics.checkParameterIsNotNull(settingsLauncher, "this$0");
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("battery_app", 0).edit();
            editor.putBoolean("Auto_start_service", true).apply();
            settingsLauncher.openComponent(context, "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        } catch (Exception e) {
            // A failure is only printed, and the flag written above is not rolled back.
            e.printStackTrace();
        }
    }
}
