/*
 * Runs one of two jobs on target, chosen by kind. Kind 0 calls a StatementDelegate's callback. Any
 * other kind sets up ads on a JunkFinalResult and then starts a JunkCleanTask on a new
 * single-thread executor. That task gets a Handler bound to the main looper and a new
 * AtomicBoolean that starts false.
 */
package task;

import android.os.Handler;
import android.os.Looper;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkFinalResult;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;
import junk.JunkCleanTask;

public final class ExecutorStartTask implements Runnable {
    public final int kind;
    public final Object target;

    public ExecutorStartTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0:
                StatementDelegate statementDelegate = (StatementDelegate) target;
                Intrinsics.checkNotNullParameter(statementDelegate, "this$0");
                statementDelegate.delegate.onQuery();
                return;
            default: {
                JunkFinalResult junkFinalResult = (JunkFinalResult) target;
                int defaultFlag = JunkFinalResult.defaultFlag;
                Objects.requireNonNull(junkFinalResult);

                // A new flag each run, shared only with this JunkCleanTask.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                try {
                    junkFinalResult.setupAds();
                    // The executor is stored on the activity; a second run overwrites the stored
                    // reference with a new executor.
                    junkFinalResult.executor = Executors.newSingleThreadExecutor();
                    junkFinalResult.executor.execute(new JunkCleanTask(junkFinalResult, new Handler(Looper.getMainLooper()), atomicBoolean));
                } catch (IllegalStateException illegalStateException) {
                    illegalStateException.printStackTrace();
                }
            }
        }

    }

}
