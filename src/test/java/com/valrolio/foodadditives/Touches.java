/*
 * Dispatches synthetic touches at point 1,1 of a view; tap() sends a press, then a release.
 */
package com.valrolio.foodadditives;

import android.view.MotionEvent;
import android.view.View;

/** A finger on a view, as the tests' user. */
final class Touches {
    static void press(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    static void tap(View view) {
        press(view, MotionEvent.ACTION_DOWN);
        press(view, MotionEvent.ACTION_UP);
    }
}
