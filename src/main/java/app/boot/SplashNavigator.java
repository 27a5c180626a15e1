package app.boot;

import android.content.Intent;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.PrivacyPolicyClass;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.SplashActivity;

/**
 * Opens the privacy policy from the splash screen's privacy text.
 */
public final class SplashNavigator {

    public static void navigate(SplashActivity activity) {
        // The splash screen is not finished, so Back from the policy returns to it.
        activity.startActivity(new Intent(activity, PrivacyPolicyClass.class));
    }
}
