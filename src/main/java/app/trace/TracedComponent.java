package app.trace;

import android.os.Trace;

import h8.c_2;
import h8.d_2;
import h8.f_2;

/**
 * Wraps a component's factory so each creation is recorded as a named trace section.
 */
public final class TracedComponent implements f_2 {

    public final String traceName;
    public final c_2 delegate;

    public TracedComponent(String traceName, c_2 delegate) {
        this.traceName = traceName;
        this.delegate = delegate;
    }

    @Override
    public final Object b(d_2 container) {
        try {
            // The section is ended in finally, so a factory that throws still leaves begin and end
            // paired.
            Trace.beginSection(traceName);
            return delegate.f.b(container);
        } finally {
            Trace.endSection();
        }
    }
}
