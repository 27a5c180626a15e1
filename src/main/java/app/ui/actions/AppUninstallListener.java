/*
 * One click listener used by four screens; actionId picks both the activity type and the action.
 * Id 0 starts the system uninstall for the detail screen's package, id 1 handles the cache
 * cleaner's permission dialog, id 2 goes from the booster result back to the main screen, and any
 * other id runs splash navigation. The target is cast to the type for its case, so a mismatched
 * pair throws ClassCastException on click.
 */
package app.ui.actions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import app.cache.cleaning.OkDialogListener;
import app.storage.usage.UsageAccessHelper;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities.AppDetailActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.cache_cleaner_side.activities.AppCacheCleanerActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterFinalScreen;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.SplashActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class AppUninstallListener implements View.OnClickListener {

    public final int actionId;
    public final AppCompatActivity target;

    public AppUninstallListener(AppCompatActivity target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0 -> {
                var activity = (AppDetailActivity) target;
                Intent uninstallIntent = new Intent(Intent.ACTION_DELETE);
                // The package: URI names the app to remove, for example package:com.example.app.
                // Request code 1 lets the activity recognise the returning result.
                uninstallIntent.setData(Uri.parse("package:" + activity.packageName));
                activity.startActivityForResult(uninstallIntent, 1);
            }
            case 2 -> {
                var activity = (BoosterFinalScreen) target;
                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                activity.finish();
            }
            // Arrow cases never fall through, and default catches only ids other than 0, 1 and 2,
            // even though it is written before case 1.
            default -> {
                var activity = (SplashActivity) target;
                app.boot.SplashNavigator.navigate(activity);
            }
            case 1 -> {
                var activity = (AppCacheCleanerActivity) target;
                Dialog dialog = activity.permissionDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.dismissDialog();
                    // Usage access is checked only on API 26 and above; below that, closing the
                    // dialog is the whole action.
                    if (Build.VERSION.SDK_INT >= 26 && !UsageAccessHelper.instance.hasUsageAccess(activity)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(activity.getText(R.string.text_enable_usage_stats_permission));
                        builder.setMessage(activity.getString(R.string.text_enable_usage_stats));
                        builder.setPositiveButton("OK", new OkDialogListener(activity));

                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                }
            }
        }
    }
}
