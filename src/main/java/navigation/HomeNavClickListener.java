package navigation;

import android.os.SystemClock;
import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.mainSide.JunkFilesSide.JunkCleanSpedActivity;

/**
 * Home on the junk quick result screen: closes it, ignoring taps within two seconds of the last
 * accepted one.
 */
public final class HomeNavClickListener implements View.OnClickListener {
    public final JunkCleanSpedActivity activity;

    /**
     * kind is not read.
     */
    public HomeNavClickListener(JunkCleanSpedActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // elapsedRealtime is not moved by clock changes. A gap of 2000 ms or more is accepted; a
        // tap at 1999 ms is ignored.
        if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 2000L) {
            activity.lastClickTime = SystemClock.elapsedRealtime();
            activity.finish();
        }
    }
}
