package r3;

import android.hardware.Camera;
import android.util.Log;

/** The autofocus callback of the camera holder's one-finger focus. */
public final class a_2 implements Camera.AutoFocusCallback {
    public final c_2 holder;

    public a_2(c_2 holder) {
        this.holder = holder;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        Log.d("Camera", success ? "Focused." : "Focus failed.");
    }
}
