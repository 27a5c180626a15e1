package app.scan;

import android.graphics.drawable.Drawable;

/**
 * The app the scan is at: its label and icon, shown on the scan screen.
 */
public final class ProgressItem {
    /**
     * Both fields are final, but the Drawable is held as given, so changes to it show here.
     */
    public final String label;
    public final Drawable icon;

    public ProgressItem(String label, Drawable icon) {
        this.label = label;
        this.icon = icon;
    }
}
