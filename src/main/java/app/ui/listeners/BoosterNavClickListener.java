/*
 * Runs one of three click actions chosen by kind, each casting the target to a different activity.
 * From PowerSaverFinal it opens a booster screen chosen by the saved count. From JunkFinalResult
 * it returns to MainActivity. Otherwise it dismisses MainActivity's booster dialog. Both
 * navigating branches finish the current activity after starting the next one.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSaverFinal;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterActivitySped;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkFinalResult;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * kind:
 *   0 = openBoosterNext
 *   1 = goHome
 *   other = dismissDialog
 */
public final class BoosterNavClickListener implements View.OnClickListener {

    public final int kind;
    public final AppCompatActivity target;

    public BoosterNavClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                PowerSaverFinal activity = (PowerSaverFinal) target;
                Intent intent;
                // Screen choice by getSped(): 0 or any multiple of 5 opens BoosterActivity, and
                // every other value opens BoosterActivitySped; e.g. 0, 5 and 10 give
                // BoosterActivity, while 1 to 4 give BoosterActivitySped.
                if (activity.junkHelper.getSped() == 0) {
                    intent = new Intent(activity, BoosterActivity.class);
                    activity.startActivity(intent);
                } else if (activity.junkHelper.getSped() % 5 != 0) {
                    activity.startActivity(new Intent(activity, BoosterActivitySped.class));
                } else {
                    intent = new Intent(activity, BoosterActivity.class);
                    activity.startActivity(intent);
                }
                // Runs after whichever branch was taken, so PowerSaverFinal is always closed.
                activity.finish();
                return;
            }
            case 1: {
                JunkFinalResult activity = (JunkFinalResult) target;
                // The intent is built from the application context but launched from this
                // activity.
                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                activity.finish();
                return;
            }
            default:
                ((MainActivity) target).boosterDialog.dismiss();
                return;
        }
    }
}
