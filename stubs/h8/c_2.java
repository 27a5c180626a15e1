// Stand-in for Firebase components' Component (obfuscated h8.c_2, compile-only): its name, dependencies and factory.
package h8;

import java.util.Set;

public class c_2<T> {
    /** Name. */
    public final String a;
    /** Provided interfaces, dependencies, published events. */
    public final Set b, c, g;
    /** Instantiation kind, component type. */
    public final int d, e;
    /** Factory. */
    public final f_2<T> f;

    public c_2(String name, Set providedInterfaces, Set dependencies, int instantiation, int type, f_2<T> factory,
            Set publishedEvents) {
        a = name;
        b = providedInterfaces;
        c = dependencies;
        d = instantiation;
        e = type;
        f = factory;
        g = publishedEvents;
    }
}
