// Stand-in for Google Mobile Ads' AdListener wrapper (obfuscated e5.w3_2).
package e5;

import x4.c_2;

public class w3_2 {
    public final c_2 listener;

    public w3_2(c_2 listener) {
        this.listener = listener;
    }
}
