/*
 * Builds a TraceMonitor for a dependency-injection container. The constructor only stores seven
 * javax.inject providers and resolves none of them. Each call to get then pulls one value from
 * every provider and passes them, in a fixed order, to the TraceMonitor constructor. So the
 * dependencies are fetched when a monitor is requested, not when the factory is created.
 */
package app.factory;

import app.ads.callback.AdResponse;
import app.gauge.MemoryGauge;
import javax.inject.Provider;
import config.ConfigProvider;
import session.SessionConfig;
import settings.Settings2;
import app.timing.AppServices;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class PerfComponentFactory implements Provider {
    public final Provider<AppServices> component;

    public final Provider<AdResponse<ConfigProvider>> configProvider;

    public final Provider<SessionConfig> sessionProvider;

    public final Provider<AdResponse<Settings2>> remoteConfigProvider;

    public final Provider<RemoteConfigManager> remoteConfigManager;

    public final Provider<MemoryGauge> memoryProvider;

    public final Provider<SessionManager> sessionManager;

    @Override
    public final Object get() {
        AppServices appServices = this.component.get();
        AdResponse<ConfigProvider> configProviderResponse = this.configProvider.get();
        SessionConfig sessionConfig = this.sessionProvider.get();
        AdResponse<Settings2> remoteConfigResponse = this.remoteConfigProvider.get();
        RemoteConfigManager remoteConfigManagerInstance = this.remoteConfigManager.get();
        MemoryGauge memoryGauge = this.memoryProvider.get();
        SessionManager sessionManagerInstance = this.sessionManager.get();
        return new TraceMonitor(appServices,
                configProviderResponse,
                sessionConfig,
                remoteConfigResponse,
                remoteConfigManagerInstance,
                memoryGauge,
                sessionManagerInstance);
    }
    /**
     * Keeps the providers unresolved, so building the factory never triggers creation of any
     * dependency.
     */
    public PerfComponentFactory(Provider<AppServices> component,
                                Provider<AdResponse<ConfigProvider>> configProvider,
                                Provider<SessionConfig> sessionProvider,
                                Provider<AdResponse<Settings2>> remoteConfigProvider,
                                Provider<RemoteConfigManager> remoteConfigManager,
                                Provider<MemoryGauge> memoryProvider,
                                Provider<SessionManager> sessionManager) {
        this.component = component;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.remoteConfigManager = remoteConfigManager;
        this.memoryProvider = memoryProvider;
        this.sessionManager = sessionManager;
    }
}
