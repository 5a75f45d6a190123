/*
 * Checks TouchActionListener built with a ListPopupWindow. A press posts the popup's resize
 * runnable only while the popup is showing and only inside its 100 by 100 area. The posted
 * runnable is still pending after 249 ms, and a release removes it. Pending work is read from the
 * handler of the stub popup.
 */
package com.valrolio.foodadditives;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.ui.TouchActionListener;

/** TouchActionListener's popup mode. */
@RunWith(RobolectricTestRunner.class)
public class PopupTouchTest {

    @Test
    public void aPressInsideAShowingPopupPostsItsResizeAndAReleaseRemovesIt() {
        Abb abb = Robolectric.buildActivity(Abb.class).setup().get();
        View window = abb.getWindow().getDecorView();
        ListPopupWindow popup = new ListPopupWindow(abb);
        popup.mPopup.setWidth(100);
        popup.mPopup.setHeight(100);
        popup.mPopup.setContentView(new View(abb));
        TouchActionListener listener = new TouchActionListener(6, popup);

        listener.onTouch(window, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertFalse("hidden popup", popup.mHandler.hasCallbacks(popup.mResizePopupRunnable));
        popup.mPopup.showAtLocation(window, Gravity.NO_GRAVITY, 0, 0);
        // The popup sits at 0,0 with width 100, covering x 0 to 99, so x 100 lies just outside it.
        listener.onTouch(window, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        assertFalse("press outside", popup.mHandler.hasCallbacks(popup.mResizePopupRunnable));

        // x 99 is the last column inside; the listener returns false here, so the press is not
        // consumed.
        assertFalse(listener.onTouch(window, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 99, 10, 0)));
        // 249 ms is one less than the 250 ms delay this test expects, so the resize must still be
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(249));
        assertTrue("pending for 250 ms", popup.mHandler.hasCallbacks(popup.mResizePopupRunnable));
        listener.onTouch(window, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 99, 10, 0));
        assertFalse(popup.mHandler.hasCallbacks(popup.mResizePopupRunnable));
    }
}
