/*
 * Handles four click actions chosen by kind, casting the Object target per branch. It closes an
 * AlertDialog, asks the system to uninstall VirusDetailActivity's package, moves from
 * JunkFilesActivity to JunkNextActivity while saving a run count, or asks MainActivity to open the
 * cooler feature.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities.VirusDetailActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkFilesActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkNextActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import config.AdConfig;

/**
 * kind:
 *   0 = dismissDialog
 *   1 = startUninstall
 *   2 = openJunkNext
 *   other = openCooler
 */
public final class MultiActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // A null target passes the cast, so the null check covers it.
                Dialog dialog = (AlertDialog) target;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            }
            case 1: {
                VirusDetailActivity activity = (VirusDetailActivity) target;
                // ACTION_DELETE with a package: URI brings up the system uninstall prompt; request
                // code 1 lets the activity match the reply in onActivityResult.
                Intent intent = new Intent("android.intent.action.DELETE");
                intent.setData(Uri.parse("package:" + activity.packageName));
                activity.startActivityForResult(intent, 1);
                return;
            }
            case 2: {
                JunkFilesActivity activity = (JunkFilesActivity) target;
                // clickCount is the shared counter that CounterUpdateRunnable compares with
                // clickThreshold.
                AdConfig.clickCount++;
                activity.startActivity(new Intent(activity, JunkNextActivity.class));
                // Pre-increment of the static counter, so the raised value is both kept and saved;
                // e.g. 4 becomes 5, and 5 is written.
                int count = ++JunkFilesActivity.junkRunCount;
                // The value goes under key spedJunk in the boost preferences with mode 0
                // (MODE_PRIVATE); apply queues the write in the background before the activity
                // finishes.
                SharedPreferences.Editor editor = activity.getSharedPreferences("boost", 0).edit();
                editor.putInt("spedJunk", count);
                editor.apply();
                activity.finish();
                return;
            }
            default: {
                MainActivity activity = (MainActivity) target;
                // Set before openFeature is called, so the feature is already in place when that
                // call runs.
                activity.pendingFeature = "cooler";
                activity.openFeature();
                return;
            }
        }
    }
}
