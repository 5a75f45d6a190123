/*
 * Holds at most one loaded app-open ad and the showingAd flag. When no ad is ready,
 * showAdIfAvailable completes the listener at once and starts a load. Otherwise it shows the ad
 * and completes the listener from the ad's dismiss or failure callback, which drops the spent ad
 * and loads the next.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AppOpenAd;

/**
 * Keeps one app-open ad loaded and shows it over an activity.
 */
public final class AdManager {

    /** Told when a show is over: the ad was dismissed, failed to show, or there was none. */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    public AppOpenAd appOpenAd;
    public boolean showingAd;

    public void loadAd(Context context) {
        AppOpenAd.load(context, ad -> appOpenAd = ad);
    }

    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        // A show already under way wins, and the new listener is never called.
        if (showingAd) {
            return;
        }
        if (appOpenAd == null) {
            listener.onShowAdComplete();
            loadAd(activity);
            return;
        }
        appOpenAd.setCallback(new AppOpenAd.Callback() {
            @Override
            public void onAdShowed() {
                Log.d("AdManager", "App-open ad shown.");
            }

            @Override
            public void onAdDismissed() {
                done();
            }

            @Override
            public void onAdFailedToShow(String error) {
                Log.e("AdManager", error);
                done();
            }

            private void done() {
                // The flag and the ad are cleared before the listener runs, so a show started from
                // the listener finds a fresh state.
                showingAd = false;
                appOpenAd = null;
                listener.onShowAdComplete();
                loadAd(activity);
            }
        });
        // Set before show, so a call made while the ad is up is ignored.
        showingAd = true;
        appOpenAd.show(activity);
    }
}
