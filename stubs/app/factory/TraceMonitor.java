// Stand-in for Firebase Performance's FirebasePerformance (as app.factory.TraceMonitor, compile-only).
package app.factory;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import app.ads.callback.AdResponse;
import app.gauge.MemoryGauge;
import app.perf.AndroidLogger;
import app.timing.AppServices;
import config.ConfigProvider;
import session.SessionConfig;
import settings.Settings2;

public class TraceMonitor {
    /** The performance logger. */
    public static AndroidLogger configHolder;

    /**
     * In this stub the constructor body is empty, so no argument is kept or used, whereas the
     * library's constructor stores them and sets up its configuration.
     */
    public TraceMonitor(AppServices app, AdResponse<ConfigProvider> remoteConfig, SessionConfig installations,
            AdResponse<Settings2> transportFactory, RemoteConfigManager remoteConfigManager, MemoryGauge configResolver,
            SessionManager sessionManager) {
    }
}
