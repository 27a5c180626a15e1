// Stand-in for Firebase Remote Config's setConfigSettingsAsync work (as config.SettingsUpdateTask).
package config;

import java.util.concurrent.Callable;

public class SettingsUpdateTask implements Callable<Void> {
    private final RemoteConfig remoteConfig;
    private final ConfigSettings settings;

    public SettingsUpdateTask(RemoteConfig remoteConfig, ConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Only sets the field; the library persists the settings.
        remoteConfig.settings = settings;
        return null;
    }
}
