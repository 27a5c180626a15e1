/*
 * Holds four references given at construction: an AppServices, a SessionConfig, and two AdResponse
 * values, one typed to ConfigProvider and one to Settings2. The fields are public and final, so
 * each is set once here and read directly by callers.
 */
package app.deps;

import app.timing.AppServices;

import app.ads.callback.AdResponse;

import session.SessionConfig;

import settings.Settings2;

import config.ConfigProvider;

public final class ServiceBundle {
    public final AppServices mainService;
    public final SessionConfig dataService;
    public final AdResponse<ConfigProvider> primaryCallbacks;
    public final AdResponse<Settings2> secondaryCallbacks;

    public ServiceBundle(
            AppServices mainService,
            SessionConfig dataService,
            AdResponse<ConfigProvider> primaryCallbacks,
            AdResponse<Settings2> secondaryCallbacks
    ) {
        this.mainService = mainService;
        this.dataService = dataService;
        this.primaryCallbacks = primaryCallbacks;
        this.secondaryCallbacks = secondaryCallbacks;
    }
}
