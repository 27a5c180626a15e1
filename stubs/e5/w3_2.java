// Stand-in for Google Mobile Ads' AdListener wrapper.
package e5;

import com.google.android.gms.ads.AdListener;

public class w3_2 {
    public final AdListener listener;

    public w3_2(AdListener listener) {
        this.listener = listener;
    }
}
