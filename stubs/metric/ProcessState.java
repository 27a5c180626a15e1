// Stand-in for Firebase Performance's ApplicationProcessState (compile-only).
package metric;

public enum ProcessState {
    FOREGROUND_BACKGROUND
}
