/*
 * Groups one cache-list row's views, found elsewhere and passed in: the row roots, the app icon
 * and name, the cache size text and a checkbox.
 */
package databinding;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of item_cache_clean_app, found by CleanAppAdapter.
 */
public final class AppCacheItemBinding {
    public final FrameLayout root;
    public final TextView cacheSize;
    public final FrameLayout frmLayout;
    public final ImageView packageIcon;
    /**
     * Typed as a CheckBox, so it carries both a text and a checked state.
     */
    public final CheckBox packageLabel;
    public final TextView packageName;

    public AppCacheItemBinding(FrameLayout root, TextView cacheSize, FrameLayout frmLayout, ImageView packageIcon,
                               CheckBox packageLabel, TextView packageName) {
        this.root = root;
        this.cacheSize = cacheSize;
        this.frmLayout = frmLayout;
        this.packageIcon = packageIcon;
        this.packageLabel = packageLabel;
        this.packageName = packageName;
    }
}
