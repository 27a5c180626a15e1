// Stand-in for Google Mobile Ads' AdLoader: a load reports a blank native ad, then "loaded", later.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import e5.e3_2;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    public final e3_2 handle;

    public AdLoader(Context context, e3_2 handle) {
        this.handle = handle;
    }

    /** Posted on the main looper, never inline. No network. */
    public void loadAd(AdRequest request) {
        // Always succeeds, unlike the real loader, which can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (handle.nativeListener != null) {
                handle.nativeListener.listener.a(new NativeAd());
            }
            if (handle.adListener != null) {
                handle.adListener.listener.onAdLoaded();
            }
        });
    }
}
