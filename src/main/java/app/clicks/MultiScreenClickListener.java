/*
 * Dispatches clicks for four host screens by type. A PhoneCoolerFinal picks the full or sped junk
 * cleaner from the helper's junk click count, and a BatteryReportActivity goes back. An
 * AppCacheCleanerActivity closes its warning dialog, and a BoosterFinalScreen opens the virus
 * scan. The navigating branches finish their host after starting the next screen, so it leaves the
 * back stack.
 */
package app.clicks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerFinal;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities.VirusActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.BatteryReportActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.cache_cleaner_side.activities.AppCacheCleanerActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterFinalScreen;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkCleanSpedActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkFilesActivity;

/**
 * Click listener shared by several activities; {@code type} selects the action.
 */
public final class MultiScreenClickListener implements View.OnClickListener {

    /**
     * 0 to 2 select the listed branches, and any other value falls to the BoosterFinalScreen
     * branch. host must be of the class that branch casts to, or a ClassCastException is thrown.
     */
    public final int type;
    public final AppCompatActivity host;

    public MultiScreenClickListener(AppCompatActivity host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {

            // ==========================
            // PhoneCoolerFinal: open the junk cleaner
            // ==========================
            case 0: {
                PhoneCoolerFinal a = (PhoneCoolerFinal) host;
                Intent i;

                // The full screen opens on the first and every fifth count, the sped one otherwise
                if (a.helper.getJunkClickCount() == 0) {
                    i = new Intent(a, JunkFilesActivity.class);
                    a.startActivity(i);
                } else {
                    // Count 4 gives 4 % 5 = 4, so JunkCleanSpedActivity opens. Count 15 gives 0,
                    // so JunkFilesActivity opens.
                    if (a.helper.getJunkClickCount() % 5 != 0) {
                        a.startActivity(new Intent(a, JunkCleanSpedActivity.class));
                    } else {
                        i = new Intent(a, JunkFilesActivity.class);
                        a.startActivity(i);
                    }
                }
                a.finish();
                break;
            }

            // ==========================
            // BatteryReportActivity: go back
            // ==========================
            case 1: {
                BatteryReportActivity a = (BatteryReportActivity) host;
                // Delegates to the host's own back handling, so whatever that does, including any
                // finishing, applies here.
                a.onBackPressed();
                break;
            }

            // ==========================
            // AppCacheCleanerActivity: dismiss the warning dialog
            // ==========================
            case 2: {
                AppCacheCleanerActivity a = (AppCacheCleanerActivity) host;

                Dialog dialog = a.warningDialog;
                // Checking null and isShowing first means a click with no open dialog does
                // nothing. dismissDialog is called only when there is a dialog to close.
                if (dialog != null && dialog.isShowing()) {
                    a.dismissDialog();
                }
                break;
            }


            // ==========================
            // BoosterFinalScreen: open the virus scan
            // ==========================
            default: {
                BoosterFinalScreen a = (BoosterFinalScreen) host;
                a.startActivity(new Intent(a, VirusActivity.class));
                a.finish();
                break;
            }
        }
    }
}
