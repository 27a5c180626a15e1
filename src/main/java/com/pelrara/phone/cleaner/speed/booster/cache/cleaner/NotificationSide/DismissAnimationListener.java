/*
 * Finishes a batch of swipe dismissals started by ScrollTracker. Each row's collapse animation
 * ends here, and only the last one in a batch removes the rows from the notification adapter and
 * from the saved notices preferences. The tracker's pendingAnimations counter and
 * pendingDismissals list are shared state: ScrollTracker increments the counter and adds an entry
 * before it starts each collapse. After the removal, each reused row view gets its look and height
 * back, and a cancel touch event clears the list's gesture state.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class DismissAnimationListener extends AnimatorListenerAdapter {

    public final ScrollTracker scrollTracker;
    /**
     * Row height measured before the collapse began, which is put back on each reused view once
     * its item has been removed.
     */
    public final int height;

    public DismissAnimationListener(ScrollTracker scrollTracker, int height) {
        this.scrollTracker = scrollTracker;
        this.height = height;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ScrollTracker tracker = scrollTracker;

        --tracker.pendingAnimations;
        // Rows dismissed in quick succession wait here until every collapse has ended, so the
        // adapter changes once per batch and not in the middle of an animation.
        if (tracker.pendingAnimations == 0) {
            // PendingDismissal sorts by descending position, so removing position 5 before
            // position 2 leaves index 2 still pointing at the right item.
            Collections.sort(tracker.pendingDismissals);

            int[] list = new int[tracker.pendingDismissals.size()];

            // Copies the positions in their sorted order, highest first; the loop running
            // backwards does not change that order.
            for (int i = list.length - 1; i >= 0; --i) {
                list[i] = ((ScrollTracker.PendingDismissal) tracker.pendingDismissals.get(i)).position;
            }

            // Calling callback
            NotificationLoadHolder adapterUtil = (NotificationLoadHolder) tracker.callbacks;
            // callbacks must be a NotificationLoadHolder, or the cast above throws.
            Objects.requireNonNull(adapterUtil);
            for (int i = 0; i < list.length; ++i) {
                int position = list[i];
                try {
                    // With one item or none left, the whole list is reloaded through
                    // NotificationList instead of removing by index.
                    if (adapterUtil.task.notificationList.adapter.items.size() <= 1) {
                        NotificationList.refreshList(adapterUtil.task.notificationList.adapter.notificationList);
                    } else {
                        // The item's id is read before the removal because it is the preference
                        // key to delete.
                        String key = adapterUtil.task.notificationList.adapter.items.get(position).id;
                        adapterUtil.task.notificationList.adapter.items.remove(position);
                        adapterUtil.task.notificationList.adapter.notifyDataSetChanged();
                        adapterUtil.task.notificationList.adapter.notificationList.appNoticesPrefs =
                                adapterUtil.task.notificationList.adapter.notificationList
                                        .getSharedPreferences(adapterUtil.task.notificationList.adapter.notificationList.getString(R.string.APPS_NOTICES_CL), android.content.Context.MODE_PRIVATE);

                        SharedPreferences.Editor edit
                                = adapterUtil.task.notificationList.adapter.notificationList.appNoticesPrefs.edit();
                        // Only an existing key is removed; apply() writes the change
                        // asynchronously.
                        if (adapterUtil.task.notificationList.adapter.notificationList.
                                appNoticesPrefs.contains(key)) {
                            edit.remove(key);
                        }
                        edit.apply();
                    }
                } catch (Exception e) {
                    // A failing removal, such as an index out of range, is printed, and the loop
                    // goes on with the next position.
                    e.printStackTrace();
                }

                adapterUtil.task.notificationList.adapter.notifyDataSetChanged();
            }

            tracker.downPosition = ListView.INVALID_POSITION;
            for (ScrollTracker.PendingDismissal pendingDismissal : (ArrayList<ScrollTracker.PendingDismissal>) tracker.pendingDismissals) {
                // Reset view presentation
                pendingDismissal.view.setAlpha(1f);
                pendingDismissal.view.setTranslationX(0);
                ViewGroup.LayoutParams lp = pendingDismissal.view.getLayoutParams();
                // The ListView reuses rows, so the collapsed height of 1, the fade and the
                // sideways shift must be undone, or later items shown in these views would stay
                // invisible.
                lp.height = this.height;
                pendingDismissal.view.setLayoutParams(lp);
            }

            // Send a cancel event
            long uptimeMillis = SystemClock.uptimeMillis();
            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0, 0, 0);
            tracker.listView.dispatchTouchEvent(cancelEvent);

            // The list is cleared last because the reset loop above still walks these entries.
            tracker.pendingDismissals.clear();
        }
    }
}
