/*
 * Walks the power saver screens under Robolectric: each test resets the shared static count and
 * cached ad, installs apps through FlowSteps and advances the main looper between screens. The
 * main run goes from PowerSaverActivity through PowerSaverNext and PowerSaverPre to
 * PowerSaverFinal. It checks the app grid, the package that was killed, the stored spedPower
 * count, the boost percent carried to the result and the banner that PowerSaverFinal loads on its
 * executor. The other tests cover the stop dialog, the quick route through PowerSpedActivity and
 * which screen each result card opens for given stored counts.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.pelrara.phone.cleaner.speed.booster.cache.cleaner.FlowSteps.follow;
import static com.pelrara.phone.cleaner.speed.booster.cache.cleaner.FlowSteps.idle;
import static com.pelrara.phone.cleaner.speed.booster.cache.cleaner.FlowSteps.install;
import static com.pelrara.phone.cleaner.speed.booster.cache.cleaner.FlowSteps.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterActivitySped;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkCleanSpedActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkFilesActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The power saver: app grid, kill, result with its banner and cards, the stop dialog and the quick route. */
@RunWith(RobolectricTestRunner.class)
public class PowerSaverFlowTest {
    /**
     * Application context whose "boost" preferences hold the spedPower, sped and spedJunk counts
     * read below.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Statics outlive a single test in Robolectric, so the count and cached ad are cleared
        // every time.
        PowerSaverActivity.spedCount = 0;
        MainActivity.nativeAd = null;
    }

    @Test
    public void saveRunKillsUserAppsAndReachesTheResultWithItsBanner() throws Exception {
        // Two user apps and one system app, so the grid is expected to hold 2 items.
        install("com.example.notes", "Notes", 0);
        install("com.example.maps", "Maps", 0);
        install("com.android.phone", "Phone", ApplicationInfo.FLAG_SYSTEM);

        PowerSaverActivity saver = Robolectric.buildActivity(PowerSaverActivity.class).setup().get();
        assertEquals(2, ((RecyclerView) saver.findViewById(R.id.recycler_view_power)).getAdapter().getItemCount());
        // Work that runs on real threads needs wall time, hence the sleep between the looper
        // advances; after 5 s more, the found count should read 2 and the next button should show.
        idle(200);
        Thread.sleep(300);
        idle(5000);
        assertEquals("2", text(saver, R.id.foundPowerSavingId));
        assertEquals(View.VISIBLE, saver.findViewById(R.id.nextPowerSavingId).getVisibility());

        // Robolectric's ActivityManager shadow keeps the last package passed to
        // killBackgroundProcesses, so maps there shows the kill reached the second user app.
        saver.findViewById(R.id.nextPowerSavingId).performClick();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals("com.example.maps", shadowOf(am).getBackgroundPackage());
        assertEquals(1, app.getSharedPreferences("boost", 0).getInt("spedPower", 0));
        assertTrue(saver.isFinishing());

        // The percent is read from the static before the next screens are built, and both
        // PowerSaverPre and PowerSaverFinal must show it with a percent sign.
        String percent = PowerSaverActivity.boostPercent + "%";
        PowerSaverNext next = follow(saver, PowerSaverNext.class);
        idle(3000);
        PowerSaverPre pre = follow(next, PowerSaverPre.class);
        assertEquals(percent, text(pre, R.id.pre_boosted_value));
        idle(2200);
        PowerSaverFinal result = follow(pre, PowerSaverFinal.class);
        assertEquals(percent, text(result, R.id.junk_results));
        // The banner loads on the result's executor, so the loop polls in real time until that
        // executor exists and is shut down: at most 100 rounds of 20 ms sleep, each draining 10 ms
        // of looper time.
        for (int i = 0; i < 100 && (result.executor == null || !result.executor.isShutdown()); i++) {
            Thread.sleep(20);
            idle(10);
        }
        // One more advance lets the main-thread work that runs after shutdown place the ad and
        // hide the loader.
        idle(10);
        assertEquals(1, ((ViewGroup) result.findViewById(R.id.fl_adplaceholder)).getChildCount());
        assertEquals(View.GONE, result.findViewById(R.id.ad_loader).getVisibility());
    }

    @Test
    public void stopDialogCancelsOrGoesHome() {
        PowerSaverActivity saver = Robolectric.buildActivity(PowerSaverActivity.class).setup().get();
        // The stop button opens the dialog; cancel only needs to close it.
        saver.findViewById(R.id.stopPowerSavingId).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());

        // A back press reopens it, and stop must send the user to MainActivity.
        saver.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.stop_button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(saver).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quickRouteShowsTheNativeAdCountsAndGoesHome() {
        // After 2 s the quick route must show one ad view and store spedPower as 1; back to home
        // then opens MainActivity and finishes.
        PowerSpedActivity sped = Robolectric.buildActivity(PowerSpedActivity.class).setup().get();
        idle(2000);
        assertEquals(1, ((ViewGroup) sped.findViewById(R.id.ad_container)).getChildCount());
        assertEquals(1, app.getSharedPreferences("boost", 0).getInt("spedPower", 0));
        sped.findViewById(R.id.back_to_home).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(sped).getNextStartedActivity().getComponent().getClassName());
        assertTrue(sped.isFinishing());
    }

    /** The class that card {@code card} of PowerSaverFinal opens with the stored counts set to {@code count}. */
    private String cardOpens(int card, int count) {
        // Both sped and spedJunk get the same count, so one helper can serve both the booster card
        // and the junk card.
        app.getSharedPreferences("boost", 0).edit().putInt("sped", count).putInt("spedJunk", count).commit();
        PowerSaverFinal result = Robolectric.buildActivity(PowerSaverFinal.class).setup().get();
        result.findViewById(card).performClick();
        return shadowOf(result).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void boosterAndJunkCardsFollowTheCountsTheirTargetsWrite() {
        // The booster card opens the full screen at 0 and 5 and the quick route at 3; the junk
        // card does the same at 0 and 3.
        assertEquals(BoosterActivity.class.getName(), cardOpens(R.id.card1, 0));
        assertEquals(BoosterActivitySped.class.getName(), cardOpens(R.id.card1, 3));
        assertEquals(BoosterActivity.class.getName(), cardOpens(R.id.card1, 5));
        assertEquals(JunkFilesActivity.class.getName(), cardOpens(R.id.card2, 0));
        assertEquals(JunkCleanSpedActivity.class.getName(), cardOpens(R.id.card2, 3));
    }
}
