/*
 * Rebuilds a registrar's component list in its original order. Each component with a non-null
 * comp.a is replaced by a copy whose creation is wrapped in a TracedComponent named by that value;
 * the rest pass through unchanged.
 */
package app.trace;

import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public final class TracingComponentRegistrar implements ComponentRegistrarProcessor {
    @Override
    public final List<Component<?>> a(ComponentRegistrar registrar) {
        List<Component<?>> traced = new ArrayList<>();

        for (Component<?> comp : registrar.getComponents()) {

            String traceName = comp.a;

            // The copy keeps every other field except comp.f; the TracedComponent holds the
            // original comp and calls into it.
            if (traceName != null) {
                Component<?> tracedComp =
                        new Component<>(
                                traceName, comp.b, comp.c, comp.d, comp.e, new TracedComponent(traceName, comp), comp.g);

                traced.add(tracedComp);
            } else {

                traced.add(comp);
            }
        }

        return traced;
    }
}
