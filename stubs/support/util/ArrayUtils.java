// Stand-in for androidx.viewbinding's ViewBindings.findChildViewById under a second name (support.util.ArrayUtils).
package support.util;

import android.view.View;

public class ArrayUtils {
    public static View findViewByIdRecursive(View rootView, int id) {
        return d.b_2.f(rootView, id);
    }
}
