package app;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs a button event by name to Firebase Analytics.
 */
public final class Analytics {

    public static void logEvent(Context context, String name) {
        // The bundle is empty, so only the event name is recorded.
        FirebaseAnalytics.getInstance(context).logEvent(name, new Bundle());
    }
}
