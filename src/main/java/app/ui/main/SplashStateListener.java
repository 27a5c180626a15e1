package app.ui.main;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.SplashActivity;

import c5.c_2;

public final class SplashStateListener implements c_2 {

    public static final SplashStateListener instance = new SplashStateListener();

    @Override
    public void a() {
        // The value is read into a local and not used.
        boolean shown = SplashActivity.splashShown;
    }
}
