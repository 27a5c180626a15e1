/*
 * Keeps one lazily created preferences wrapper whose SharedPreferences are loaded in the
 * background by a SharedPrefsLoader on a single-thread executor. Each put method triggers that
 * load on first use with the context from AppServices, and writes only once prefs has been set.
 * Until then it returns false and stores nothing.
 */
package dranetec;

import android.content.Context;
import android.content.SharedPreferences;

import app.perf.AndroidLogger;
import app.timing.AppServices;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DraneTecPrefs {
    public static DraneTecPrefs instance;
    /**
     * Volatile so the executor thread's assignment is visible to callers on other threads.
     */
    public volatile SharedPreferences prefs;
    public final ExecutorService executor;

    public static final AndroidLogger logger = AndroidLogger.getInstance();

    public DraneTecPrefs(ExecutorService executor) {
        this.executor = executor;
    }

    public static synchronized DraneTecPrefs getInstance() {
        if (instance == null) {
            instance = new DraneTecPrefs(Executors.newSingleThreadExecutor());
        }
        return instance;
    }

    // Returns null while the app services are not initialized yet.
    public Context getContext() {
        try {
            // This first call is only a probe, and its IllegalStateException becomes the null
            // result; checkState then runs before the context is read.
            AppServices.getInstance();
        } catch (IllegalStateException e) {
            return null;
        }
        AppServices appContext = AppServices.getInstance();
        appContext.checkState();

        return appContext.context;
    }

    // Loads the shared preferences asynchronously on the executor.
    public synchronized void initialize(Context context) {
        // Several calls before the load finishes can queue several loaders, but the executor runs
        // them in order and each rechecks prefs, so only the first assigns it.
        if (prefs == null && context != null) {
            executor.execute(new SharedPrefsLoader(this, context));
        }
    }

    public boolean putFloat(String key, float value) {
        if (prefs == null) {
            initialize(getContext());
            // The load runs on the executor, so this check right after initialize can still see
            // null, in which case the value is dropped and false is returned.
            if (prefs == null) {
                return false;
            }
        }
        // apply() updates the in-memory values at once and writes them to disk asynchronously.
        prefs.edit().putFloat(key, value).apply();
        return true;
    }

    public boolean putLong(String key, long value) {
        if (prefs == null) {
            initialize(getContext());
            if (prefs == null) {
                return false;
            }
        }
        prefs.edit().putLong(key, value).apply();
        return true;
    }

    /**
     * A null value removes the key instead of storing null.
     */
    public boolean putString(String key, String value) {
        if (prefs == null) {
            initialize(getContext());
            if (prefs == null) {
                return false;
            }
        }
        (value == null ? prefs.edit().remove(key) : prefs.edit().putString(key, value)).apply();
        return true;
    }

    public boolean putBoolean(String key, boolean value) {
        if (prefs == null) {
            initialize(getContext());
            if (prefs == null) {
                return false;
            }
        }
        prefs.edit().putBoolean(key, value).apply();
        return true;
    }
}
