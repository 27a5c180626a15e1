/*
 * Handles a failed fetch by logging its message and scheduling the start-up task on the main
 * thread.
 */
package callbacks;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.SplashActivity;

import task.AlarmScheduleTask;

/**
 * A failed remote-config fetch: logged, and the start button shows after one second.
 */
public final class ConfigFetchFailureListener implements r6.OnFailureListener {
    public final SplashActivity activity;

    public ConfigFetchFailureListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.d("Tutorial TAG Failure", "onFailure: " + e.getLocalizedMessage());
        // A main-looper handler runs the task on the UI thread whatever thread reported the
        // failure; kind 2 selects what AlarmScheduleTask does.
        new Handler(Looper.getMainLooper()).postDelayed(new AlarmScheduleTask(activity, 2), 1000);
    }
}
