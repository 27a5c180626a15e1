/*
 * Tears down the phone cooler screen on the main thread: it invalidates the dialog view and the
 * activity's recycler view, removes the recycler's children, dismisses the dialog and then
 * finishes the activity. StopScanClickListener posts it when no app load is in progress.
 */
package app.clicks;

import android.app.AlertDialog;
import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerActivity;

public final class FinishActivityDelayedRunnable implements Runnable {
    public final PhoneCoolerActivity activity;
    public final View view;
    public final AlertDialog dialog;

    public FinishActivityDelayedRunnable(PhoneCoolerActivity phoneCoolerActivity, View view, AlertDialog alertDialog) {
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
