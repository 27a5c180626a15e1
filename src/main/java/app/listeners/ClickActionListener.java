/*
 * Routes a click by the kind given at construction. Kind 0 calls confirmExit on the notification
 * screen, and any other kind sets the main screen's pending feature to clean cache and calls
 * openFeature.
 */
package app.listeners;

import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide.NotificationActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class ClickActionListener implements View.OnClickListener {
    private final int kind;
    private final AppCompatActivity host;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                NotificationActivity activity = (NotificationActivity) host;
                activity.confirmExit();
                return;
            }
            default: {
                MainActivity activity = (MainActivity) host;
                // Set before openFeature is called, so that call already sees the new value.
                activity.pendingFeature = "clean cache";
                activity.openFeature();
            }
        }
    }

    public ClickActionListener(AppCompatActivity host, int callbackId) {
        this.kind = callbackId;
        this.host = host;
    }
}
