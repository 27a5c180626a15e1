/*
 * Supplies two fixed key strings for the background trace event count setting; b() is not
 * overridden here, so the ConfigurationFlag version applies.
 */
package dranetec;

import com.google.firebase.perf.config.ConfigurationFlag;

/** Controls the trace event count in the background. */
public final class TraceEventCountBgFlag extends ConfigurationFlag {

    public static TraceEventCountBgFlag instance;

    @Override
    public String a() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }

    @Override
    public String d() {
        return "fpr_rl_trace_event_count_bg";
    }
}
