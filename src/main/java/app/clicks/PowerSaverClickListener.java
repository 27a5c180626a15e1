/*
 * Handles clicks for three hosts, chosen by type. A PhoneCoolerFinal returns to MainActivity. An
 * AppCacheCleanerActivity closes its warning dialog and resets its scan. A BoosterFinalScreen
 * opens the full or sped power saver screen, based on the ads helper's power saver click count.
 * The navigating branches finish their host after starting the next screen.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerFinal;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSaverActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSpedActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.cache_cleaner_side.activities.AppCacheCleanerActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterFinalScreen;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

/**
 * Click listener shared by several activities; {@code type} selects the action.
 */
public final class PowerSaverClickListener implements View.OnClickListener {

    /**
     * 0 and 1 select the listed branches, and any other value the BoosterFinalScreen branch. host
     * must be of the class that branch casts to, or a ClassCastException is thrown.
     */
    public final int type;
    public final AppCompatActivity host;

    public PowerSaverClickListener(AppCompatActivity host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                PhoneCoolerFinal a = (PhoneCoolerFinal) host;
                a.startActivity(new Intent(a.getApplicationContext(), MainActivity.class));
                a.finish();
                break;
            }

            case 1: {
                AppCacheCleanerActivity a = (AppCacheCleanerActivity) host;

                // The dismissal and the scan reset both run only when the dialog exists and is
                // showing. A click with no open dialog leaves the scan state untouched.
                if (a.warningDialog != null && a.warningDialog.isShowing()) {
                    a.dismissDialog();
                    a.resetScanState();
                }
                break;
            }

            default: {
                BoosterFinalScreen a = (BoosterFinalScreen) host;
                Intent intent;

                // The full screen opens on the first and every fifth count, the sped one otherwise
                if (a.adsHelper.getPowerSaverClickCount() == 0) {
                    intent = new Intent(a, PowerSaverActivity.class);
                    a.startActivity(intent);
                } else if (a.adsHelper.getPowerSaverClickCount() % 5 != 0) {
                    a.startActivity(new Intent(a, PowerSpedActivity.class));
                } else {
                    intent = new Intent(a, PowerSaverActivity.class);
                    a.startActivity(intent);
                }
                a.finish();
                break;
            }
        }
    }
}
