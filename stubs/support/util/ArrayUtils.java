// Stand-in for androidx.viewbinding's ViewBindings.findChildViewById under a second name (support.util.ArrayUtils).
package support.util;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public class ArrayUtils {
    public static View findViewByIdRecursive(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
