/*
 * Runs one of two jobs, chosen by kind. Kind 0 tells every observer in an AppDatabase's tracker
 * that the given tables changed, except the database's own TrackerObserver. Any other kind sets a
 * BoosterFinalScreen flag to true and schedules a BoosterFinishTask on the main thread. The
 * observer pass holds the lock on observerMap for the whole loop, so other code synchronizing on
 * that map waits until every wrapper is notified.
 */
package task;

import android.os.Handler;
import android.os.Looper;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterFinalScreen;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import booster.BoosterFinishTask;
import kotlin.jvm.internal.Intrinsics;
import maps.LinkedMap;

public final class TableObserverTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public TableObserverTask(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AppDatabase appDatabase = (AppDatabase) target;
                String[] tableArgs = (String[]) arg;
                Intrinsics.checkNotNullParameter(appDatabase, "this$0");
                Intrinsics.checkNotNullParameter(tableArgs, "$tables");
                TableTracker tracker = appDatabase.tracker;
                Objects.requireNonNull(tracker);
                // The tables are copied, so the wrappers see a snapshot even if the caller later
                // changes its array.
                String[] tables = (String[]) Arrays.copyOf(tableArgs, tableArgs.length);
                Intrinsics.checkNotNullParameter(tables, "tables");
                synchronized (tracker.observerMap) {
                    Iterator<Map.Entry<TableTracker.Observer, TableTracker.ObserverWrapper>> it = tracker.observerMap.iterator();
                    while (true) {
                        // The cast requires the map's iterator to be a LinkedMap.EntryIterator;
                        // any other iterator type throws ClassCastException.
                        LinkedMap.EntryIterator entries = (LinkedMap.EntryIterator) it;
                        if (!entries.hasNext()) {
                            // This return ends run, so case 0 never falls through into the default
                            // branch.
                            return;
                        } else {
                            Map.Entry entry = (Map.Entry) entries.next();
                            Intrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                            TableTracker.Observer observer = (TableTracker.Observer) entry.getKey();
                            TableTracker.ObserverWrapper wrapper = (TableTracker.ObserverWrapper) entry.getValue();
                            Objects.requireNonNull(observer);
                            // the database's own observer is not notified
                            if (!(observer instanceof AppDatabase.TrackerObserver)) {
                                wrapper.notifyTables(tables);
                            }
                        }
                    }
                }
            }
            default: {
                BoosterFinalScreen boosterFinalScreen = (BoosterFinalScreen) target;
                AtomicBoolean atomicBoolean = (AtomicBoolean) arg;
                int defaultState = BoosterFinalScreen.DEFAULT_STATE;
                Objects.requireNonNull(boosterFinalScreen);
                // The flag is set before the post, so BoosterFinishTask, which runs at least 1 ms
                // later on the main looper, already sees it set.
                atomicBoolean.set(true);
                new Handler(Looper.getMainLooper()).postDelayed(new BoosterFinishTask(boosterFinalScreen, atomicBoolean), 1L);
            }
        }

    }
}
