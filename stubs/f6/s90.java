// Stand-in for Google Mobile Ads' logger.
package f6;

import android.util.Log;

public class s90 {
    private static final String TAG = "Ads";

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
