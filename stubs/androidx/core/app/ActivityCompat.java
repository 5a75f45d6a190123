/*
 * Unlike the library, this calls the platform request on every API level, with no fallback below
 * 23.
 */
package androidx.core.app;

import android.app.Activity;

/** Stand-in for the compat library's permission request (API 23 and up) and its result callback. */
public final class ActivityCompat {
    public interface OnRequestPermissionsResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
