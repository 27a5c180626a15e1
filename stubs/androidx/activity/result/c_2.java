// Stand-in for two outside types under one name: Google Mobile Ads' FullScreenContentCallback and the
// permissions library's PermissionHandler. Every member is a no-op.
package androidx.activity.result;

import android.content.Context;

import java.util.ArrayList;

public class c_2 {
    public c_2() {
    }

    // Full-screen ad callback.
    /** Clicked. */
    public void e() {
    }

    /** Dismissed. */
    public void f() {
    }

    /** Failed to show. */
    public void g() {
    }

    /** Impression. */
    public void h() {
    }

    /** Shown. */
    public void i() {
    }

    // Permission handler.
    /** Granted. */
    public void o() {
    }

    /** Denied. */
    public void j(Context context, ArrayList<String> deniedPermissions) {
    }

    /** Blocked. */
    public void k(Context context, ArrayList<String> blockedPermissions) {
    }
}
