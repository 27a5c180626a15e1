/*
 * Performs the same teardown as FinishActivityDelayedRunnable: invalidate the dialog view and
 * recycler view, clear the recycler's children, dismiss the dialog, finish the activity.
 * StopScanClickListener posts it after cancelling an app load in progress.
 */
package app.clicks;

import android.app.AlertDialog;
import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerActivity;

public final class FinishActivityRunnable implements Runnable {
    public final PhoneCoolerActivity activity;
    public final View view;
    public final AlertDialog dialog;

    public FinishActivityRunnable(PhoneCoolerActivity phoneCoolerActivity, View view, AlertDialog alertDialog) {
        this.activity = phoneCoolerActivity;
        this.view = view;
        this.dialog = alertDialog;
    }

    @Override
    public final void run() {
        this.view.invalidate();
        this.activity.recyclerView.invalidate();
        this.activity.recyclerView.removeAllViews();
        this.dialog.dismiss();
        this.activity.finish();
    }
}
