/*
 * Handles a broadcast by writing the string "1" under key "junk" in the private "cache_cl"
 * preferences. commit() writes it synchronously before onReceive returns.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public final class JunkAlaram1 extends BroadcastReceiver {
    public SharedPreferences.Editor editor;

    @Override
    public final void onReceive(Context context, Intent intent) {
        SharedPreferences sharedPrefs = context.getSharedPreferences
                ("cache_cl", Context.MODE_PRIVATE);
        editor = sharedPrefs.edit();

        editor.putString("junk", "1");
        editor.commit();
    }
}
