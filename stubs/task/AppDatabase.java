// Stand-in for Room's MultiInstanceInvalidationClient (package-private in Room; compile-only): its tracker.
package task;

public class AppDatabase {
    public TableTracker tracker;

    /** The client's own observer. */
    public static class TrackerObserver extends TableTracker.Observer {
    }
}
