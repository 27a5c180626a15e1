// Stand-in for Google Mobile Ads' AdLoader under its readable name: the same loader as x4.d_2.
package x4;

import android.content.Context;

import e5.e3_2;

public class AdLoader extends d_2 {
    public AdLoader(Context context, e3_2 handle) {
        super(context, handle);
    }

    public void loadAd(AdRequest request) {
        a(request);
    }
}
