package app.autostart;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import java.util.Locale;

/**
 * Asks to allow auto-start on the brands that restrict it, with a dialog whose button opens the
 * vendor's settings screen through the brand's listener.
 */
public final class SettingsLauncher {

    public SettingsLauncher() {
    }

    /**
     * Any other brand gets no dialog.
     */
    public void launch(Context context) {
        DialogInterface.OnClickListener listener;
        // The brand is lower-cased before matching. honor shares Huawei's listener, and redmi gets
        // its own fallback listener, separate from xiaomi's.
        switch (Build.BRAND.toLowerCase(Locale.getDefault())) {
            case "huawei":
            case "honor":
                // Each listener is given this launcher so it can call openComponent.
                listener = new HuaweiAutoStartListener(context, this);
                break;
            case "xiaomi":
                listener = new MiuiAutoStartListener(context, this);
                break;
            case "redmi":
                listener = new MiuiAutoStartFallbackListener(context, this);
                break;
            case "letv":
                listener = new LetvAutoStartListener(context, this);
                break;
            case "asus":
                listener = new AsusPowerSaverListener(context, this);
                break;
            default:
                return;
        }
        // The texts are literal strings rather than resources, so they are the same in every
        // locale.
        new AlertDialog.Builder(context)
                .setTitle("Allow auto-start")
                .setMessage("Allow this app to start automatically, so it can keep cleaning notifications and watching the battery.")
                .setPositiveButton("Allow", listener)
                .show();
    }

    /**
     * Throws when the screen is missing, so the listeners can try their next one.
     */
    public void openComponent(Context context, String packageName, String className) {
        // An explicit component: if that package or activity is absent, startActivity throws
        // ActivityNotFoundException, which is left for the caller to catch.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, className));
        context.startActivity(intent);
    }
}
