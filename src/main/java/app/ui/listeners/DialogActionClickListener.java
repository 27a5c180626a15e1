/*
 * Handles two confirmations chosen by kind, casting target and extra per branch. Kind 0 closes an
 * AlertDialog on PowerSaverActivity and returns to MainActivity. Every other kind records an app
 * list row for removal in VirusActivity's static fields, then runs an UninstallTask for that row's
 * package.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSaverActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities.VirusActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import app.scan.ui.AppListAdapter;

import tasks.UninstallTask;

/**
 * kind:
 *   0 = confirmDialog
 *   other = confirmUninstall
 */
public final class DialogActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object extra;

    public DialogActionClickListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                PowerSaverActivity activity = (PowerSaverActivity) target;
                Dialog dialog = (AlertDialog) extra;
                // Navigation happens only while the dialog is still showing, so a click after it
                // has been dismissed does nothing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                }
                return;
            }
            default: {
                AppListAdapter.AppViewHolder holder = (AppListAdapter.AppViewHolder) target;
                ApplicationInfo info = (ApplicationInfo) extra;
                if (info != null) {
                    // The position is read at click time; getAdapterPosition returns
                    // RecyclerView.NO_POSITION (-1) if the row is no longer bound.
                    VirusActivity.pendingRemovePosition = holder.getAdapterPosition();
                    // Both static fields are set before the task starts.
                    VirusActivity.itemRemoved = true;
                    // execute takes varargs, and the empty Void array passes no parameters.
                    new UninstallTask(holder.itemView.getContext(), info.packageName).execute(new Void[0]);
                }
                return;
            }
        }
    }
}
