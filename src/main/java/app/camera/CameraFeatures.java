/*
 * Answers from the camera's reported focus modes whether plain autofocus is offered, so callers
 * can skip autofocus requests otherwise.
 */
package app.camera;

import android.hardware.Camera;

import java.util.List;

public final class CameraFeatures {
    /** Whether the camera can autofocus. */
    public static boolean supportsAutoFocus(Camera.Parameters parameters) {
        List<String> modes = parameters.getSupportedFocusModes();
        return modes.contains(Camera.Parameters.FOCUS_MODE_AUTO);
    }
}
