package app.ui.main;

import c5.c_2;

/**
 * A single shared instance whose a() callback does nothing.
 */
public final class SplashStateListener implements c_2 {

    public static final SplashStateListener instance = new SplashStateListener();

    @Override
    public void a() {
    }
}
