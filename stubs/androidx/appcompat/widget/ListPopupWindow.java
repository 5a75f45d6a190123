/*
 * Unlike the library's ListPopupWindow, this has no show() and no adapter; tests show mPopup
 * directly.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

/** Stand-in for the compat library's ListPopupWindow, with the parts its touch handler uses. */
public class ListPopupWindow {
    public final PopupWindow mPopup;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Updates the showing popup to its current size. */
    public final Runnable mResizePopupRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPopup.isShowing()) {
                mPopup.update(mPopup.getWidth(), mPopup.getHeight());
            }
        }
    };

    public ListPopupWindow(Context context) {
        mPopup = new PopupWindow(context);
    }
}
