package util;

/**
 * The remote RAM-usage value the booster counts up to and the count rule compares with 209.
 */
public final class RemoteConfigUtil {
    // no key or default for it is set anywhere in the code, so it stays 0 unless assigned
    public static long ramUsage;

    public static long getRamUsage() {
        return ramUsage;
    }
}
