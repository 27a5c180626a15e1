/*
 * Handles a dialog click by marking auto-start as enabled in the private "battery_app"
 * preferences, then asking SettingsLauncher to open a Huawei system-manager protection screen in a
 * single attempt.
 */
package app.autostart;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class HuaweiAutoStartListener implements DialogInterface.OnClickListener {
    public final Context $context;
    public final SettingsLauncher this$0;

    public HuaweiAutoStartListener(Context context, SettingsLauncher settingsLauncher) {
        this.$context = context;
        this.this$0 = settingsLauncher;
    }

    /**
     * The button index i is never read, so every button given this listener acts the same.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.$context;
        SettingsLauncher settingsLauncher = this.this$0;
        Intrinsics.checkParameterIsNotNull(context, "$context");
        Intrinsics.checkParameterIsNotNull(settingsLauncher, "this$0");
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("battery_app", 0).edit();
            // apply() updates the value in memory at once and writes it to disk in the background,
            // before the launch, so the flag is set even if the launch throws.
            editor.putBoolean("Auto_start_service", true).apply();
            settingsLauncher.openComponent(context, "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
