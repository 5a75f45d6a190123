package r3;

import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Holds the camera for the preview surface: opens it when the surface is created and releases it
 * when the surface goes. One instance is shared in d.
 */
public final class c_2 implements SurfaceHolder.Callback {
    public static c_2 d;

    public Camera a;
    public SurfaceHolder b;
    public b_2 c;

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            a = Camera.open();
            // The back camera's sensor lies at 90 degrees to the display's natural orientation.
            int rotation = c.getWindowManager().getDefaultDisplay().getRotation();
            a.setDisplayOrientation((90 - rotation * 90 + 360) % 360);
            a.setPreviewDisplay(holder);
            a.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e("Camera", "The preview could not start.", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (a != null) {
            a.stopPreview();
            a.release();
            a = null;
        }
    }

    /** Moves the zoom one step in or out, within the camera's range. */
    public void b(boolean zoomIn) {
        Camera.Parameters parameters = a.getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        int zoom = parameters.getZoom();
        if (zoomIn && zoom < parameters.getMaxZoom()) {
            zoom++;
        } else if (!zoomIn && zoom > 0) {
            zoom--;
        }
        parameters.setZoom(zoom);
        a.setParameters(parameters);
    }
}
