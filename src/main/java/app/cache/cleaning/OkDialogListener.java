/*
 * A dialog button handler that leaves the app for the system's usage access settings list.
 */
package app.cache.cleaning;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * OK on the usage-access prompt: opens the system's usage access settings.
 */
public final class OkDialogListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public OkDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which value is ignored, so any button this is attached to does the same.
        activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
    }
}
