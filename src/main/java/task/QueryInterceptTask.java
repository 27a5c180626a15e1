/*
 * Runs one of two jobs, chosen by kind, using target and two extra arguments. Kind 0 casts them to
 * a CallbackDelegate, a SupportSQLiteQuery and a QueryInterceptorProgram, then calls the
 * delegate's callback. Any other kind posts a CoolingResultTask for a PhoneCoolerFinal onto the
 * given Handler.
 */
package task;

import android.os.Handler;
import android.widget.TextView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerFinal;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;
import cooler.CoolingResultTask;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class QueryInterceptTask implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * arg1 and arg2 change type with kind: query and program for 0, Handler and AtomicBoolean
     * otherwise.
     */
    public final Object arg1;
    public final Object arg2;

    public QueryInterceptTask(Object target, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CallbackDelegate callbackDelegate = (CallbackDelegate) target;
                SupportSQLiteQuery query = (SupportSQLiteQuery) arg1;
                QueryInterceptorProgram queryInterceptorProgram = (QueryInterceptorProgram) arg2;
                // All three are null-checked, in the order target, query, program, before any call
                // is made.
                Intrinsics.checkNotNullParameter(callbackDelegate, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                Intrinsics.checkNotNullParameter(queryInterceptorProgram, "$queryInterceptorProgram");
                QueryLogging.Callback callback = callbackDelegate.delegate;
                query.getSql();
                callback.onQuery();
                return;
            default: {
                PhoneCoolerFinal phoneCoolerFinal = (PhoneCoolerFinal) target;
                Handler handler = (Handler) arg1;
                AtomicBoolean atomicBoolean = (AtomicBoolean) arg2;

                TextView defaultState = PhoneCoolerFinal.coolerResultsText;
                Objects.requireNonNull(phoneCoolerFinal);
                // post returns at once; the CoolingResultTask, built with kind 1 and the same
                // AtomicBoolean, runs later on the handler's thread.
                handler.post(new CoolingResultTask(phoneCoolerFinal, atomicBoolean, 1));
            }
        }

    }
}
