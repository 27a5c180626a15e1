/*
 * Confirms stopping the phone cooler scan from its dialog: while the dialog is still showing, it
 * cancels the app-loading task if one is running. It then posts a runnable to the main thread 10
 * ms later that clears the screen, dismisses the dialog and finishes the activity. The activity's
 * loading flag picks which of the two runnable classes is posted, though both do the same steps.
 */
package app.clicks;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerActivity;

public final class StopScanClickListener implements View.OnClickListener {
    public final PhoneCoolerActivity activity;
    public final AlertDialog dialog;
    public final View view;

    public StopScanClickListener(PhoneCoolerActivity phoneCoolerActivity, AlertDialog alertDialog, View view) {
        this.activity = phoneCoolerActivity;
        this.dialog = alertDialog;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        PhoneCoolerActivity phoneCoolerActivity = this.activity;
        AlertDialog alertDialog = this.dialog;
        View dialogView = this.view;
        // A click after the dialog has closed does nothing, so a second tap cannot queue a second
        // finish.
        if (alertDialog != null && alertDialog.isShowing()) {
            Handler handler;
            Runnable runnable;
            if (phoneCoolerActivity.loading) {
                AsyncTask task = phoneCoolerActivity.loadAppsTask;
                if (task != null) {
                    try {
                        if (task.getStatus() != AsyncTask.Status.FINISHED) {
                            // cancel(true) may interrupt the task's thread; the field is nulled
                            // only when the task had not finished, and any exception from reading
                            // the status or cancelling is printed and ignored.
                            phoneCoolerActivity.loadAppsTask.cancel(true);
                            phoneCoolerActivity.loadAppsTask = null;
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                handler = new Handler(Looper.getMainLooper());
                runnable = new FinishActivityRunnable(phoneCoolerActivity, dialogView, alertDialog);
            } else {
                handler = new Handler(Looper.getMainLooper());
                runnable = new FinishActivityDelayedRunnable(phoneCoolerActivity, dialogView, alertDialog);
            }
            handler.postDelayed(runnable, 10L);
        }
    }
}
