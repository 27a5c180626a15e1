/*
 * Reads per-feature usage counts from the "boost" shared preferences, one int key each for the
 * booster, cooler, power and junk features, and returns 0 when a key is missing. The alias getters
 * return those same four counts, and opensFullScreen turns a count into a yes-or-no decision. Each
 * getter fetches the preferences again, so every read returns the latest stored value.
 */
package app.ui.main;

import android.content.Context;
import android.content.SharedPreferences;

public final class SpedPreferences {

    public Context context;
    public SharedPreferences.Editor editor;

    public SpedPreferences(Context context) {
        this.context = context;
    }

    public final int getSped() {
        SharedPreferences prefs = context.getSharedPreferences("boost", Context.MODE_PRIVATE);
        // A missing key reads as 0, which opensFullScreen treats as the first use.
        return prefs.getInt("sped", 0);
    }

    public final int getSpedCooler() {
        SharedPreferences prefs = context.getSharedPreferences("boost", Context.MODE_PRIVATE);
        return prefs.getInt("spedCooler", 0);
    }

    public final int getSpedPower() {
        SharedPreferences prefs = context.getSharedPreferences("boost", Context.MODE_PRIVATE);
        return prefs.getInt("spedPower", 0);
    }

    public final int getSpedJunk() {
        SharedPreferences prefs = context.getSharedPreferences("boost", Context.MODE_PRIVATE);
        return prefs.getInt("spedJunk", 0);
    }

    // the same counts under the names the result screens' listeners call them by
    public final int getBoosterCount() { return getSped(); }

    public final int getBoosterClickCount() { return getSped(); }

    public final int getCoolerCount() { return getSpedCooler(); }

    public final int getCoolerClickCount() { return getSpedCooler(); }

    public final int getPowerSaverCount() { return getSpedPower(); }

    public final int getPowerSaverClickCount() { return getSpedPower(); }

    public final int getCount() { return getSpedJunk(); }

    public final int getJunkClickCount() { return getSpedJunk(); }

    /**
     * The count rule: the first use and every fifth one open the full screen.
     */
    public final boolean opensFullScreen(int count) {
        // Worked through: counts 0, 5 and 10 give true, while 1 to 4 and 6 give false. A negative
        // multiple such as -5 also gives true, because Java's remainder is 0 there.
        return count == 0 || count % 5 == 0;
    }
}
