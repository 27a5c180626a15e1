/*
 * Supplies the Kotlin runtime's default Random by picking a thread-local implementation from the
 * Android SDK level, which a nested holder reads once, reflectively, in its static initializer. An
 * SDK level of 34 or above, or an unreadable level, gets PlatformThreadLocalRandom, and lower
 * levels get FallbackThreadLocalRandom.
 */
package app.compat;

import kotlin.random.Random;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

import kotlin.internal.jdk7.JDK7PlatformImplementations;

public class VersionedBackendProvider extends JDK7PlatformImplementations {
    @Override
    public final Random defaultPlatformRandom() {
        Integer sdkInt = BuildVersion.sdkInt;
        // An unknown SDK level is treated like API 34 and above
        return (sdkInt == null || sdkInt >= 34) ? new PlatformThreadLocalRandom() : new FallbackThreadLocalRandom();
    }

    public static final class BuildVersion {
        public static final Integer sdkInt;

        // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive
        static {
            Integer reported;
            Integer candidate;
            try {
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (obj instanceof Integer) {
                    candidate = (Integer) obj;
                } else {
                    candidate = null;
                }
                reported = candidate;
            } catch (Throwable th) {
                reported = null;
            }
            // A non-Integer field and a failed lookup both end here as null, and so does 0, which
            // then selects the platform random rather than the fallback.
            sdkInt = reported != null && reported > 0 ? reported : null;
        }
    }
}
