package junk;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * Stop in a scan's stop dialog: closes the dialog and leaves the scan screen.
 */
public final class DialogStopClickListener implements View.OnClickListener {
    public final Activity activity;
    public final AlertDialog dialog;

    public DialogStopClickListener(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before finish() so it is not left on a finishing activity's
        // window; a closed one is skipped.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        activity.finish();
    }
}
