package placements;

import app.cache.ads.InterstitialManager;

/**
 * Where an interstitial is shown from; nothing follows the ad on these screens.
 */
public enum AdPlacement implements InterstitialManager.ResultListener {
    VIRUS_SCAN;

    /**
     * Does nothing whether the ad was shown or not; the screen stays as it is.
     */
    @Override
    public void onResult(boolean shown) {
    }
}
