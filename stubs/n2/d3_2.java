package n2;

import android.util.Log;

/** Stand-in for the ads SDK's error log. */
public final class d3_2 {
    public static void g(Exception e) {
        Log.w("Ads", "Ad service call failed.", e);
    }
}
