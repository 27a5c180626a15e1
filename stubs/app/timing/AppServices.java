// Stand-in for Firebase's FirebaseApp (as app.timing.AppServices): the one app, serving the remote config provider.
package app.timing;

import android.content.Context;

import config.ConfigProvider;

public class AppServices {
    private static AppServices instance;

    /** The application context; nothing here sets it. */
    public Context context;

    private final ConfigProvider configProvider = new ConfigProvider() {
        @Override
        public Object getConfig() {
            return get("firebase");
        }
    };

    public static synchronized AppServices getInstance() {
        // Created on first call, unlike FirebaseApp, which throws when not initialized.
        if (instance == null) {
            instance = new AppServices();
        }
        return instance;
    }

    /** The component of that type: the remote config provider, else null. */
    public <T> T get(Class<T> type) {
        return type == ConfigProvider.class ? type.cast(configProvider) : null;
    }

    public <T> T getService(Class<T> type) {
        return get(type);
    }

    /** checkNotDeleted: the stand-in is never deleted. */
    public void checkState() {
    }
}
