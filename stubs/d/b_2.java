// Stand-in for androidx.viewbinding's ViewBindings (obfuscated d.b_2): findChildViewById.
package d;

import android.view.View;
import android.view.ViewGroup;

public class b_2 {
    /** The first view with that id below the given view (its children and their descendants), else null. */
    public static View f(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup root = (ViewGroup) rootView;
        for (int i = 0; i < root.getChildCount(); i++) {
            View view = root.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
