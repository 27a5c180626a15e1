/*
 * Routes a click on a PhoneCoolerFinal screen to the full or sped power saver screen, based on the
 * helper's power saver click count, then finishes the host.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerFinal;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSaverActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSpedActivity;

public final class PowerSaverNavClickListener implements View.OnClickListener {

    public final PhoneCoolerFinal activity;

    public PowerSaverNavClickListener(PhoneCoolerFinal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i;

        // The full screen opens on the first and every fifth count, the sped one otherwise
        if (activity.helper.getPowerSaverClickCount() == 0) {
            i = new Intent(activity, PowerSaverActivity.class);
            activity.startActivity(i);
        } else {
            // Count 8 gives 8 % 5 = 3, so PowerSpedActivity opens. Count 25 gives 0, so
            // PowerSaverActivity opens. The count is read a second time here, so both checks
            // assume it does not change between the two calls.
            if (activity.helper.getPowerSaverClickCount() % 5 != 0) {
                activity.startActivity(new Intent(activity, PowerSpedActivity.class));
            } else {
                i = new Intent(activity, PowerSaverActivity.class);
                activity.startActivity(i);
            }
        }
        activity.finish();
    }
}
