package app.listeners;

import android.graphics.drawable.Drawable;

/**
 * Class used as a POJO for the actual RecyclerView, contains App Info
 */
public final class AppInfo {

    /**
     * The name and package default to an empty string; status has no default and stays null until
     * set.
     */
    public String name = "";
    public String status;
    public String packageName = "";
    public Drawable appIcon = null;

    public AppInfo() {
    }
}
