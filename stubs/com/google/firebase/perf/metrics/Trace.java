// Stand-in for Firebase Performance's Trace (compile-only): the values TraceMetricsBuilder reads.
package com.google.firebase.perf.metrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;

public class Trace {
    /** Name. */
    public String u;
    /** Start and end timers. */
    public Timer B, C;
    /** Counters by name. */
    public Map v = new HashMap<>();
    /** Subtraces. */
    public ArrayList y = new ArrayList<>();
    /** Sessions. */
    public List<PerfSession> x = new ArrayList<>();
    private final Map<String, String> attributes = new HashMap<>();

    public Map<String, String> getAttributes() {
        return attributes;
    }
}
