/*
 * Feeds list scroll state into a ScrollTracker: paused is true only while the user drags the list
 * with a finger, and false once the list flings or comes to rest.
 */
package app.listeners;

import android.widget.AbsListView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide.ScrollTracker;

public final class ScrollStateListener implements AbsListView.OnScrollListener {
    private final ScrollTracker listener;

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        listener.paused = (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
    }

    public ScrollStateListener(ScrollTracker listener) {
        this.listener = listener;
    }
}
