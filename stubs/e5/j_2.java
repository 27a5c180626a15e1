// Stand-in for Google Mobile Ads' AdLoader.Builder internals: makes the loader builder.
package e5;

import android.content.Context;

import f6.d10;

public class j_2 {
    public j_2(n_2 client, Context context, String adUnitId, d10 adapterCreator) {
    }

    public g0_2 d(Context context, boolean unused) {
        return new g0_2();
    }
}
