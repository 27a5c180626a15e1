/*
 * Checks that both ways out of the guide start MainActivity, finish the guide and set the hello
 * flag in the config preferences. The first way is Skip at once; the second is Next through all
 * four pages and then Done. The skip test also shows the flag is false before that.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.GuideAtStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    private static void assertLeftForHome(GuideActivity guide) {
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // The false default makes a missing key fail the check.
        assertTrue(guide.getSharedPreferences("config", 0).getBoolean("hello", false));
    }

    @Test
    public void skipOpensTheHomeScreenForGood() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertFalse(guide.getSharedPreferences("config", 0).getBoolean("hello", false));
        guide.skipButton.performClick();
        assertLeftForHome(guide);
    }

    @Test
    public void nextWalksTheFourPagesThenDoneOpensTheHomeScreen() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(4, guide.viewPager.getAdapter().getCount());
        assertEquals(View.INVISIBLE, guide.doneButton.getVisibility());
        // From page 0, three clicks reach page 3. The fourth click is made on the last page, where
        // the assertions below show the pager stays.
        for (int i = 0; i < 4; i++) {
            guide.nextButton.performClick();
        }
        // the last page stays: Next is swapped for Done
        assertEquals(3, guide.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, guide.doneButton.getVisibility());
        assertEquals(View.INVISIBLE, guide.nextButton.getVisibility());
        guide.doneButton.performClick();
        assertLeftForHome(guide);
    }
}
