/*
 * Drives the splash screen's progress bar and hands over to the next screen when the countdown
 * ends. Each one-second tick increments splash.progress and shows it on the bar. At the end, a
 * FadCle application is asked through its adManager to show an ad if one is available. Any other
 * application type is logged and FoodAdditives is started directly.
 */
package app.ui;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.valrolio.foodadditives.FadCle;
import com.valrolio.foodadditives.FoodAdditives;
import com.valrolio.foodadditives.Splash;

import ads.AdCompleteListener;

public final class SplashTimer extends CountDownTimer {
    public final Splash splash;
    public SplashTimer(Splash splash, long millisInFuture) {
        // A tick every 1000 ms, so a 5000 ms countdown moves the bar about five steps.
        super(millisInFuture, 1000);
        this.splash = splash;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        splash.progress++;
        splash.progressBar.setProgress(splash.progress);
    }
    @Override
    public void onFinish() {
        Application application = splash.getApplication();
        if (!(application instanceof FadCle)) {
            Log.e("Splash", "Failed to cast application to MyApplication.");
            splash.startActivity(new Intent(splash, FoodAdditives.class));
            return;
        }
        FadCle fadCle = (FadCle) application;
        AdCompleteListener listener = new AdCompleteListener(this);
        fadCle.adManager.showAdIfAvailable(splash, listener);
    }
}
