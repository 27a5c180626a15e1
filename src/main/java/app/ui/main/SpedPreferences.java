package app.ui.main;

import android.content.Context;
import android.content.SharedPreferences;

public final class SpedPreferences {

    public Context context;
    public SharedPreferences.Editor editor;

    public SpedPreferences(Context context) {
        this.context = context;
    }

    /**
     * All getters read the "boost" file and return 0 when a key has never been stored.
     */
    public final int getSped() {
        SharedPreferences prefs = context.getSharedPreferences("boost", Context.MODE_PRIVATE);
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
}
