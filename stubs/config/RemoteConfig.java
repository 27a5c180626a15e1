// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (as config.RemoteConfig): fetches nothing, succeeds.
package config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import r6.Task;
import r6.Tasks;

public class RemoteConfig {
    private static final Map<String, RemoteConfig> BY_NAMESPACE = new HashMap<>();

    public final Executor executor = Runnable::run;
    public ConfigSettings settings;

    /** One instance per namespace, made on first use. */
    static synchronized RemoteConfig of(String namespace) {
        return BY_NAMESPACE.computeIfAbsent(namespace, n -> new RemoteConfig());
    }

    /** No network: the task completes successfully (activated) and the code's defaults stay in force. */
    public Task fetchAndActivate() {
        return Tasks.forResult(true);
    }
}
