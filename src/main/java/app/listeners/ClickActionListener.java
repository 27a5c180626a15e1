package app.listeners;

import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide.NotificationActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Kind 0 expects a NotificationActivity and any other kind a MainActivity; a mismatched host fails
 * at the cast.
 */
public final class ClickActionListener implements View.OnClickListener {
    private final int kind;
    private final AppCompatActivity msgId;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                NotificationActivity exitDialogListener = (NotificationActivity) msgId;
                int requestCode = NotificationActivity.DEFAULT_INT_VALUE_;
                exitDialogListener.confirmExit();
                return;
            }
            default: {
                MainActivity exitDialogListener = (MainActivity) msgId;
                // The pending feature must be set before openFeature runs, since openFeature is
                // given no argument.
                exitDialogListener.pendingFeature = "clean cache";
                exitDialogListener.openFeature();
            }
        }
    }

    public ClickActionListener(AppCompatActivity msgId, int callbackId) {
        this.kind = callbackId;
        this.msgId = msgId;
    }
}
