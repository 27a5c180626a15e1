// Stand-in for Firebase Performance's TraceMetric proto and its builder (compile-only).
package com.google.firebase.perf.v1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.protobuf.MapFieldLite;

public class TraceMetric {
    public String name;
    public long clientStartTimeUs, durationUs;
    public final Map<String, Long> counters = new LinkedHashMap<>();
    public final List<TraceMetric> subtraces = new ArrayList<>();
    public final MapFieldLite customAttributes = new MapFieldLite();
    public final List<Object> perfSessions = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void addSubtraces(TraceMetric metric, TraceMetric subtrace) {
        metric.subtraces.add(subtrace);
    }

    /** The mutable custom attributes. */
    public static Object internalGetMutableCustomAttributes(TraceMetric metric) {
        return metric.customAttributes;
    }

    public static void addAllPerfSessions(TraceMetric metric, List<?> sessions) {
        metric.perfSessions.addAll(sessions);
    }

    public static class Builder {
        public TraceMetric s = new TraceMetric();

        public void x(String name) {
            s.name = name;
        }

        public void v(long micros) {
            s.clientStartTimeUs = micros;
        }

        public void w(long micros) {
            s.durationUs = micros;
        }

        public void u(String counter, long count) {
            s.counters.put(counter, count);
        }

        /** copyOnWrite: the message is never shared here. */
        public void p() {
        }

        /**
         * Returns the builder's own message, so later setter calls still change it, unlike a
         * protobuf build.
         */
        public TraceMetric n() {
            return s;
        }
    }
}
