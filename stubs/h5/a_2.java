// Stand-in for Google Mobile Ads' InterstitialAd (obfuscated h5.a_2): loads a blank ad later; show reports shown then dismissed.
package h5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.c_2;

import x4.e_2;

public class a_2 {
    public c_2 fullScreenCallback;

    public a_2() {
    }

    /** load: reports a loaded blank ad on the main looper, never inline. No network. */
    public static void b(Context context, String adUnitId, e_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.f(new a_2()));
    }

    /** setFullScreenContentCallback. */
    public void c(c_2 callback) {
        this.fullScreenCallback = callback;
    }

    /** show: the callback hears "shown" then "dismissed", so what follows the ad runs. */
    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fullScreenCallback != null) {
                fullScreenCallback.i();
                fullScreenCallback.f();
            }
        });
    }
}
