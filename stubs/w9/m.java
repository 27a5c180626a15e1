// Stand-in for Firebase Performance's TraceMetric proto and its builder (obfuscated w9.m, compile-only).
package w9;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ba.f0_2;

public class m {
    public String name;
    public long clientStartTimeUs, durationUs;
    public final Map<String, Long> counters = new LinkedHashMap<>();
    public final List<m> subtraces = new ArrayList<>();
    public final f0_2 customAttributes = new f0_2();
    public final List<Object> perfSessions = new ArrayList<>();

    /** newBuilder. */
    public static a_2 T() {
        return new a_2();
    }

    /** addSubtraces. */
    public static void C(m metric, m subtrace) {
        metric.subtraces.add(subtrace);
    }

    /** The mutable custom attributes. */
    public static Object E(m metric) {
        return metric.customAttributes;
    }

    /** addAllPerfSessions. */
    public static void G(m metric, List<?> sessions) {
        metric.perfSessions.addAll(sessions);
    }

    public static class a_2 {
        public m s = new m();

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

        public m n() {
            return s;
        }
    }
}
