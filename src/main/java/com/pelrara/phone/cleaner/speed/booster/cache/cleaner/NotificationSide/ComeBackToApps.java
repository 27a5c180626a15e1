/*
 * A started service that, on each start request, schedules a DelayedActionRunner (with code 0) to
 * run 50 ms later. The service does not support binding.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import app.listeners.DelayedActionRunner;

public class ComeBackToApps extends Service {
    public static final int DEFAULT_INT_VALUE_;

    static {
        DEFAULT_INT_VALUE_ = 0;
    }

    public ComeBackToApps() {

    }

    /**
     * Any attempt to bind to this service throws.
     */
    public IBinder onBind(Intent intent) {

        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not implemented yet");
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // Handler() uses the current thread's looper; onStartCommand runs on the main thread, so
        // the runner runs there.
        new Handler().postDelayed(new DelayedActionRunner(this, DEFAULT_INT_VALUE_), 50);

        // Returns the superclass's default restart mode.
        return super.onStartCommand(intent, flags, startId);
    }



}
