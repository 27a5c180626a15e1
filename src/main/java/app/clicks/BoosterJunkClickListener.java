/*
 * One click handler shared by two screens, where the kind chosen at construction decides how
 * target is cast.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities.VirusActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkFinalResult;

/**
 * kind:
 *   1 = BoosterActivity's stop dialog
 *   other = JunkFinalResult's virus card
 */
public final class BoosterJunkClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BoosterJunkClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            ((BoosterActivity) target).showStopDialog();
            // Returning here keeps a booster target from reaching the JunkFinalResult cast below,
            // which would throw.
            return;
        }
        JunkFinalResult activity = (JunkFinalResult) target;
        activity.startActivity(new Intent(activity, VirusActivity.class));
        // Finishing the result screen takes it off the back stack, so going back from the scan
        // doesn't return to it.
        activity.finish();
    }
}
