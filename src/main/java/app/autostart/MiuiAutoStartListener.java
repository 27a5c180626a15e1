/*
 * Handles a dialog click by marking auto-start as enabled in the private "battery_app" preferences
 * and asking SettingsLauncher to open MIUI's auto-start management screen. It uses the same
 * package and activity as MiuiAutoStartFallbackListener.
 */
package app.autostart;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class MiuiAutoStartListener implements DialogInterface.OnClickListener {
    public final Context $context;
    public final SettingsLauncher this$0;

    public MiuiAutoStartListener(Context context, SettingsLauncher settingsLauncher) {
        this.$context = context;
        this.this$0 = settingsLauncher;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.$context;
        SettingsLauncher settingsLauncher = this.this$0;
        Intrinsics.checkParameterIsNotNull(context, "$context");
        Intrinsics.checkParameterIsNotNull(settingsLauncher, "this$0");
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("battery_app", 0).edit();
            // The flag is saved before the launch, so it remains true if the launch throws.
            editor.putBoolean("Auto_start_service", true).apply();
            settingsLauncher.openComponent(context, "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        } catch (Exception e) {
            // The exception is caught and printed, so a failed launch never reaches the dialog
            // code.
            e.printStackTrace();
        }
    }
}
