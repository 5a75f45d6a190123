/*
 * Receives the camera's autofocus result and only logs whether focusing succeeded; it keeps the
 * holder but never uses it.
 */
package app.camera;

import android.hardware.Camera;
import android.util.Log;

/** The autofocus callback of the camera holder's one-finger focus. */
public final class FocusCallback implements Camera.AutoFocusCallback {
    public final CameraHolder holder;

    public FocusCallback(CameraHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        Log.d("Camera", success ? "Focused." : "Focus failed.");
    }
}
