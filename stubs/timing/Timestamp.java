// Stand-in for Firebase Performance's Timer (compile-only): wall-clock and elapsed microseconds.
package timing;

public class Timestamp {
    public long wallTimeMicros, elapsedMicros;
}
