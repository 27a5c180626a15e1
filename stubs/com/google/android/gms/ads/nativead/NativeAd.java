// Stand-in for Google Mobile Ads' NativeAd a blank ad whose assets are all null but its media.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaContent;
import f6.u30;

public class NativeAd {
    public final MediaContent mediaContent = new MediaContent();

    public NativeAd() {
    }

    /** Advertiser. */
    public String a() {
        return null;
    }

    /** Body. */
    public String b() {
        return null;
    }

    /** Call to action. */
    public String c() {
        return null;
    }

    /** Headline. */
    public String d() {
        return null;
    }

    /** Icon. */
    public u30 e() {
        return null;
    }

    /** Media content, never null. */
    public MediaContent f() {
        return mediaContent;
    }

    /** Price. */
    public String g() {
        return null;
    }

    /** Star rating. */
    public Double i() {
        return null;
    }

    /** Store. */
    public String j() {
        return null;
    }

    public interface OnNativeAdLoadedListener {
        void a(NativeAd ad);
    }
}
