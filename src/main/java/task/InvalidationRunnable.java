/*
 * Marks a tracked live-data query invalid and schedules its refresh on the query executor when it
 * has active observers.
 */
package task;

public final class InvalidationRunnable implements Runnable {

    public final RoomTrackingLiveData tracker;

    public InvalidationRunnable(RoomTrackingLiveData liveData) {
        this.tracker = liveData;
    }

    @Override
    public final void run() {
        boolean active;
        RoomTrackingLiveData liveData = this.tracker;
        if (liveData.mActiveCount > 0) {
            active = true;
        } else {
            active = false;
        }
        // Invalid is set even with no active observers; only the call that flips it from false to
        // true can schedule a refresh, so repeats while it is still invalid do nothing.
        if (liveData.invalid.compareAndSet(false, true) && active) {
            liveData.getQueryExecutor().execute(liveData.refreshRunnable);
        }
    }
}
