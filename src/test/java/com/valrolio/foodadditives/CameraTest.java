/*
 * Exercises the main screen's camera under Robolectric with shadow cameras. It covers the
 * permission request with code 100 and the restart after a grant, and the preview that
 * CameraHolder opens and releases with the surface. It then covers one-finger autofocus,
 * two-finger pinch zoom and the flash button. startWithCamera grants the permission first, then
 * fires surfaceCreated by hand on each registered surface callback, so the tests have an open
 * camera.
 */
package com.valrolio.foodadditives;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The camera of the main screen: permission, preview, focus, zoom and flash. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * The single permission that these tests both request and grant.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    private static FoodAdditives start() {
        return Robolectric.buildActivity(FoodAdditives.class).setup().get();
    }

    /** A start with the camera granted, once the preview surface exists. */
    private static FoodAdditives startWithCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        FoodAdditives activity = start();
        SurfaceHolder holder = activity.cameraSurface.getHolder();
        // After these calls the screen's cameraHolder has an open camera, which the tests below
        // rely on.
        for (SurfaceHolder.Callback callback : shadowOf(activity.cameraSurface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return activity;
    }

    /**
     * Builds a two-finger event with the first finger at the origin and the second at x = spacing,
     * so spacing is the distance between them.
     */
    private static MotionEvent pinch(int action, float spacing) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        properties[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[1].x = spacing;
        return MotionEvent.obtain(0, 0, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void withoutPermissionItAsksAndADenialChangesNothing() {
        FoodAdditives activity = start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(CAMERA, request.requestedPermissions);
        // A touch is consumed even when no camera is open.
        assertTrue(activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        shadowOf(activity).clearNextStartedActivities();
        // A denial neither finishes nor restarts the screen, and no holder exists afterwards.
        activity.onRequestPermissionsResult(100, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(activity.cameraHolder);
    }

    @Test
    public void aGrantRestartsTheScreenWhoseSurfaceRunsThePreview() {
        FoodAdditives activity = start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        activity.onRequestPermissionsResult(100, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED});
        // A grant finishes the screen and starts it again, so the new instance sets up the holder
        // with its surface.
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        FoodAdditives restarted = Robolectric.buildActivity(FoodAdditives.class, next).setup().get();
        assertSame(restarted.cameraSurface.getHolder(), restarted.cameraHolder.surfaceHolder);

        SurfaceHolder holder = restarted.cameraSurface.getHolder();
        restarted.cameraHolder.surfaceCreated(holder);
        Camera camera = restarted.cameraHolder.camera;
        assertTrue(shadowOf(camera).isPreviewing());
        // With display rotation 0 the holder computes (90 - 0 + 360) % 360 = 90.
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        restarted.cameraHolder.surfaceDestroyed(holder);
        assertTrue(shadowOf(camera).isReleased());
        // Destroying the surface stops, releases and forgets the camera.
        assertNull(restarted.cameraHolder.camera);
    }

    @Test
    public void oneFingerAutofocusesOnlyWhenTheCameraCan() {
        FoodAdditives activity = startWithCamera();
        Camera camera = activity.cameraHolder.camera;
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // A one-finger down requests autofocus when the plain autofocus mode is supported.
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());

        activity = startWithCamera();
        camera = activity.cameraHolder.camera;
        Camera.Parameters parameters = camera.getParameters();
        // Offering only fixed focus makes CameraFeatures.supportsAutoFocus false, so the touch
        // requests nothing.
        shadowOf(parameters).setSupportedFocusModes(Camera.Parameters.FOCUS_MODE_FIXED);
        camera.setParameters(parameters);
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(shadowOf(camera).hasRequestedAutoFocus());
    }

    @Test
    public void pinchZoomsStepByStepWithinTheCameraRange() {
        FoodAdditives activity = startWithCamera();
        Camera camera = activity.cameraHolder.camera;
        Camera.Parameters parameters = camera.getParameters();
        parameters.set("zoom-supported", "true");
        // A zoom range of 0 to 2 makes the clamping at both ends visible.
        parameters.set("max-zoom", "2");
        camera.setParameters(parameters);
        activity.onTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN, 100));
        activity.onTouchEvent(pinch(MotionEvent.ACTION_MOVE, 150));
        // Spreading the fingers from 100 to 150 zooms in one step, to 1.
        assertEquals(1, camera.getParameters().getZoom());
        activity.onTouchEvent(pinch(MotionEvent.ACTION_MOVE, 200));
        activity.onTouchEvent(pinch(MotionEvent.ACTION_MOVE, 250));
        // Two further spreads give 2, not 3, because zoom() does not step past getMaxZoom.
        assertEquals(2, camera.getParameters().getZoom());
        for (int i = 0; i < 3; i++) {
            activity.onTouchEvent(pinch(MotionEvent.ACTION_MOVE, 50));
        }
        // Three inward moves bring the zoom back to 0, the floor below which zoom() never goes.
        assertEquals(0, camera.getParameters().getZoom());
    }

    @Test
    public void flashButtonTurnsTheTorchOnThenOff() {
        FoodAdditives activity = startWithCamera();
        Camera camera = activity.cameraHolder.camera;
        activity.flashButton.performClick();
        // The first click turns the torch on, and the second turns it off again.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        activity.flashButton.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
    }
}
