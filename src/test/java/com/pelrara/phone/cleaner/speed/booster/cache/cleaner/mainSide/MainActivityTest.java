/*
 * Checks the home screen under Robolectric. It covers which activity each card starts, the pager
 * dots, the rule that sends some cards to quick screens by stored counts, the notification-access
 * dialog, and the drawer with its back-key and exit-dialog handling. Each test builds a fresh
 * MainActivity through startHome. Card results are read from the shadow's queue of started
 * activities, one intent per click, so opened must be called once for each click, in order.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;

import java.time.Duration;

import androidx.core.view.GravityCompat;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.DeviceInfoSide.activities.MainActivityDevice;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.GuideAtStart.GuideActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide.NotificationActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide.NotificationCleanerCl;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide.PhoneCoolerActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSaverActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PowerSaverSide.PowerSpedActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities.VirusActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.BatteryActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.cache_cleaner_side.activities.AppCacheCleanerActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.BoosterSide.BoosterActivitySped;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkCleanSpedActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkFilesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup takes the activity through create, start and resume; idling the main looper afterwards
     * runs work posted during start-up before any view is read.
     */
    private static MainActivity startHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Lets the drawer's slide finish: its scroller runs on the clock, its steps on the next draws. */
    private static void settleDrawer(MainActivity home) {
        // Three steps give 1.2 s of clock; each computeScroll call moves the drawer to wherever
        // its scroller has reached by then.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            home.drawerLayout.computeScroll();
        }
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only what this click
     * started; a click that starts nothing gives null there, and getComponent then throws.
     */
    private static String opened(MainActivity home, int card) {
        home.findViewById(card).performClick();
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachHomeCardOpensItsFeature() {
        MainActivity home = startHome();
        // Four pages, matching the four dots checked in the next test.
        assertEquals(4, home.viewPager.getAdapter().getCount());
        assertEquals(BoosterActivity.class.getName(), opened(home, R.id.home_booster));
        assertEquals(JunkFilesActivity.class.getName(), opened(home, R.id.home_junk));
        assertEquals(PhoneCoolerActivity.class.getName(), opened(home, R.id.home_cooler));
        assertEquals(PowerSaverActivity.class.getName(), opened(home, R.id.home_power));
        assertEquals(VirusActivity.class.getName(), opened(home, R.id.home_virus));
        assertEquals(AppCacheCleanerActivity.class.getName(), opened(home, R.id.home_cache));
        assertEquals(BatteryActivity.class.getName(), opened(home, R.id.home_battery));
        assertEquals(MainActivityDevice.class.getName(), opened(home, R.id.home_device));
    }

    @Test
    public void thePagerDotsFollowThePage() {
        // The power page beside it reads the battery state, which a phone always has.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        MainActivity home = startHome();
        // With smoothScroll false the page changes at once, so the dots are checked without moving
        // the clock.
        home.viewPager.setCurrentItem(1, false);
        ImageView[] dots = {home.pageDot1, home.pageDot2, home.pageDot3, home.pageDot4};
        for (int i = 0; i < dots.length; i++) {
            // Only the dot at index 1 should show ic_on; drawables are compared by constant state
            // because two loads of one resource are separate Drawable objects.
            int expected = i == 1 ? R.drawable.ic_on : R.drawable.ic_off;
            assertEquals(home.getDrawable(expected).getConstantState(), dots[i].getDrawable().getConstantState());
        }
    }

    @Test
    public void usesBetweenEveryFifthOpenTheQuickScreens() {
        // commit writes before home starts. Counts of 1, 2 and 3 are neither 0 nor a multiple of
        // 5, so those cards should open quick screens, while the cooler count of 5 keeps the full
        // cooler screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("boost", 0).edit()
                .putInt("sped", 1).putInt("spedJunk", 2).putInt("spedPower", 3).putInt("spedCooler", 5).commit();
        MainActivity home = startHome();
        assertEquals(BoosterActivitySped.class.getName(), opened(home, R.id.home_booster));
        assertEquals(JunkCleanSpedActivity.class.getName(), opened(home, R.id.home_junk));
        assertEquals(PowerSpedActivity.class.getName(), opened(home, R.id.home_power));
        assertEquals(PhoneCoolerActivity.class.getName(), opened(home, R.id.home_cooler));
    }

    @Test
    public void notificationCardAsksForAccessUntilItIsGranted() {
        MainActivity home = startHome();
        // Without listener access the card starts nothing and shows permissionDialog instead.
        home.findViewById(R.id.home_notification).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(home.permissionDialog.isShowing());
        home.permissionDialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(home.permissionDialog.isShowing());

        // Access is granted by listing this app's listener component, as "package/class", in the
        // enabled_notification_listeners secure setting.
        Settings.Secure.putString(home.getContentResolver(), "enabled_notification_listeners",
                home.getPackageName() + "/" + NotificationCleanerCl.class.getName());
        assertEquals(NotificationActivity.class.getName(), opened(home, R.id.home_notification));
    }

    @Test
    public void menuOpensTheDrawerAndItsGuideItem() {
        MainActivity home = startHome();
        // The menu opens the drawer on the END side; its guide item starts GuideActivity and
        // finishes the home screen.
        home.findViewById(R.id.main_menu).performClick();
        settleDrawer(home);
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.END));
        assertEquals(GuideActivity.class.getName(), opened(home, R.id.nav_guide));
        assertTrue(home.isFinishing());
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeLeaving() {
        MainActivity home = startHome();
        home.findViewById(R.id.main_menu).performClick();
        settleDrawer(home);
        // The first back press only closes the open drawer; exitDialog staying null shows the
        // dialog is built only on a later back press.
        home.onBackPressed();
        settleDrawer(home);
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.END));
        assertNull(home.exitDialog);
        home.onBackPressed();
        assertTrue(home.exitDialog.isShowing());
        home.exitDialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(home.exitDialog.isShowing());
        assertFalse(home.isFinishing());
        // A third back press shows the dialog again, and exit finishes the home screen.
        home.onBackPressed();
        home.exitDialog.findViewById(R.id.btn_exit).performClick();
        assertTrue(home.isFinishing());
    }
}
