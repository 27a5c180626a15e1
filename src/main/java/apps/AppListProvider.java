/*
 * Filters the package manager's installed-application list in one pass on each call, with no
 * caching.
 */
package apps;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The installed apps that are neither system apps nor this app.
 */
public final class AppListProvider {
    public final Context context;

    public AppListProvider(Context context) {
        this.context = context;
    }

    public List<ApplicationInfo> getApps() {
        List<ApplicationInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            // An app whose flags carry FLAG_SYSTEM, including a preinstalled app that was updated,
            // is dropped, and so is this app's own package.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !info.packageName.equals(context.getPackageName())) {
                apps.add(info);
            }
        }
        return apps;
    }
}
