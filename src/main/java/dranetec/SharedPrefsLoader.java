/*
 * Runs on DraneTecPrefs' executor and fills its prefs field from the private
 * "FirebasePerfSharedPrefs" file.
 */
package dranetec;

import android.content.Context;

public final class SharedPrefsLoader implements Runnable {
    public final DraneTecPrefs manager;
    public final Context context;

    public SharedPrefsLoader(DraneTecPrefs manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        // The null recheck keeps a queued duplicate load from replacing a reference that is
        // already set.
        if (manager.prefs == null && context != null) {
            manager.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
        }
    }
}
