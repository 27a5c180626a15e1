// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (as config.ConfigSettings) and its Builder.
package config;

public class ConfigSettings {
    public final long minimumFetchIntervalSeconds;

    public ConfigSettings(Builder builder) {
        this.minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }

    public static class Builder {
        /**
         * Defaults to 0, not the library's twelve hours.
         */
        long minimumFetchIntervalSeconds;

        public Builder() {
        }

        public Builder setMinimumFetchInterval(long seconds) {
            minimumFetchIntervalSeconds = seconds;
            return this;
        }
    }
}
