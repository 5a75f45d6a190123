package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * Stand-in for the ads SDK's app-open ad. There is no ad network: a load gives a plain ad at
 * once; showing it reports it shown, then dismissed on the main thread's next turn.
 */
public final class AppOpenAd {
    public interface Callback {
        void onAdShowed();

        void onAdDismissed();

        void onAdFailedToShow(String error);
    }

    private Callback callback;

    /**
     * Unlike the SDK, this takes no ad unit or request, and hands over the ad before load returns.
     */
    public static void load(Context context, Consumer<AppOpenAd> loaded) {
        loaded.accept(new AppOpenAd());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (activity == null) {
            callback.onAdFailedToShow("No activity to show the ad over.");
            return;
        }
        callback.onAdShowed();
        new Handler(Looper.getMainLooper()).post(callback::onAdDismissed);
    }
}
