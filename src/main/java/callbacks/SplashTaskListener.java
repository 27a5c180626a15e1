package callbacks;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.SplashActivity;

import task.AlarmScheduleTask;

/**
 * A failed remote-config fetch: logged, and the start button shows after one second.
 */
public final class SplashTaskListener implements r6.OnFailureListener {
    public final Object target;

    // kind: the splash's one use (1)
    public SplashTaskListener(Object target, int kind) {
        this.target = target;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.d("Tutorial TAG Failure", "onFailure: " + e.getLocalizedMessage());
        new Handler(Looper.getMainLooper()).postDelayed(new AlarmScheduleTask((SplashActivity) target, 2), 1000);
    }
}
