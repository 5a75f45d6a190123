package t;

import android.app.Activity;

/** Stand-in for the compat library's permission request (API 23 and up). */
public final class c_2 {
    public static void b(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
