/*
 * Routes a click on a PhoneCoolerFinal screen to either the full or the sped booster screen, based
 * on the helper's booster click count. It then finishes the host so it leaves the back stack.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerFinal;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterActivitySped;

public final class BoosterNavClickListener implements View.OnClickListener {

    public final PhoneCoolerFinal activity;

    public BoosterNavClickListener(PhoneCoolerFinal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i;

        // The full screen opens on the first and every fifth count, the sped one otherwise
        if (activity.helper.getBoosterClickCount() == 0) {
            i = new Intent(activity, BoosterActivity.class);
            activity.startActivity(i);
        } else {
            // Count 7 gives 7 % 5 = 2, so BoosterActivitySped opens. Count 10 gives 0, so
            // BoosterActivity opens. A negative count such as -5 also gives 0 in Java.
            if (activity.helper.getBoosterClickCount() % 5 != 0) {
                activity.startActivity(new Intent(activity, BoosterActivitySped.class));
            } else {
                i = new Intent(activity, BoosterActivity.class);
                activity.startActivity(i);
            }
        }
        activity.finish();
    }
}
