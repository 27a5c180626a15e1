// Stand-in for Firebase Performance's TraceMetric proto (compile-only): name, times, subtraces and sessions.
package metric;

import java.util.ArrayList;
import java.util.List;

public class PerfMetric {
    public String name;
    public long startTimeUs, durationUs;
    public final List<Object> subtraces = new ArrayList<>();
    public final List<Object> sessions = new ArrayList<>();

    public static PerfMetricBuilder newBuilder() {
        return new PerfMetricBuilder();
    }

    public static void addAllSubtraces(Object metric, List<?> subtraces) {
        ((PerfMetric) metric).subtraces.addAll(subtraces);
    }

    public static class PerfMetricBuilder {
        public Object instance = new PerfMetric();

        private PerfMetric metric() {
            return (PerfMetric) instance;
        }

        public void setName(String name) {
            metric().name = name;
        }

        public void setStartTimeUs(long micros) {
            metric().startTimeUs = micros;
        }

        public void setDurationUs(long micros) {
            metric().durationUs = micros;
        }

        /** The message is never shared here, so there is nothing to copy. */
        public void copyOnWrite() {
        }

        public void addSessions(Object session) {
            metric().sessions.add(session);
        }

        /**
         * Returns the builder's own message, so later setters change an already built metric,
         * unlike protobuf, whose builder copies before writing again.
         */
        public PerfMetric build() {
            return metric();
        }
    }
}
