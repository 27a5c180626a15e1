/*
 * Handles a dialog click by marking auto-start as enabled in the private "battery_app"
 * preferences, then asking SettingsLauncher to open the Letv auto-boot management screen once.
 */
package app.autostart;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class LetvAutoStartListener implements DialogInterface.OnClickListener {
    public final Context $context;
    public final SettingsLauncher this$0;

    public LetvAutoStartListener(Context context, SettingsLauncher settingsLauncher) {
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
            // Mode 0 is Context.MODE_PRIVATE, so the preferences file is private to this app.
            SharedPreferences.Editor editor = context.getSharedPreferences("battery_app", 0).edit();
            editor.putBoolean("Auto_start_service", true).apply();
            settingsLauncher.openComponent(context, "com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity");
        } catch (Exception e) {
            // A failed launch is only printed: no other screen is tried and the caller sees no
            // error.
            e.printStackTrace();
        }
    }
}
