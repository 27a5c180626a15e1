// Stand-in for Firebase Remote Config's component (RemoteConfigComponent, as config.ConfigProvider).
package config;

public interface ConfigProvider {
    Object getConfig();

    /** The remote config of a namespace. */
    default RemoteConfig get(String namespace) {
        return RemoteConfig.of(namespace);
    }
}
