/*
 * Handles clicks for three host types, chosen by type: PhoneCoolerFinal, SmartChargeActivity and
 * CacheCleanerDetailActivity. The first two open the virus screen or the battery screen and finish
 * the host. The third acts only while the result dialog is showing. It dismisses the dialog,
 * stores the current date and time as a text timestamp in the battery_app preferences, stops and
 * clears the cleaning state, and opens the cache cleaner screen.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerFinal;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities.VirusActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.BatteryActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.SmartChargeActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.cache_cleaner_side.activities.AppCacheCleanerActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.cache_cleaner_side.activities.CacheCleanerDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Click listener shared by several activities; {@code type} selects the action.
 */
public final class CacheDetailClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 and 1 as listed, and any other value the cache detail
     * branch. host must be of the class that branch casts to, or the cast throws
     * ClassCastException.
     */
    public final int type;
    public final AppCompatActivity host;

    public CacheDetailClickListener(AppCompatActivity host, int type) {
        this.host = host;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                PhoneCoolerFinal a = (PhoneCoolerFinal) host;
                a.startActivity(new Intent(a, VirusActivity.class));
                a.finish();
                break;
            }

            case 1: {
                SmartChargeActivity a = (SmartChargeActivity) host;
                a.startActivity(new Intent(a, BatteryActivity.class));
                a.finish();
                break;
            }

            default: {
                CacheCleanerDetailActivity a = (CacheCleanerDetailActivity) host;

                // resultDialog is dereferenced without a null check, so it must exist before this
                // listener fires.
                if (a.resultDialog.isShowing()) {
                    // A failed dismiss is only logged, so the timestamp save and navigation below
                    // still run.
                    try {
                        a.resultDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        Log.i("myDialogTAG", "hideLoadingDialog 1: ", e);
                    } catch (Exception e) {
                        Log.i("myDialogTAG", "hideLoadingDialog 2: ", e);
                    }
                    // The date and formatters use the device's default time zone and locale.
                    Date todayDate = Calendar.getInstance().getTime();
                    // 24-hour clock, so 14:05:09 is saved as 14:05:09.
                    SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm:ss");
                    SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");

                    String strDate = dateFormatter.format(todayDate);

                    String strTime = timeFormatter.format(todayDate);

                    // Example result: "2024-03-07 14:05:09", date then time separated by one
                    // space.
                    String timeStamp = strDate + " " + strTime;

                    // Save to SharedPreferences
                    SharedPreferences prefs = a.getSharedPreferences("battery_app", Context.MODE_PRIVATE);
                    // apply() updates the in-memory preferences at once and writes to disk
                    // asynchronously.
                    prefs.edit().putString("cache_saved_timestamp", timeStamp).apply();


                    // cleanJob is cancelled only if it is set. The field and cacheList are then
                    // reset, so nothing from this scan stays on the host.
                    if (a.cleanJob != null) {
                        a.cleanJob.cancel(null);
                    }
                    a.cleanJob = null;
                    a.cacheList.clear();
                    a.startActivity(new Intent(a, AppCacheCleanerActivity.class));
                    // finishAffinity closes this activity and those below it in the task with the
                    // same affinity, so back from the cache cleaner screen does not return here.
                    a.finishAffinity();
                }
                // When the result dialog is not showing, the click does nothing.
                break;
            }
        }
    }
}
