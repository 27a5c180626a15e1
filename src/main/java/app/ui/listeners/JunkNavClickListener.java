/*
 * Runs one of three click actions chosen by kind. From PowerSaverFinal it opens a junk cleaning
 * screen chosen by the saved junk count and the RAM usage. From JunkFinalResult it returns to
 * MainActivity. Otherwise it leaves MainActivity for GuideActivity. Every branch finishes the
 * activity it started from.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.GuideAtStart.GuideActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSaverFinal;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkCleanSpedActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkFilesActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkFinalResult;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import util.RemoteConfigUtil;

import androidx.appcompat.app.AppCompatActivity;

/**
 * kind:
 *   0 = openJunkNextFromFinal
 *   1 = goHome
 *   other = openGuide
 */
public final class JunkNavClickListener implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity target;

    public JunkNavClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                PowerSaverFinal activity = (PowerSaverFinal) target;
                Intent intent;
                // A count of 0 opens JunkFilesActivity whatever the RAM usage is.
                if (activity.junkHelper.getSpedJunk() == 0) {
                    intent = new Intent(activity, JunkFilesActivity.class);
                    activity.startActivity(intent);
                } else if (RemoteConfigUtil.getRamUsage() <= 209L || activity.junkHelper.getSpedJunk() % 5 != 0) {
                    activity.startActivity(new Intent(activity, JunkCleanSpedActivity.class));
                } else {
                    intent = new Intent(activity, JunkFilesActivity.class);
                    activity.startActivity(intent);
                }
                // Runs after any of the three starts, so PowerSaverFinal always closes.
                activity.finish();
                return;
            }
            case 1: {
                JunkFinalResult activity = (JunkFinalResult) target;
                // Built from the application context but launched from this activity, which then
                // closes.
                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                activity.finish();
                return;
            }
            default: {
                MainActivity activity = (MainActivity) target;
                activity.startActivity(new Intent(activity, GuideActivity.class));
                // MainActivity is finished, so back from the guide does not return to it.
                activity.finish();
                return;
            }
        }
    }
}
