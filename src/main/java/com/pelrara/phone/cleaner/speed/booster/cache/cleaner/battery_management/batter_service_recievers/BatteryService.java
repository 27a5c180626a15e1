package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.batter_service_recievers;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Keeps charge tracking running: registers the battery receiver for the battery broadcasts while
 * the service lives.
 */
public class BatteryService extends Service {
    private BatteryReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        // The receiver gets the application context, not this service.
        receiver = new BatteryReceiver(getApplicationContext());
        // ACTION_BATTERY_CHANGED is sticky, so the receiver also gets the current state at once.
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started, not bound: binding gets null.
        return null;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        // The receiver's sampling timer goes with the service.
        if (receiver.getTimer() != null) {
            receiver.getTimer().cancel();
        }
        super.onDestroy();
    }
}
