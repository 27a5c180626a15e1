// Stand-in for Google Play services' Tasks.call: runs the work on the executor.
package concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import r6.Task;

public class TaskUtils {
    /** The task completes with the work's result, or fails with its exception; nothing is thrown here. */
    public static Task call(Executor executor, Callable<?> work) {
        Task task = new Task();
        executor.execute(() -> {
            try {
                task.complete(work.call(), null);
            } catch (Exception e) {
                task.complete(null, e);
            }
        });
        return task;
    }
}
