// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (obfuscated h5.b_2).
package h5;

import x4.j_2;

public abstract class b_2 {
    public b_2() {
    }

    /** Load failed. */
    public void e(j_2 error) {
    }

    /** Loaded: the ad is an h5.a_2. */
    public void f(Object ad) {
    }
}
