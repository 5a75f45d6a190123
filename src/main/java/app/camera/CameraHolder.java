/*
 * Ties the camera's life to the preview surface's callbacks. surfaceCreated opens the default
 * camera, turns its preview to match the display rotation read through the host, and starts it.
 * surfaceDestroyed stops and releases it and clears the field, so camera is non-null only between
 * the two. zoom works on the open camera and must be called while one is.
 */
package app.camera;

import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Holds the camera for the preview surface: opens it when the surface is created and releases it
 * when the surface goes. One instance is shared, in the static instance.
 */
public final class CameraHolder implements SurfaceHolder.Callback {
    public static CameraHolder instance;

    public Camera camera;
    public SurfaceHolder surfaceHolder;
    public PreviewHost host;

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            // The back camera's sensor lies at 90 degrees to the display's natural orientation.
            int rotation = host.getWindowManager().getDefaultDisplay().getRotation();
            // Rotation 0 gives 90, rotation 1 gives 0, and rotation 3 gives (90 - 270 + 360) % 360
            // = 180; adding 360 keeps the value non-negative before the modulo.
            camera.setDisplayOrientation((90 - rotation * 90 + 360) % 360);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e("Camera", "The preview could not start.", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Moves the zoom one step in or out, within the camera's range. */
    public void zoom(boolean zoomIn) {
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        int zoom = parameters.getZoom();
        // At max zoom a zoom-in leaves the value as it is, and at 0 so does a zoom-out; the
        // unchanged value is still written back.
        if (zoomIn && zoom < parameters.getMaxZoom()) {
            zoom++;
        } else if (!zoomIn && zoom > 0) {
            zoom--;
        }
        parameters.setZoom(zoom);
        camera.setParameters(parameters);
    }
}
