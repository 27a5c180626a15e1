/*
 * Observer for a set of tables that hands each invalidation to its live data's invalidation
 * runnable on the main thread.
 */
package task;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.InvalidationTracker;

import java.util.Set;

public final class TableInvalidationObserver extends InvalidationTracker.Observer {

    public final RoomTrackingLiveData<Object> liveData;

    public TableInvalidationObserver(String[] tableNames, RoomTrackingLiveData<Object> liveData) {
        super(tableNames);
        this.liveData = liveData;
    }

    @Override
    public final void onInvalidated(Set<String> tables) {
        ArchTaskExecutor executor = ArchTaskExecutor.getInstance();
        InvalidationRunnable runnable = this.liveData.invalidationRunnable;
        // Runs the runnable inline when already on the main thread and posts it otherwise, so in
        // both cases it runs on the main thread.
        if (executor.isMainThread()) {
            runnable.run();
        } else {
            executor.postToMainThread(runnable);
        }
    }
}
