package androidx.core.app;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Stand-in for the compat library's permission request below API 23: the permissions are granted
 * or not at install, so their current state is reported to the activity.
 */
public final class PermissionsResultRunnable implements Runnable {
    public final String[] permissions;
    public final Activity activity;
    public final int requestCode;
    public final int id;

    public PermissionsResultRunnable(String[] permissions, Activity activity, int requestCode, int id) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
        this.id = id;
    }

    @Override
    public void run() {
        int[] grantResults = new int[permissions.length];
        PackageManager packageManager = activity.getPackageManager();
        String packageName = activity.getPackageName();
        for (int i = 0; i < permissions.length; i++) {
            grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
        }
        ((ActivityCompat.OnRequestPermissionsResultCallback) activity).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
