/*
 * Handles clicks for two hosts, chosen by type. On a PhoneCoolerFinal it returns to MainActivity.
 * On a BoosterFinalScreen it opens the full or sped phone cooler screen, based on the ads helper's
 * cooler click count. Both branches finish the host after starting the next screen.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerFinal;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerSpedActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterFinalScreen;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

/**
 * Click listener shared by several activities; {@code type} selects the action.
 */
public final class PhoneCoolerClickListener implements View.OnClickListener {

    /**
     * 0 selects the PhoneCoolerFinal branch, and any other value the BoosterFinalScreen branch.
     * host must be of the class cast in that branch, or a ClassCastException is thrown.
     */
    public final int type;
    public final AppCompatActivity host;

    public PhoneCoolerClickListener(AppCompatActivity host, int type) {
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

            default: {
                BoosterFinalScreen a = (BoosterFinalScreen) host;
                Intent intent;

                // The full screen opens on the first and every fifth count, the sped one otherwise
                if (a.adsHelper.getCoolerClickCount() == 0) {
                    intent = new Intent(a, PhoneCoolerActivity.class);
                    a.startActivity(intent);
                } else if (a.adsHelper.getCoolerClickCount() % 5 != 0) {
                    a.startActivity(new Intent(a, PhoneCoolerSpedActivity.class));
                } else {
                    intent = new Intent(a, PhoneCoolerActivity.class);
                    a.startActivity(intent);
                }
                a.finish();
                break;
            }
        }
    }
}
