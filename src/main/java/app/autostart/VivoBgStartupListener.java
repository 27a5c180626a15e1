/*
 * Handles a dialog click by marking auto-start as enabled in the private "battery_app" preferences
 * and opening a background-startup settings screen through SettingsLauncher. Three package and
 * activity pairs are tried in order, and the third goes back to the first package with a different
 * activity. A later pair runs only when every earlier openComponent call threw.
 */
package app.autostart;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class VivoBgStartupListener implements DialogInterface.OnClickListener {
    public final Context $context;
    public final SettingsLauncher this$0;

    public VivoBgStartupListener(Context context, SettingsLauncher settingsLauncher) {
        this.$context = context;
        this.this$0 = settingsLauncher;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = this.$context;
        SettingsLauncher settingsLauncher = this.this$0;
        // This check is outside every try, so a null field throws to the caller before any
        // attempt.
        Intrinsics.checkParameterIsNotNull(context, "$context");
        Intrinsics.checkParameterIsNotNull(settingsLauncher, "this$0");
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("battery_app", 0).edit();
            editor.putBoolean("Auto_start_service", true).apply();
            settingsLauncher.openComponent(context, "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
        } catch (Exception e) {
            e.printStackTrace();
            // Try the next known settings screen when the previous one is unavailable
            try {
                SharedPreferences.Editor editor2 = context.getSharedPreferences("battery_app", 0).edit();
                // The same true value is rewritten before each retry, so the stored result does
                // not depend on which attempt succeeds.
                editor2.putBoolean("Auto_start_service", true).apply();
                settingsLauncher.openComponent(context, "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
            } catch (Exception e2) {
                e2.printStackTrace();
                try {
                    SharedPreferences.Editor editor3 = context.getSharedPreferences("battery_app", 0).edit();
                    editor3.putBoolean("Auto_start_service", true).apply();
                    settingsLauncher.openComponent(context, "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
                } catch (Exception e3) {
                    // If the final attempt throws too, three stack traces are printed and the
                    // click returns normally.
                    e3.printStackTrace();
                }
            }
        }
    }
}
