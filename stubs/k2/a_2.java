package k2;

import android.content.Context;

/** Stand-in for the ads SDK's initialisation: there is no ad network, so it is ready at once. */
public final class a_2 {
    public interface OnInitializationComplete {
        void onInitializationComplete();
    }

    public static void t(Context context, OnInitializationComplete listener) {
        listener.onInitializationComplete();
    }
}
