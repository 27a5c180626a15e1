// Stand-in for Google Mobile Ads' AdView under its readable name: the same blank banner as x4.g_2.
package x4;

import android.content.Context;

public class AdView extends g_2 {
    public AdView(Context context) {
        super(context);
    }
}
