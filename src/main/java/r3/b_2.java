package r3;

import android.view.WindowManager;

/** What the camera holder needs of the activity that shows the preview. */
public interface b_2 {
    WindowManager getWindowManager();
}
