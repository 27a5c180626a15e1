/*
 * Routes a click to one of four hosts by kind: 0 records a cooler use and moves on to the next
 * cooler screen, 1 forwards to the battery screen's back handling, 2 tears down a cache-cleaning
 * run and schedules a finishing step, and any other value closes the booster screen with a
 * two-second guard against repeated taps. Each branch casts the stored activity to the class its
 * kind expects.
 */
package app.clicks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import tasks.FinishStepTask;

import com.airbnb.lottie.LottieAnimationView;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerNext;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.BatteryPowerSaveActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.cache_cleaner_side.activities.AppCacheCleanerActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterActivitySped;

import androidx.appcompat.app.AppCompatActivity;
import app.packagecache.AppCacheRegistry;
import kotlinx.coroutines.Job;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    public NavigationClickListener(AppCompatActivity activityHost, int kind) {
        this.kind = kind;
        this.activity = activityHost;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PhoneCoolerActivity phoneCoolerActivity = (PhoneCoolerActivity) this.activity;
                // The static counter is incremented before saving, so a count of 3 becomes 4 and 4
                // is what lands in the private "boost" preferences under "spedCooler"; apply()
                // writes it asynchronously.
                int counter = ++PhoneCoolerActivity.coolerCounter;
                SharedPreferences.Editor editor = phoneCoolerActivity.getSharedPreferences("boost", 0).edit();
                editor.putInt("spedCooler", counter);
                editor.apply();
                Intent intent = new Intent(phoneCoolerActivity, PhoneCoolerNext.class);
                phoneCoolerActivity.startActivity(intent);
                // Finishing right after starting PhoneCoolerNext removes the cooler screen from
                // the back stack.
                phoneCoolerActivity.finish();
                return;
            }
            case 1: {
                BatteryPowerSaveActivity batteryActivity = (BatteryPowerSaveActivity) this.activity;
                batteryActivity.onBackPressed();
                return;
            }
            case 2: {
                AppCacheCleanerActivity appCacheCleanerActivity = (AppCacheCleanerActivity) this.activity;
                // The shared flag is cleared before stopCleaning runs, and the selection lists,
                // registry entries, coroutine job, container views and animation are all released
                // before the delayed FinishStepTask is posted.
                AppCacheCleanerActivity.isCleaning.set(false);
                appCacheCleanerActivity.stopCleaning();
                appCacheCleanerActivity.scanResults.clear();
                appCacheCleanerActivity.selectedPackages.clear();
                AppCacheRegistry appCacheRegistry = AppCacheRegistry.instance;
                appCacheRegistry.markAllDismissed();
                AppCacheRegistry.entries.clear();
                Job job = appCacheCleanerActivity.cleaningJob;
                if (job != null) {
                    // Cancelling with a null cause uses the default cancellation, and the field is
                    // nulled right after.
                    job.cancel(null);
                }
                appCacheCleanerActivity.cleaningJob = null;
                View containerView = appCacheCleanerActivity.container;
                if (containerView != null) {
                    containerView.invalidate();
                }
                ViewGroup container = appCacheCleanerActivity.container;
                if (container != null) {
                    container.removeAllViews();
                }
                LottieAnimationView animationView = appCacheCleanerActivity.animationView;
                if (animationView != null) {
                    animationView.cancelAnimation();
                }
                appCacheCleanerActivity.animationView = null;
                Handler handler = new Handler(Looper.getMainLooper());
                // FinishStepTask runs on the main thread about 10 ms later, after this click
                // handler has returned.
                handler.postDelayed(new FinishStepTask(appCacheCleanerActivity, 2), 10L);
                return;
            }
            default: {
                BoosterActivitySped boosterActivitySped = (BoosterActivitySped) this.activity;
                // elapsedRealtime is monotonic, so wall-clock changes do not affect the guard.
                // Example: loadTime 5000 and a tap at 6500 gives 1500, which is ignored; a tap at
                // 7100 gives 2100, stores 7100 and finishes the screen.
                if (SystemClock.elapsedRealtime() - boosterActivitySped.loadTime >= 2000L) {
                    boosterActivitySped.loadTime = SystemClock.elapsedRealtime();
                    boosterActivitySped.finish();
                }
                return;
            }
        }
    }
}
