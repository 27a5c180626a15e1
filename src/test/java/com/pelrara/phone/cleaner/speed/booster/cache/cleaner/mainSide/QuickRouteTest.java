/*
 * firstCardOpens commits a count under the "boost" preferences, builds a fresh result screen and
 * reads which activity its first card starts, so each case sees only its own click. The quick
 * screens are then started once each, after their static counters are zeroed.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterActivitySped;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterFinalScreen;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkCleanSpedActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkFilesActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkFinalResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The junk and booster result screens' first cards choose the full or the quick screen by the
 * count rule (0 or a multiple of 5: full), and the quick screens count themselves.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickRouteTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** The class that {@code screen}'s first card opens when the stored count {@code key} is {@code count}. */
    private String firstCardOpens(Class<? extends Activity> screen, String key, int count) {
        // commit writes synchronously, so the count is stored before the screen is built and reads
        // it.
        app.getSharedPreferences("boost", 0).edit().putInt(key, count).commit();
        Activity result = Robolectric.buildActivity(screen).setup().get();
        result.findViewById(R.id.card1).performClick();
        return shadowOf(result).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstCardsFollowTheCountRuleAndQuickScreensCount() {
        // The routes cross: the booster result leads to junk and the junk result to the booster.
        // Counts 0, 5 and 10 give the full screen; 3 and 6 give the quick one.
        assertEquals(JunkFilesActivity.class.getName(), firstCardOpens(BoosterFinalScreen.class, "spedJunk", 0));
        assertEquals(JunkFilesActivity.class.getName(), firstCardOpens(BoosterFinalScreen.class, "spedJunk", 5));
        assertEquals(JunkCleanSpedActivity.class.getName(), firstCardOpens(BoosterFinalScreen.class, "spedJunk", 3));
        assertEquals(BoosterActivity.class.getName(), firstCardOpens(JunkFinalResult.class, "sped", 10));
        assertEquals(BoosterActivitySped.class.getName(), firstCardOpens(JunkFinalResult.class, "sped", 6));

        // The stored counts are now 3 and 6 from the cases above, yet 1 is expected below; the 1
        // follows from these zeroed static counters, not from the stored values.
        JunkFilesActivity.junkRunCount = 0;
        BoosterActivity.spedCount = 0;
        Robolectric.buildActivity(JunkCleanSpedActivity.class).setup();
        Robolectric.buildActivity(BoosterActivitySped.class).setup();
        assertEquals(1, app.getSharedPreferences("boost", 0).getInt("spedJunk", 0));
        assertEquals(1, app.getSharedPreferences("boost", 0).getInt("sped", 0));
    }
}
