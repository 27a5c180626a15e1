/*
 * Turns a Firebase Performance Trace into its TraceMetric protobuf, recursing once per subtrace so
 * nested traces become nested messages. Counters, attributes and a snapshot of the trace's
 * sessions are copied into one builder, which is read back only at the end.
 */
package app.perf.metrics;

import com.google.protobuf.MapFieldLite;

import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.firebase.perf.util.Timer;

import com.google.firebase.perf.v1.PerfSession;
import com.google.firebase.perf.v1.TraceMetric;

public final class TraceMetricsBuilder {
    public final Trace trace;

    public TraceMetricsBuilder(Trace trace) {
        this.trace = trace;
    }

    public final TraceMetric buildPerfMetric() {
        TraceMetric.Builder b = TraceMetric.newBuilder();
        b.x(trace.u);
        b.v(trace.B.r);
        Timer startTime = trace.B;
        Timer endTime = trace.C;
        // The duration is end minus start, taken from the s field of both timers; for example, a
        // start of 1000 and an end of 1500 give 500.
        b.w(endTime.s - startTime.s);
        // Each counter goes in under its own name with its current value, so a counter that is
        // still being incremented is sampled at this moment.
        for (NamedCounter counter : (Collection<NamedCounter>) trace.v.values()) {
            b.u(counter.name, counter.getCount());
        }
        ArrayList subtraces = trace.y;
        if (!subtraces.isEmpty()) {
            for (Trace subtrace : (ArrayList<Trace>) subtraces) {
                TraceMetric subtraceMetric = new TraceMetricsBuilder(subtrace).buildPerfMetric();
                // copy-on-write before mutating the message held by the builder
                b.p();
                TraceMetric.addSubtraces(b.s, subtraceMetric);
            }
        }
        // All attributes are added in one putAll, after the same copy-on-write call used for the
        // subtraces.
        Map<String, String> attributes = trace.getAttributes();
        b.p();
        ((MapFieldLite) TraceMetric.internalGetMutableCustomAttributes(b.s)).putAll(attributes);

        // snapshot of the trace's non-null sessions, taken under the list's lock
        List perfSessionList;
        synchronized (trace.x) {
            ArrayList sessions = new ArrayList<>();
            for (com.google.firebase.perf.session.PerfSession session : trace.x) {
                if (session != null) {
                    sessions.add(session);
                }
            }
            perfSessionList = Collections.unmodifiableList(sessions);
        }
        PerfSession[] sessionProtos = com.google.firebase.perf.session.PerfSession.buildAndSort(perfSessionList);
        // When buildAndSort returns null, no sessions are added and the metric is built without
        // them.
        if (sessionProtos != null) {
            List sessionProtoList = Arrays.asList(sessionProtos);
            b.p();
            TraceMetric.addAllPerfSessions(b.s, sessionProtoList);
        }
        return b.n();
    }

}
