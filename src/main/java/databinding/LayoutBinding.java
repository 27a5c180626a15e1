package databinding;

import android.view.LayoutInflater;
import android.view.View;

/**
 * What the screens' view bindings share: the inflated layout's root and the lookup of its views.
 */
public class LayoutBinding {
    private final View root;

    protected LayoutBinding(LayoutInflater inflater, int layout) {
        // With no parent the root is detached and its layout_ params are dropped; the caller
        // attaches getRoot().
        this.root = inflater.inflate(layout, null, false);
    }

    public View getRoot() {
        return root;
    }

    protected final <T extends View> T view(int id) {
        return root.findViewById(id);
    }
}
