/*
 * Supplies two fixed key strings for the trace sampling rate setting; b() is not overridden here,
 * so the ConfigurationFlag version applies.
 */
package dranetec;

import com.google.firebase.perf.config.ConfigurationFlag;

/** Controls the trace sampling rate. */
public final class TraceSamplingRateFlag extends ConfigurationFlag {

    public static TraceSamplingRateFlag instance;

    @Override
    public String a() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }

    @Override
    public String d() {
        return "fpr_vc_trace_sampling_rate";
    }
}
