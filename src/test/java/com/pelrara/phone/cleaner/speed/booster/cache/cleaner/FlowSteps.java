/*
 * Every helper goes through Robolectric shadows, so each one must be called inside a Robolectric
 * test. The follow helper checks the next started intent and also uses it up, and install
 * registers the package only with the shadow package manager.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps the flow tests share: run the main looper, follow the screen started next, read a text, install an app. */
public final class FlowSteps {
    public static void idle(long ms) {
        // Moves the main looper's clock ahead by ms and runs every task that falls due in that
        // span, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so each call moves on to the next
        // started screen. If nothing was started, the result is null and the next line fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The screen is built from the very intent that started it, so its extras arrive, and
        // setup takes it through creation to resume.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** An installed app with a label, an icon and an APK path, as a real one has. */
    public static void install(String packageName, String label, int flags) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // A plausible APK path, as a real install has.
        info.applicationInfo.publicSourceDir = "/data/app/" + packageName + "/base.apk";
        info.applicationInfo.flags = flags;
        shadowOf(pm).installPackage(info);
        shadowOf(pm).setApplicationIcon(packageName, new ColorDrawable(Color.BLUE));
    }
}
