package app.factory;

import app.lifecycle.LifecycleCallbacks;
import app.perf.AndroidLogger;
import app.timing.AppServices;

/**
 * Runs on a lifecycle event only to force the monitor into existence; the two locals are never
 * read.
 */
public final class SessionInitializer implements LifecycleCallbacks.Listener {
    @Override
    public final void onEvent() {
            // Touching the class and fetching it from the container makes sure the monitor is set up.
            AndroidLogger logger = TraceMonitor.configHolder;
            TraceMonitor traceMonitor = AppServices.getInstance().getService(TraceMonitor.class);
    }
}
