/*
 * Handles clicks by mode. Only mode 3 does anything: it toggles the main screen's flashEnabled
 * flag and, when a camera is open, switches the torch to match.
 */
package app.ui;

import android.hardware.Camera;
import android.view.View;

import com.valrolio.foodadditives.FoodAdditives;

/** Click listener; mode 3 is the main screen's flash button. */
public final class ClickActionListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClickActionListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (mode == 3) {
            FoodAdditives activity = (FoodAdditives) target;
            activity.flashEnabled = !activity.flashEnabled;
            // With no camera open only the flag flips, and the torch is left alone.
            if (activity.cameraHolder != null && activity.cameraHolder.camera != null) {
                Camera camera = activity.cameraHolder.camera;
                Camera.Parameters parameters = camera.getParameters();
                // Torch mode keeps the light on continuously until it is set back to off.
                parameters.setFlashMode(activity.flashEnabled
                        ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            }
        }
    }
}
