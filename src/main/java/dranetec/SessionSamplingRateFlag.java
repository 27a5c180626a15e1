/*
 * Supplies fixed key strings for the session sampling rate setting to the ConfigurationFlag base
 * class.
 */
package dranetec;

import com.google.firebase.perf.config.ConfigurationFlag;

/** Controls the session sampling rate. */
public final class SessionSamplingRateFlag extends ConfigurationFlag {

    /**
     * Never assigned in this class, so it stays null until other code stores an instance.
     */
    public static SessionSamplingRateFlag instance;

    @Override
    public String a() {
        return "com.google.firebase.perf.SessionSamplingRate";
    }

    @Override
    public String b() {
        return "sessions_sampling_percentage";
    }

    @Override
    public String d() {
        return "fpr_vc_session_sampling_rate";
    }
}
