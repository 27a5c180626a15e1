/*
 * Creates the shared instance lazily, points the static preferences at the private "ads" file, and
 * on load also starts the interstitial loading through InterstitialManager.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import app.cache.ads.InterstitialManager;

/**
 * Holds the ads preferences file and preloads the results interstitial.
 */
public final class AdsConfig {
    public static SharedPreferences preferences;
    public static AdsConfig instance;

    public static AdsConfig getInstance(Context ctx) {
        if (instance == null) {
            instance = new AdsConfig();
        }
        // Reassigned on every call, even when the instance already exists.
        preferences = ctx.getApplicationContext().getSharedPreferences("ads", Context.MODE_PRIVATE);
        return instance;
    }

    public static void load(Context ctx) {
        getInstance(ctx);
        InterstitialManager.getInstance(ctx).loadInterstitial(ctx);
    }
}
