package config;

/**
 * Process-wide ad counters and flags shared by every screen.
 */
public final class AdConfig {
    // interstitials left to show; an ad is due only while it is above 0
    public static int interstitialCount;
    // feature uses so far, raised each time a feature screen is opened
    public static int clickCount;
    // feature uses that must pass before an interstitial is due
    public static int clickThreshold;
    /**
     * None of these fields is saved. Each starts at 0, false or null in a new process, so the
     * counts restart with the app.
     */
    public static int eventCount;
    // the result screen that asked for an ad last
    public static int screenType;
    public static int firebaseAdCounter;
    public static int userActionCounter;
    public static boolean adShown;
    public static int maxAdCounter;
    public static int resultsCounter;
    public static int resultsThreshold;
    public static boolean adsRemoved;
    public static String junkSize;
}
