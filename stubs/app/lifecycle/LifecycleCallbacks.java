// Stand-in for Firebase Performance's AppStateMonitor (as app.lifecycle.LifecycleCallbacks, compile-only).
package app.lifecycle;

public class LifecycleCallbacks {
    public interface Listener {
        void onEvent();
    }
}
