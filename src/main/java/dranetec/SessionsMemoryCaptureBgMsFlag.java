package dranetec;

import com.google.firebase.perf.config.ConfigurationFlag;

/** Controls how often memory data is captured in the background during a session. */
public final class SessionsMemoryCaptureBgMsFlag extends ConfigurationFlag {
    /**
     * Not assigned in this class, so it stays null until something outside sets it.
     */
    public static SessionsMemoryCaptureBgMsFlag instance;

    @Override
    public String a() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs";
    }

    @Override
    public String b() {
        return "sessions_memory_capture_frequency_bg_ms";
    }

    @Override
    public String d() {
        return "fpr_session_gauge_memory_capture_frequency_bg_ms";
    }
}
