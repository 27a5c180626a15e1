// Stand-in for Google Mobile Ads' native-ad-loaded listener wrapper.
package f6;

import com.google.android.gms.ads.nativead.NativeAd;

public class w30 {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public w30(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
