// Stand-in for Google Play services' Task: listeners hear the outcome on the main looper.
package r6;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task {
    private boolean complete;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    /** Completes the task (its result is not read by any caller) and posts what waits for it. */
    public synchronized void complete(Object result, Exception exception) {
        // A second call overwrites silently; Play services throws when a task completes twice.
        this.exception = exception;
        complete = true;
        for (Runnable action : waiting) {
            post(action);
        }
        waiting.clear();
    }

    /** addOnCompleteListener. */
    public Task b(OnCompleteListener listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    /** addOnFailureListener: heard only on failure. */
    public Task e(OnFailureListener listener) {
        whenComplete(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
        return this;
    }

    private synchronized void whenComplete(Runnable action) {
        if (complete) {
            post(action);
        } else {
            waiting.add(action);
        }
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
