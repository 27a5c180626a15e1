// Stand-in for Google Mobile Ads' NativeAd (obfuscated l5.b_2): a blank ad whose assets are all null but its media.
package l5;

import e5.b3_2;
import f6.u30;

public class b_2 {
    public final b3_2 mediaContent = new b3_2();

    public b_2() {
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
    public b3_2 f() {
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

    /** OnNativeAdLoadedListener. */
    public interface c_2 {
        void a(b_2 ad);
    }
}
