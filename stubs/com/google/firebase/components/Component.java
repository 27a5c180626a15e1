// Stand-in for Firebase components' Component (compile-only): its name, dependencies and factory.
package com.google.firebase.components;

import java.util.Set;

public class Component<T> {
    /** Name. */
    public final String a;
    /** Provided interfaces, dependencies, published events. */
    public final Set b, c, g;
    /** Instantiation kind, component type. */
    public final int d, e;
    /** Factory. */
    public final ComponentFactory<T> f;

    public Component(String name, Set providedInterfaces, Set dependencies, int instantiation, int type, ComponentFactory<T> factory,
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
