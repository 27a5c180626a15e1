/*
 * Wraps creation of a delegate component in an Android trace section named traceName, so its
 * instantiation time shows up in system traces.
 */
package app.trace;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TracedComponent implements ComponentFactory {

    public final String traceName;
    public final Component delegate;

    public TracedComponent(String traceName, Component delegate) {
        this.traceName = traceName;
        this.delegate = delegate;
    }

    @Override
    public final Object b(ComponentContainer container) {
        try {
            Trace.beginSection(traceName);
            return delegate.f.b(container);
        } finally {
            // endSection sits in finally so the section closes even when the delegate throws.
            Trace.endSection();
        }
    }
}
