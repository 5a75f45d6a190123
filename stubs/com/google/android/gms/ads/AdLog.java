package com.google.android.gms.ads;

import android.util.Log;

/** Stand-in for the ads SDK's error log. */
public final class AdLog {
    public static void logFailure(Exception e) {
        Log.w("Ads", "Ad service call failed.", e);
    }
}
