/*
 * Sends debug, info, warning and error messages to the Android log under one fixed tag, and only
 * while the enabled flag is set. A process-wide logger comes from getInstance, and each logger
 * takes the shared ByteBufferEncoder as its backend when it is built. The formatted variants check
 * the flag before calling String.format, so a disabled logger never pays for formatting.
 */
package app.perf;

import android.util.Log;

import java.util.Locale;
import java.util.Objects;

public final class AndroidLogger {
    /**
     * Volatile so the double-checked read in getInstance never sees a partly built logger.
     */
    public static volatile AndroidLogger instance;
    public final ByteBufferEncoder backend;
    /**
     * Starts false and nothing in this class sets it, so every method here does nothing until a
     * caller turns it on.
     */
    public boolean enabled = false;

    /**
     * All loggers share one ByteBufferEncoder, created lazily under its class lock so concurrent
     * constructors cannot make two.
     */
    public AndroidLogger() {
        ByteBufferEncoder shared;
        synchronized (ByteBufferEncoder.class) {
            if (ByteBufferEncoder.sharedInstance == null) {
                ByteBufferEncoder.sharedInstance = new ByteBufferEncoder();
            }
            shared = ByteBufferEncoder.sharedInstance;
        }
        backend = shared;
    }

    /**
     * The first check runs without the lock, so once instance is set no call takes the lock. The
     * second check inside the lock stops two racing threads from each building a logger.
     */
    public static AndroidLogger getInstance() {
        if (instance == null) {
            synchronized (AndroidLogger.class) {
                if (instance == null) {
                    instance = new AndroidLogger();
                }
            }
        }
        return instance;
    }

    public final void debug(String message) {
        if (enabled) {
            // This checks only that the backend is present; the message itself goes straight to
            // Log.d.
            Objects.requireNonNull(backend);
            Log.d("FirebasePerformance", message);
        }
    }

    public final void debugFormatted(String format, Object... args) {
        if (enabled) {
            // Locale.ENGLISH keeps numbers the same on every device: %.1f of 1.5 gives 1.5, not
            // 1,5 as under a German locale.
            String formatted = String.format(Locale.ENGLISH, format, args);
            Objects.requireNonNull(backend);
            Log.d("FirebasePerformance", formatted);
        }
    }

    public final void warn(String message) {
        if (enabled) {
            Objects.requireNonNull(backend);
            Log.w("FirebasePerformance", message);
        }
    }

    public final void warnFormatted(String format, Object... args) {
        if (enabled) {
            String formatted = String.format(Locale.ENGLISH, format, args);
            Objects.requireNonNull(backend);
            Log.w("FirebasePerformance", formatted);
        }
    }

    public final void errorFormatted(String format, Object... args) {
        if (enabled) {
            String formatted = String.format(Locale.ENGLISH, format, args);
            Objects.requireNonNull(backend);
            Log.e("FirebasePerformance", formatted);
        }
    }

    public final void infoFormatted(String format, Object... args) {
        if (enabled) {
            String formatted = String.format(Locale.ENGLISH, format, args);
            Objects.requireNonNull(backend);
            Log.i("FirebasePerformance", formatted);
        }
    }
}
