// Stand-in for Room's InvalidationTracker internals (package-private in Room; compile-only): its observer map.
package task;

import maps.LinkedMap;

public class TableTracker {
    public final LinkedMap<Observer, ObserverWrapper> observerMap = new LinkedMap<>();

    public static class Observer {
    }

    public static class ObserverWrapper {
        public void notifyTables(String[] tables) {
        }
    }
}
