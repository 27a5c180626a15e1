/*
 * Handles a storage permission grant on VirusActivity. It resets the count, loops the scan
 * animation, turns the start button into a stop button and runs a new MalwareDbLoadTask. Only the
 * grant case is handled here.
 */
package app.ui.actions;

import android.view.View;

import com.airbnb.lottie.LottieDrawable;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities.VirusActivity;
import com.nabinbhandari.android.permissions.PermissionHandler;

public final class StoragePermissionCallback extends PermissionHandler {

    public final VirusActivity activity;

    public StoragePermissionCallback(VirusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        activity.countText.setText("0");

        activity.animationView.setRepeatCount(LottieDrawable.INFINITE);
        activity.animationView.playAnimation();

        activity.startScanButton.setText(R.string.tv_stop);
        activity.placeholderLayout.setVisibility(View.INVISIBLE);
        activity.statusText.setText(R.string.tv_scanning_virus);
        // An inner-class task bound to this activity. Keeping it in dbLoadTask lets the full-scan
        // stop path in StopClickListener cancel it.
        activity.dbLoadTask = activity.new MalwareDbLoadTask();
        activity.dbLoadTask.execute(new Void[0]);
    }
}
