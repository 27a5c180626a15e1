/*
 * Copies the static progress counter into the activity's found-count text, reading it when the
 * task runs rather than when the task is built.
 */
package junk;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkFilesActivity;

/**
 * Shows the count-up value of the junk scan.
 */
public final class ProgressUpdateTask implements Runnable {
    public final JunkFilesActivity activity;

    public ProgressUpdateTask(JunkFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.junkFoundText.setText(String.valueOf(JunkFilesActivity.progress));
    }
}
