/*
 * Turns horizontal swipes on ListView rows into dismissals. ACTION_DOWN finds the touched row.
 * ACTION_MOVE decides whether the gesture is a horizontal swipe and, if so, drags and fades that
 * row. ACTION_UP decides by distance or fling speed whether to dismiss. A dismissed row slides
 * off, then its height collapses through a ValueAnimator driven by HeightAnimationListener, and
 * DismissAnimationListener then removes the items. The pendingDismissals and pendingAnimations
 * fields are shared with that listener, which handles a whole batch once the count returns to
 * zero.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.NotificationSide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Objects;

import app.listeners.HeightAnimationListener;

public final class ScrollTracker implements View.OnTouchListener {
    public float initialX;
    public float initialY;
    /**
     * Starts at 1 so the first touch reads the list width. Before layout getWidth gives 0, which
     * stays under 2 and is read again on the next touch.
     */
    public int viewWidth = 1;
    /**
     * Raw list of PendingDismissal entries, shared with DismissAnimationListener, which sorts,
     * processes and clears it once pendingAnimations drops to 0.
     */
    public ArrayList pendingDismissals = new ArrayList();
    public long animationDuration;
    public DismissCallbacks callbacks;
    public View downView;
    public int downPosition;
    public VelocityTracker velocityTracker;
    public int touchSlop;
    public int minFlingVelocity;
    public int maxFlingVelocity;
    /**
     * Set to plus or minus touchSlop when swiping starts and subtracted from the drag, so the row
     * moves from 0 instead of jumping by the slop.
     */
    public int dismissOffset;
    public boolean swiping;
    /**
     * While true, a new gesture is refused at ACTION_DOWN and moves are not tracked.
     */
    public boolean paused;
    public ListView listView;
    /**
     * Number of collapse animations started but not yet ended: incremented in ACTION_UP and
     * decremented by DismissAnimationListener.
     */
    public int pendingAnimations = 0;

    public interface DismissCallbacks {
    }

    public final class PendingDismissal implements Comparable {
        public View view;
        public int position;

        public PendingDismissal(int i, View view) {
            this.position = i;
            this.view = view;
        }

        // Sorts by descending position
        @Override
        public int compareTo(Object o) {
            // Example: this at position 3 and the other at 7 gives 7 - 3 = 4, so 3 sorts after 7.
            return ((PendingDismissal) o).position - this.position;
        }
    }

    public ScrollTracker(ListView listView, DismissCallbacks callbacks) {
        ViewConfiguration vc = ViewConfiguration.get(listView.getContext());
        this.touchSlop = vc.getScaledTouchSlop();
        // The fling threshold is 16 times the platform minimum, in pixels per second like the
        // velocities read in ACTION_UP.
        this.minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        this.maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        this.animationDuration = listView.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        this.listView = listView;
        this.callbacks = callbacks;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (this.viewWidth < 2) {
            this.viewWidth = this.listView.getWidth();
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                if (this.paused) {
                    return false;
                }

                // Find the child view that was touched
                Rect rect = new Rect();
                int childCount = this.listView.getChildCount();
                int[] listViewCoordinates = new int[2];
                this.listView.getLocationOnScreen(listViewCoordinates);
                // Raw screen coordinates minus the list's screen origin give coordinates relative
                // to the list, the same space as the children's hit rectangles.
                int x = (int) event.getRawX() - listViewCoordinates[0];
                int y = (int) event.getRawY() - listViewCoordinates[1];
                View child;
                for (int i = 0; i < childCount; i++) {
                    child = this.listView.getChildAt(i);
                    child.getHitRect(rect);
                    if (rect.contains(x, y)) {
                        this.downView = child;
                        break;
                    }
                }

                // When downView is null, no VelocityTracker is obtained, so later MOVE, UP and
                // CANCEL events stop at their null checks.
                if (this.downView != null) {
                    this.initialX = event.getRawX();
                    this.initialY = event.getRawY();
                    this.downPosition = this.listView.getPositionForView(this.downView);
                    Objects.requireNonNull(this.callbacks);

                    this.velocityTracker = VelocityTracker.obtain();
                    this.velocityTracker.addMovement(event);
                }
                // Returns false so the ListView still gets the down event for its own scrolling
                // and clicks.
                return false;
            }
            case MotionEvent.ACTION_UP: {
                if (this.velocityTracker == null) {
                    break;
                }

                float deltaX = event.getRawX() - this.initialX;
                this.velocityTracker.addMovement(event);
                // A unit of 1000 gives velocities in pixels per second.
                this.velocityTracker.computeCurrentVelocity(1000);
                float velocityX = this.velocityTracker.getXVelocity();
                float absVelocityX = Math.abs(velocityX);
                float absVelocityY = Math.abs(this.velocityTracker.getYVelocity());
                boolean dismiss = false;
                boolean dismissRight = false;
                // Distance rule: with viewWidth 1080, the integer half is 540, so the drag must
                // cover more than 540 pixels.
                if (Math.abs(deltaX) > this.viewWidth / 2 && this.swiping) {
                    dismiss = true;
                    dismissRight = deltaX > 0;
                } else if (this.minFlingVelocity <= absVelocityX && absVelocityX <= this.maxFlingVelocity
                        && absVelocityY < absVelocityX && this.swiping) {

                    // Only dismiss when the fling goes the same way as the swipe
                    dismiss = (velocityX < 0) == (deltaX < 0);
                    dismissRight = this.velocityTracker.getXVelocity() > 0;
                }
                if (dismiss && this.downPosition != ListView.INVALID_POSITION) {
                    // The fields are reset right after this branch, so the slide-out listener
                    // works from final copies of the row and its position.
                    final View downView = this.downView;
                    final int downPosition1 = this.downPosition;
                    // Counted before the slide-out starts, so a collapse that ends in the meantime
                    // cannot see 0 and flush the batch early.
                    ++this.pendingAnimations;

                    this.downView.animate().translationX(dismissRight ? this.viewWidth : -this.viewWidth).alpha(0)
                            .setDuration(this.animationDuration).setListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            View downView2 = downView;
                            int downPosition2 = downPosition1;

                            final ViewGroup.LayoutParams lp = downView2.getLayoutParams();
                            final int originalHeight = downView2.getHeight();

                            // Collapse the dismissed row before removing it
                            ValueAnimator animator = ValueAnimator.ofInt(originalHeight, 1).setDuration(ScrollTracker.this.animationDuration);

                            // Height goes from its measured value down to 1 pixel;
                            // HeightAnimationListener applies each step to lp and the view, and
                            // DismissAnimationListener runs when the animator ends.
                            animator.addListener(new DismissAnimationListener(ScrollTracker.this, originalHeight));
                            animator.addUpdateListener(new HeightAnimationListener(lp, downView2));
                            // The entry is added before start(), so it is already in the list when
                            // this animator's end handler reads it.
                            ScrollTracker.this.pendingDismissals.add(new PendingDismissal(downPosition2, downView2));

                            animator.start();
                        }
                    });
                }
                else {
                    // Not dismissed: the row slides back to 0 at full opacity; clearing the
                    // listener keeps an earlier dismissal listener on this view from firing.
                    this.downView.animate().translationX(0).alpha(1).setDuration(this.animationDuration).setListener(null);
                }
                this.velocityTracker.recycle();
                this.velocityTracker = null;
                this.initialX = 0;
                this.initialY = 0;
                this.downView = null;
                this.downPosition = ListView.INVALID_POSITION;
                this.swiping = false;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                if (this.velocityTracker == null) {
                    break;
                }

                // Only a row that was actually dragged needs animating back.
                if (this.downView != null && this.swiping) {
                    this.downView.animate().translationX(0).alpha(1).setDuration(this.animationDuration).setListener(null);
                }
                this.velocityTracker.recycle();
                this.velocityTracker = null;
                this.initialX = 0;
                this.initialY = 0;
                this.downView = null;
                this.downPosition = ListView.INVALID_POSITION;
                this.swiping = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (this.velocityTracker == null || this.paused) {
                    break;
                }

                this.velocityTracker.addMovement(event);
                float deltaX = event.getRawX() - this.initialX;
                float deltaY = event.getRawY() - this.initialY;
                // A swipe starts only when horizontal travel passes the touch slop and vertical
                // travel is under half of it; for example, with slop 24 and deltaX 60, |deltaY|
                // must be under 30.
                if (Math.abs(deltaX) > this.touchSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    this.swiping = true;
                    this.dismissOffset = (deltaX > 0 ? this.touchSlop : -this.touchSlop);
                    // Stops parent views from intercepting the rest of the gesture while the row
                    // is dragged.
                    this.listView.requestDisallowInterceptTouchEvent(true);

                    // Cancel the list's own touch handling once a swipe starts
                    MotionEvent cancelEvent = MotionEvent.obtain(event);

                    int pointerIndex = event.getActionIndex();
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
                            (pointerIndex << MotionEvent.ACTION_POINTER_INDEX_SHIFT));

                    // Sent straight to onTouchEvent, so the list drops its own press or scroll
                    // state while this listener keeps getting the moves.
                    this.listView.onTouchEvent(cancelEvent);

                    cancelEvent.recycle();
                }

                if (this.swiping) {
                    this.downView.setTranslationX(deltaX - this.dismissOffset);
                    // Opacity falls in a straight line and reaches 0 at half the width: with width
                    // 1000 and deltaX 250, alpha is 1 - 0.5 = 0.5.
                    this.downView.setAlpha(Math.max(0f, Math.min(1f,
                            1f - 2f * Math.abs(deltaX) / viewWidth)));
                    // Returning true consumes the move, so the list does not scroll during the
                    // drag.
                    return true;
                }
                break;
            }
        }
        return false;
    }
}
