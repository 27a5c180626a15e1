package powersave;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Cancel" on the usage-access request: without that access there is nothing to scan, so the
 * screen is left.
 */
public final class PermissionCancelClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public PermissionCancelClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Goes through onBackPressed rather than finish(), so any back handling the activity has
        // runs too.
        activity.onBackPressed();
    }
}
