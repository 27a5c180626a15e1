// Stand-in for Firebase Performance's AppStartTrace (compile-only: no job reaches it): the app start timestamps.
package com.google.firebase.perf.metrics;

import metric.PerfMetric;
import metric.ProcessState;
import timing.Timestamp;

public class AppStartTrace {
    public static AppStartTrace F;
    public Timestamp x, y, z, A;
    /** The start's perf session. */
    public PerfSession C;
    /** The transport manager. */
    public TransportManager s;

    public static class PerfSession {
        public Object toSession() {
            return this;
        }
    }

    public static class TransportManager {
        public void log(PerfMetric metric, ProcessState state) {
        }
    }
}
