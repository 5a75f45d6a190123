/*
 * A runnable whose mode picks the work done on the target when it runs. Modes other than 14 and 19
 * do nothing.
 */
package app.ui;

import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.valrolio.foodadditives.FoodAdditives;


/** Posted work: 14 is the consent form's load timeout, 19 loads the main screen's banner. */
public final class PostedAction implements Runnable {
    public final int mode;
    public final Object target;

    public PostedAction(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 14: {
                ConsentForm form = (ConsentForm) target;
                // Only a form whose page has not loaded by the time this runs reports the timeout
                // failure to its load listener.
                if (!form.pageLoaded.get()) {
                    form.loadListeners.get().onFailed(new FormError("Web view timed out.", 4));
                }
                break;
            }
            case 19: {
                FoodAdditives activity = (FoodAdditives) target;
                AdView banner = new AdView(activity);
                // Clearing first leaves exactly one banner in the container even when this action
                // runs again.
                activity.adContainer.removeAllViews();
                activity.adContainer.addView(banner);
                banner.loadAd();
                activity.bannerView = banner;
                break;
            }
        }
    }
}
