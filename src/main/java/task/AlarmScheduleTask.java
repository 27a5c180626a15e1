/*
 * Runs one of three jobs on target, picked by the kind code given at construction. Kind 0 calls a
 * CallbackDelegate's callback. Kind 1 resets the "junk" preference on a JunkNextActivity and sets
 * a wake-up alarm that broadcasts to JunkAlaram1. Any other kind shows the splash views of a
 * SplashActivity. The target must be the class its kind casts to, or run throws
 * ClassCastException.
 */
package task;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkAlaram1;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkNextActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmScheduleTask implements Runnable {
    /**
     * Chooses the branch in run; every value other than 0 and 1 takes the default branch.
     */
    public final int kind;
    public final Object target;

    public AlarmScheduleTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0:
                CallbackDelegate callbackDelegate = (CallbackDelegate) target;
                // A null target passes the cast but fails here with NullPointerException before
                // the callback is reached.
                Intrinsics.checkNotNullParameter(callbackDelegate, "this$0");
                callbackDelegate.delegate.onQuery();
                return;
            case 1:
                JunkNextActivity junkNextActivity = (JunkNextActivity) target;

                // A fresh editor is taken and stored on the activity each run; commit writes
                // synchronously, so "0" is saved before the alarm is scheduled.
                junkNextActivity.prefsEditor = junkNextActivity.prefs.edit();
                junkNextActivity.prefsEditor.putString("junk", "0");
                junkNextActivity.prefsEditor.commit();

                Intent myIntent = new Intent(junkNextActivity, JunkAlaram1.class);
                PendingIntent pendingIntent;
                // The alarm sends JunkAlaram1 a broadcast, a one-shot one before S. Both use
                // request code 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getBroadcast(junkNextActivity.appContext, 0, myIntent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getBroadcast(junkNextActivity.appContext, 0, myIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                }

                AlarmManager alarmManager = (AlarmManager) junkNextActivity.getSystemService(Context.ALARM_SERVICE);
                // 200000 * 3 is 600000 ms, so the alarm is due ten minutes after now; RTC_WAKEUP
                // counts wall-clock time and wakes the device, and on newer Android versions set
                // is inexact.
                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (200000 * 3), pendingIntent);
                return;
            default: {
                SplashActivity.showSplashViews((SplashActivity) target);
                return;
            }
        }

    }
}
