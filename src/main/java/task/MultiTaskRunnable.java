/*
 * Runs one of three jobs chosen by kind. Kind 0 refreshes a Room-backed live data: it registers
 * the table observer once, then recomputes the query while it is marked invalid and posts the
 * newest value. Kind 1 delivers a finished Lottie result to the task's success or failure
 * listeners. Any other kind moves the booster optimize screen on to its result screen. The
 * live-data job coordinates with InvalidationRunnable through the shared invalid and computing
 * flags.
 */
package task;

import android.content.Intent;

import config.AdConfig;
import com.airbnb.lottie.LottieListener;
import j2.LottieResult;
import j2.LottieTask;
import com.airbnb.lottie.utils.Logger;
import androidx.room.InvalidationTracker;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoostOptimizeActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterResultPre;

import java.util.ArrayList;
import java.util.Iterator;

public final class MultiTaskRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public MultiTaskRunnable(
        Object object,
        int kind
    ) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                RoomTrackingLiveData liveData = (RoomTrackingLiveData)this.target;
                // registeredObserver flips only once, so the table observer is added to the
                // invalidation tracker on the first run alone; later runs skip straight to
                // computing.
                if (liveData.registeredObserver.compareAndSet(false, true)) {
                    InvalidationTracker tracker = liveData.database.getInvalidationTracker();
                    TableInvalidationObserver observer = liveData.observer;
                    tracker.addWeakObserver(observer);
                }
                boolean computed;
                do {
                    // Only one thread computes at a time; a thread that loses this race sets
                    // computed false and leaves, and the thread that holds the flag handles any
                    // pending invalidation.
                    if (liveData.computing.compareAndSet(false, true)) {
                        try {
                            Object value = null;
                            computed = false;
                            // Clears the invalid flag before each compute and repeats while it was
                            // set again, so several invalidations during one pass lead to a single
                            // posted value.
                            while (liveData.invalid.compareAndSet(true, false)) {
                                try {
                                    value = liveData.computeFunction.call();
                                    computed = true;
                                } catch (Exception e) {
                                    // Checked exceptions from the query are wrapped unchecked; the
                                    // finally block still releases the computing flag.
                                    throw new RuntimeException("Exception while computing database live data.", e);
                                }
                            }
                            if (computed) {
                                // Nothing is posted if no compute ran, for example when the data
                                // was not invalid on entry.
                                liveData.postValue(value);
                            }
                        } finally {
                            liveData.computing.set(false);
                        }
                    } else {
                        computed = false;
                    }
                } while (computed && liveData.invalid.get());
                return;
            }
            case 1: {
                LottieTask lottieTask = (LottieTask)this.target;
                LottieResult result = lottieTask.result;
                // A null result means nothing is delivered yet.
                if (result != null) {
                    Object value = result.value;
                    if (value != null) {
                        synchronized (lottieTask) {
                            // Iterates a copy, so a listener that adds or removes listeners during
                            // its callback does not disturb this loop.
                            for (Iterator iterator = new ArrayList<>(lottieTask.successListeners).iterator(); iterator.hasNext();) {
                                LottieListener listener = (LottieListener)iterator.next();
                                listener.onResult(value);
                            }
                        }
                    } else {
                        Throwable exception = result.exception;
                        synchronized (lottieTask) {
                            ArrayList list = new ArrayList<>(lottieTask.failureListeners);
                            // With no failure listener registered, the error is logged as a
                            // warning rather than passing silently.
                            if (list.isEmpty()) {
                                Logger.warning("Lottie encountered an error but no failure listener was added:", exception);
                            } else {
                                for (LottieListener listener : (ArrayList<LottieListener>)list) {
                                    listener.onResult(exception);
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                BoostOptimizeActivity boostOptimizeActivity = (BoostOptimizeActivity)this.target;
                // Skipped once back was pressed; otherwise the click counter rises, the result
                // screen opens and this screen finishes.
                if (!boostOptimizeActivity.backPressed) {
                    AdConfig.clickCount++;
                    boostOptimizeActivity.startActivity(new Intent(boostOptimizeActivity, BoosterResultPre.class));
                    boostOptimizeActivity.finish();
                }
                return;
            }
        }
    }
}
