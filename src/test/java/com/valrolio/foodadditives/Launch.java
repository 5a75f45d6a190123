/*
 * Walks the launch path a user sees and prints it. The launcher activity is found from the
 * package's launch intent and given six seconds of main-looper time to start the next screen. If
 * that screen asked for a permission, the camera is granted and the restarted screen is taken. The
 * surface callbacks a display would fire are then sent by hand. Finally it prints the visible
 * texts of the screen and of its own dialogs, and saves the drawn window as a PNG under target.
 */
package com.valrolio.foodadditives;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a device would, with Robolectric as the host: the launcher activity, its
 * splash time, then the screen it opens. Run it with `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = open(intent);
        System.out.println("Launcher: " + activity.getClass().getSimpleName());
        // Six seconds must cover any delayed start the launcher posts; getNextStartedActivity then
        // returns the intent it started, or null if none was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        activity = open(shadowOf(activity).getNextStartedActivity());
        // Null when the screen requested no permission, which skips the grant branch.
        String[] asked = shadowOf(activity).getLastRequestedPermission() == null ? null
                : shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        if (asked != null) {
            // The user grants the camera, and the app restarts its screen.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
            // Robolectric records a permission request but never answers it, so the result is
            // delivered here by hand, after the grant is made in the shadow application.
            activity.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_GRANTED});
            activity = open(shadowOf(activity).getNextStartedActivity());
        }
        SurfaceView surface = activity.findViewById(R.id.surfview);
        SurfaceHolder holder = surface.getHolder();
        // Robolectric's holder never creates a surface, so each registered callback is told by
        // hand that it was created, as a display would do.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only showing dialogs owned by this activity are printed; dismissed dialogs and those
            // of the launcher are skipped.
            if (dialog.isShowing() && dialog.getOwnerActivity() == activity) {
                System.out.println("Dialog over it:");
                print(dialog.getWindow().getDecorView());
            }
        }
        View decor = activity.getWindow().getDecorView();
        // Native graphics mode draws real pixels; a decor of zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }

    /**
     * Starts whatever activity class the intent names, passing the intent on through setup so the
     * activity sees its extras; a null intent or one with no component throws
     * NullPointerException.
     */
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        // isShown is false if this view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
