/*
 * When the ad manager reports the app-open ad over, this listener starts FoodAdditives from the
 * timer's splash activity.
 */
package ads;

import android.content.Intent;

import com.valrolio.foodadditives.FoodAdditives;

import app.ui.AdManager;
import app.ui.SplashTimer;

/** Opens the main screen from the splash once its app-open ad is over. */
public final class AdCompleteListener implements AdManager.OnShowAdCompleteListener {
    public final SplashTimer timer;

    public AdCompleteListener(SplashTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onShowAdComplete() {
        // The splash itself is the Intent's context, so the new screen starts from it.
        timer.splash.startActivity(new Intent(timer.splash, FoodAdditives.class));
    }
}
