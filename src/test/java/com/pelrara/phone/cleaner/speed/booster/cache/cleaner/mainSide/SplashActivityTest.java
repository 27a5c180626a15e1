/*
 * Checks where the splash screen's start button leads: to the guide on a first launch, and to the
 * home screen once the "hello" flag is set in the "config" preferences. When a Wi-Fi network is
 * reported, the button leads to the guide after the splash ad and the static splashShown flag is
 * set. Network state is faked through the shadow connectivity manager, and the clock is moved past
 * the button's delay before the button is pressed. The privacy text opens the policy page, whose
 * web view is expected to load the policy address.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.GuideAtStart.GuideActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetProcessState() {
        // splashShown is static, so without this reset one test's ad would carry into the next.
        SplashActivity.splashShown = false;
    }

    /**
     * Offline is modelled as capabilities with no transport, and online by adding TRANSPORT_WIFI;
     * both are set on the current active network.
     */
    private void setOnline(boolean online) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Starts the splash, waits for the start button (and past its 5 s debounce), presses it. */
    private Intent pressGetStarted() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Six seconds is one past the 5 s wait, enough for the button to show and the progress bar
        // to hide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, splash.getStartedButton.getVisibility());
        assertEquals(View.INVISIBLE, splash.progressBar.getVisibility());
        splash.getStartedButton.performClick();
        // Another 2 s of clock lets any delayed step after the click run before finishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchOfflineOpensTheGuide() {
        setOnline(false);
        assertEquals(GuideActivity.class.getName(), pressGetStarted().getComponent().getClassName());
    }

    @Test
    public void laterLaunchOpensTheHomeScreen() {
        setOnline(false);
        // With the "hello" flag stored, the launch counts as a later one and goes straight home.
        app.getSharedPreferences("config", 0).edit().putBoolean("hello", true).commit();
        assertEquals(MainActivity.class.getName(), pressGetStarted().getComponent().getClassName());
    }

    @Test
    public void onlineLaunchShowsTheSplashAdBeforeTheGuide() {
        setOnline(true);
        Intent next = pressGetStarted();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SplashActivity.splashShown);
    }

    @Test
    public void privacyTextOpensThePolicyPage() {
        setOnline(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.privacyPolicyText.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyPolicyClass.class.getName(), next.getComponent().getClassName());

        // The policy page is built from the intent the splash started; by this point the splash
        // has no further started activity, since getNextStartedActivity already took that intent.
        PrivacyPolicyClass policy = Robolectric.buildActivity(PrivacyPolicyClass.class, next).setup().get();
        assertEquals("https://cleanerapp.example/privacy_policy.html",
                shadowOf(policy.webView).getLastLoadedUrl());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
