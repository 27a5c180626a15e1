/*
 * Runs one of two jobs, chosen by kind. Kind 0 null-checks a CallbackDelegate and the SQL string,
 * then calls the delegate's callback. Any other kind asks the shared uploader to upload for the
 * report queue's transport context at HIGHEST priority, then counts down a latch so a waiting
 * thread can go on.
 */
package task;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;
import crash.CrashReport;
import reports.ReportQueue;
import runtime.DefaultTransport;
import runtime.SendContext;
import runtime.SendRuntime;
import transport.Priority;
import transport.Transport;

public final class TransportSendTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public TransportSendTask(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CallbackDelegate callbackDelegate = (CallbackDelegate) target;
                String str = (String) arg;
                Intrinsics.checkNotNullParameter(callbackDelegate, "this$0");
                Intrinsics.checkNotNullParameter(str, "$sql");
                callbackDelegate.delegate.onQuery();
                return;
            default: {
                ReportQueue reportQueue = (ReportQueue) target;
                CountDownLatch countDownLatch = (CountDownLatch) arg;

                Transport<CrashReport> transport = reportQueue.transport;
                Priority priority = Priority.HIGHEST;

                // Only a DefaultTransport carries the sendContext used here; any other transport
                // throws before countDown, so a thread awaiting the latch stays blocked unless it
                // waits with a timeout.
                if (transport instanceof DefaultTransport) {
                    SendContext sendContext = ((DefaultTransport) transport).sendContext.withPriority(priority);
                    // upload runs on this thread before countDown, so a waiter is released only
                    // after upload returns.
                    SendRuntime.getInstance().uploader.upload(sendContext, 1);
                    countDownLatch.countDown();
                    return;
                } else {
                    throw new IllegalArgumentException("Expected instance of TransportImpl.");
                }

            }
        }

    }
}
