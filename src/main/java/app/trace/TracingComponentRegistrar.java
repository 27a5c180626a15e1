package app.trace;

import com.google.firebase.components.ComponentRegistrar;

import h8.c_2;
import h8.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds a registrar's component list, wrapping only components that carry a name.
 */
public final class TracingComponentRegistrar implements h_2 {
    @Override
    public final List<c_2<?>> a(ComponentRegistrar registrar) {
        List<c_2<?>> traced = new ArrayList<>();

        for (c_2<?> comp : registrar.getComponents()) {

            String traceName = comp.a;

            if (traceName != null) {
                // Every field but the factory is copied as is, so the wrapped component keeps its
                // other settings and only gains tracing.
                c_2<?> tracedComp =
                        new c_2<>(
                                traceName, comp.b, comp.c, comp.d, comp.e, new TracedComponent(traceName, comp), comp.g);

                traced.add(tracedComp);
            } else {

                // Unnamed components pass through unchanged, keeping the list in registrar order.
                traced.add(comp);
            }
        }

        return traced;
    }
}
