// Stand-in for the nabinbhandari permissions library's PermissionHandler: the answer to a check, no-ops here.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {
    public PermissionHandler() {
    }

    public void onGranted() {
    }

    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }

    public void onBlocked(Context context, ArrayList<String> blockedPermissions) {
    }
}
