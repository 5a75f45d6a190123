/*
 * Lets the camera holder read the display rotation without depending on a concrete activity.
 */
package app.camera;

import android.view.WindowManager;

/** What the camera holder needs of the activity that shows the preview. */
public interface PreviewHost {
    WindowManager getWindowManager();
}
