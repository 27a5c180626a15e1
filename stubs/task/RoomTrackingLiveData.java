// Stand-in for Room's RoomTrackingLiveData (package-private in Room; compile-only): the state its copied refresh
// and invalidation runnables read. Not a LiveData: the app's DAOs use the public createLiveData.
package task;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class RoomTrackingLiveData<T> {
    public RoomDatabase database;
    public TableInvalidationObserver observer;
    public Callable<T> computeFunction;
    public final AtomicBoolean invalid = new AtomicBoolean(true);
    public final AtomicBoolean computing = new AtomicBoolean(false);
    public final AtomicBoolean registeredObserver = new AtomicBoolean(false);
    public int mActiveCount;
    public Runnable refreshRunnable;
    public InvalidationRunnable invalidationRunnable;
    public T value;

    public void postValue(T value) {
        // Stored now; LiveData.postValue defers to the main thread.
        this.value = value;
    }

    public Executor getQueryExecutor() {
        return database.getQueryExecutor();
    }
}
