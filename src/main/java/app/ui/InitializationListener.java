/*
 * Logs the end of ads initialisation, naming the caller by source; any source other than 0 is
 * reported as the main screen.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;

/** The ads initialisation callback: 0 for the application, 1 for the main screen. */
public final class InitializationListener implements MobileAds.OnInitializationCompleteListener {
    public final int source;

    public InitializationListener(int source) {
        this.source = source;
    }

    @Override
    public void onInitializationComplete() {
        Log.d("Ads", "Ads initialised for " + (source == 0 ? "the application" : "the main screen"));
    }
}
