package util;

/**
 * The used RAM in MB that the booster counts up to and the count rule compares with 209; the home
 * screen sets it when it starts.
 */
public final class RemoteConfigUtil {
    /**
     * Not volatile; it reads 0 until the home screen sets it.
     */
    public static long ramUsage;

    public static long getRamUsage() {
        return ramUsage;
    }
}
