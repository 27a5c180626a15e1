// Stand-in for the nabinbhandari permissions library's Permissions.check: checks, asks nothing.
package com.nabinbhandari.android.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class Permissions {
    /** The callers' call names no permission; all of them are storage scans, so these are the ones checked. */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Calls the handler's granted method when every permission is held, else its denied method with the rest. */
    public static void check(Context context, PermissionHandler handler) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            handler.onGranted();
        } else {
            // The library would ask the user first; here denial is reported at once.
            handler.onDenied(context, denied);
        }
    }
}
