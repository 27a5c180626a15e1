// Stand-in for Google Mobile Ads' MobileAds (obfuscated bc.d_2): keeps the request configuration.
package bc;

import x4.n_2;

public class d_2 {
    public static n_2 requestConfiguration;

    /** setRequestConfiguration. */
    public static void m(n_2 configuration) {
        requestConfiguration = configuration;
    }
}
