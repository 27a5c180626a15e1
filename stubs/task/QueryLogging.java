// Stand-in for Room's RoomDatabase.QueryCallback in the argument-less form its copies call (compile-only).
package task;

public class QueryLogging {
    public interface Callback {
        void onQuery();
    }
}
