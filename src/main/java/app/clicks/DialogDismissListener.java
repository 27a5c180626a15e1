/*
 * Dismisses an AlertDialog on click, but only while it is showing, and invalidates the given view
 * first; that view must be non-null whenever the dialog is showing.
 */
package app.clicks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final View view;

    public DialogDismissListener(AlertDialog alertDialog, View view) {
        this.dialog = alertDialog;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        Dialog dialog = this.dialog;
        View view = this.view;
        if (dialog != null && dialog.isShowing()) {
            view.invalidate();
            dialog.dismiss();
        }
    }
}
