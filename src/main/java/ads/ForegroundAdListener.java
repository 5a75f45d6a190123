/*
 * An ad-complete listener with an empty callback, so ending the ad leaves the user on the current
 * screen; its two fields are only stored.
 */
package ads;

import app.ui.AdManager;

/** The listener of an app-open ad shown on the app's return to the foreground: nothing follows. */
public final class ForegroundAdListener implements AdManager.OnShowAdCompleteListener {
    public final int id;
    public final AdManager adManager;

    public ForegroundAdListener(int id, AdManager adManager) {
        this.id = id;
        this.adManager = adManager;
    }

    @Override
    public void onShowAdComplete() {
    }
}
