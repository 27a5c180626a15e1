package dranetec;

import com.google.firebase.perf.config.ConfigurationFlag;

/** Controls how often memory data is captured in the foreground during a session. */
public final class SessionsMemoryCaptureFgMsFlag extends ConfigurationFlag {

    /**
     * Never assigned here; reads see null until code outside this class stores an instance.
     */
    public static SessionsMemoryCaptureFgMsFlag instance;

    @Override
    public String a() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
    }

    @Override
    public String b() {
        return "sessions_memory_capture_frequency_fg_ms";
    }

    @Override
    public String d() {
        return "fpr_session_gauge_memory_capture_frequency_fg_ms";
    }
}
