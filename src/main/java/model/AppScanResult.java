package model;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * One app as the model scan filed it: its names and APK, its icon, the status text (malware, risky,
 * safe or unknown), the model's score and the permissions its manifest asks for.
 */
public class AppScanResult {
    // orders each status group by app name
    public static final Comparator<AppScanResult> COMPARATOR = (a, b) -> a.appName.compareToIgnoreCase(b.appName);

    /**
     * appName must not be null: COMPARATOR calls compareToIgnoreCase on it.
     */
    public final String appName;
    public final String packageName;
    public final String apkPath;
    public Drawable icon;
    public String status;
    public float prediction;
    public ArrayList<String> permissionList;
    // no scan computes it; the detail screen is handed it as it is
    public String sha256Hash;

    // systemFlag: the app's FLAG_SYSTEM bit; the scan skips system apps before it files them
    public AppScanResult(String appName, String packageName, String apkPath, int systemFlag) {
        // systemFlag is not stored. icon, status and permissionList start null and prediction 0
        // until the scan fills them.
        this.appName = appName;
        this.packageName = packageName;
        this.apkPath = apkPath;
    }
}
