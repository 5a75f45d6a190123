package u3;

import android.hardware.Camera;

import java.util.List;

public final class f_2 {
    /** Whether the camera can autofocus. */
    public static boolean z(Camera.Parameters parameters) {
        List<String> modes = parameters.getSupportedFocusModes();
        return modes.contains(Camera.Parameters.FOCUS_MODE_AUTO);
    }
}
