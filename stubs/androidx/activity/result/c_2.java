// Stand-in for three outside types under one name: Google Mobile Ads' FullScreenContentCallback, the
// permissions library's PermissionHandler and Firebase Performance's config flag. Every member is a no-op.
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

    // Performance config flag.
    public String a() {
        return null;
    }

    public String b() {
        return null;
    }

    public String d() {
        return null;
    }
}
