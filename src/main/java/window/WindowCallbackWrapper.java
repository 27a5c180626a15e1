/*
 * Wraps a window callback and forwards every call to it unchanged, returning whatever it returns.
 * Subclasses may override only the non-final methods: key and key shortcut dispatch, panel menu
 * creation, preparation, opening and closing, both action mode start requests, and keyboard
 * shortcuts. Touch, trackball, generic motion, accessibility, focus, attach, content and action
 * mode lifecycle calls stay final. The search-event request, the typed action mode request,
 * pointer capture and keyboard shortcut calls pass through small static helper classes that call
 * the same method on the given callback.
 */
package window;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

/**
 * {@link Window.Callback} implementation which delegates
 * all method calls to the wrapped instance.
 * Subclasses can override the non-final method calls
 * they are specifically interested in.
 */
public class WindowCallbackWrapper implements Window.Callback {
    /**
     * Non-null and final after construction, so every forwarding method can call it without a
     * check.
     */
    public final Window.Callback callback;

    /**
     * Creates {@link WindowCallbackWrapper} instance delegating calls to the given one.
     */
    public WindowCallbackWrapper(final Window.Callback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("Window callback may not be null");
        }
        this.callback = callback;
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        // The wrapped callback's answer is returned as is, so its true marks the key event as
        // consumed.
        return callback.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(final KeyEvent event) {
        return callback.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(final MotionEvent event) {
        return callback.dispatchTouchEvent(event);
    }

    @Override
    public final boolean dispatchTrackballEvent(final MotionEvent event) {
        return callback.dispatchTrackballEvent(event);
    }

    @Override
    public final boolean dispatchGenericMotionEvent(final MotionEvent event) {
        return callback.dispatchGenericMotionEvent(event);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(final AccessibilityEvent event) {
        return callback.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public boolean onCreatePanelMenu(final int featureId, final Menu menu) {
        // Whether the panel menu gets created is decided by the wrapped callback's result.
        return callback.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public View onCreatePanelView(final int featureId) {
        // A null view from the wrapped callback is passed back unchanged.
        return callback.onCreatePanelView(featureId);
    }

    @Override
    public boolean onPreparePanel(final int featureId, final View view, final Menu menu) {
        // The returned value decides whether the panel is shown, so an override that returns false
        // hides it.
        return callback.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(final int featureId, final Menu menu) {
        return callback.onMenuOpened(featureId, menu);
    }

    @Override
    public final boolean onMenuItemSelected(final int featureId, final MenuItem item) {
        return callback.onMenuItemSelected(featureId, item);
    }

    @Override
    public final void onWindowAttributesChanged(final WindowManager.LayoutParams attrs) {
        callback.onWindowAttributesChanged(attrs);
    }

    @Override
    public final void onContentChanged() {
        callback.onContentChanged();
    }

    @Override
    public final void onWindowFocusChanged(final boolean hasFocus) {
        callback.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final void onAttachedToWindow() {
        callback.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        callback.onDetachedFromWindow();
    }

    @Override
    public void onPanelClosed(final int featureId, final Menu menu) {
        // Not final, so subclasses can react to a panel closing; an override that skips the super
        // call keeps the wrapped callback from hearing of it.
        callback.onPanelClosed(featureId, menu);
    }

    @Override
    public final boolean onSearchRequested() {
        // Final, so the plain search request always reaches the wrapped callback.
        return callback.onSearchRequested();
    }

    @Override
    public final boolean onSearchRequested(final SearchEvent searchEvent) {
        // Goes through SearchActionHelper, which just calls onSearchRequested with the event on
        // the wrapped callback.
        return SearchActionHelper.invokeOnSearchRequested(callback, searchEvent);
    }

    @Override
    public ActionMode onWindowStartingActionMode(final ActionMode.Callback callback) {
        // The parameter shares its name with the field, so this selects the wrapped window
        // callback as the receiver.
        return this.callback.onWindowStartingActionMode(callback);
    }

    @Override
    public ActionMode onWindowStartingActionMode(final ActionMode.Callback callback, final int type) {
        // Passes the wrapped window callback first, then the action mode callback and the type
        // unchanged.
        return SearchActionHelper.invokeOnWindowStartingActionMode(this.callback, callback, type);
    }

    @Override
    public final void onActionModeStarted(final ActionMode mode) {
        callback.onActionModeStarted(mode);
    }

    @Override
    public final void onActionModeFinished(final ActionMode mode) {
        callback.onActionModeFinished(mode);
    }

    /*
     * Forwards search and action mode calls to the given callback.
     */
    public static final class SearchActionHelper {
        /**
         * callback receives the call; subject is the action mode callback handed through to it.
         */
        public static android.view.ActionMode invokeOnWindowStartingActionMode(final Window.Callback callback, final android.view.ActionMode.Callback subject, final int type) {
            return callback.onWindowStartingActionMode(subject, type);
        }

        /**
         * Returns the callback's own answer to the search event.
         */
        public static boolean invokeOnSearchRequested(final Window.Callback callback, final SearchEvent subject) {
            return callback.onSearchRequested(subject);
        }
    }

    /*
     * Forwards pointer capture changes to the given callback.
     */
    public static final class PointerCaptureHelper {
        /**
         * Has no return value; only the capture state is passed on.
         */
        public static void invokePointerCaptureChanged(final Window.Callback callback, final boolean hasCapture) {
            callback.onPointerCaptureChanged(hasCapture);
        }
    }

    /*
     * Forwards keyboard shortcut requests to the given callback.
     */
    public static final class ShortcutsHelper {
        /**
         * subject is the window callback that receives the call, and data is the list it fills
         * with shortcut groups for the given device.
         */
        public static void invokeProvideKeyboardShortcuts(final Window.Callback subject, final List<KeyboardShortcutGroup> data, final Menu menu, final int deviceId) {
            subject.onProvideKeyboardShortcuts(data, menu, deviceId);
        }
    }

    @Override
    public final void onPointerCaptureChanged(final boolean hasCapture) {
        // Final, so pointer capture changes always reach the wrapped callback through the helper.
        PointerCaptureHelper.invokePointerCaptureChanged(callback, hasCapture);
    }

    @Override
    public void onProvideKeyboardShortcuts(final List<KeyboardShortcutGroup> data, final Menu menu, final int deviceId) {
        // Not final, unlike most forwarders here, so a subclass may replace it; the default passes
        // the list, menu and device id to the wrapped callback.
        ShortcutsHelper.invokeProvideKeyboardShortcuts(callback, data, menu, deviceId);
    }
}
