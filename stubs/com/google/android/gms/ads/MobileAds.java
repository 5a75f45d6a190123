package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ads SDK's initialisation: there is no ad network, so it is ready at once. */
public final class MobileAds {
    public interface OnInitializationCompleteListener {
        void onInitializationComplete();
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Unlike the SDK, this calls the listener synchronously and gives no status.
        listener.onInitializationComplete();
    }
}
