// Stand-in for Google Mobile Ads' native-ad-loaded listener wrapper (obfuscated f6.w30).
package f6;

import l5.b_2;

public class w30 {
    public final b_2.c_2 listener;

    public w30(b_2.c_2 listener) {
        this.listener = listener;
    }
}
