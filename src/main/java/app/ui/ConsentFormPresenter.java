/*
 * Shows the consent form in a full-screen dialog over the FoodAdditives activity. An update to
 * consent information calls activity.showConsentForm, and a loaded form is presented only when the
 * stored consent_status is 2. The form's web view is hosted in a translucent, non-cancelable
 * dialog, and the form's shown flag allows one presentation per form. If the form cannot be shown,
 * the error is reported and a ConsentStatusTask asks the activity to show the form again.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentListener;
import com.google.android.ump.FormError;
import com.google.android.ump.FormLifecycleCallbacks;
import com.valrolio.foodadditives.FoodAdditives;

public final class ConsentFormPresenter implements ConsentListener {
    public final FoodAdditives activity;
    public ConsentFormPresenter(FoodAdditives activity) {
        this.activity = activity;
    }
    @Override
    public void onConsentInfoUpdated() {
        activity.showConsentForm();
    }
    @Override
    public void onConsentFormLoaded(ConsentForm loadedConsentForm) {
        // Reads the status from the consent store's preferences and defaults to 0 when none is
        // stored; any value other than 2 leaves the form unshown.
        int consentStatus = activity.consentInformation.store.preferences.getInt("consent_status", 0);
        if (consentStatus == 2) {
            ConsentStatusTask task = new ConsentStatusTask(this);
            // Creating and showing a Dialog needs the main thread, so off it this throws
            // IllegalStateException before anything is shown.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            FormError formError;
            // compareAndSet flips shown from false to true atomically, so a second call for the
            // same form gets an error instead of a second dialog.
            if (!loadedConsentForm.shown.compareAndSet(false, true)) {
                formError = new FormError("ConsentForm#show can only be invoked once.", 3);
            } else {
                FormLifecycleCallbacks lifecycleCallbacks = new FormLifecycleCallbacks(loadedConsentForm, activity);
                loadedConsentForm.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                loadedConsentForm.lifecycleCallbacks.set(lifecycleCallbacks);
                loadedConsentForm.host.activity = activity;
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(loadedConsentForm.webView);
                // Back presses and touches outside the dialog do not dismiss it, so the form stays
                // until it closes itself.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    // The form fills the window over a transparent background.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    loadedConsentForm.answerTask.set(task);
                    dialog.show();
                    loadedConsentForm.dialog = dialog;
                    // The presented message is posted only after the dialog is visible and stored
                    // on the form.
                    loadedConsentForm.webView.postMessage("UMP_messagePresented", "");
                    return;
                }
                formError = new FormError("Activity with null windows is passed in.", 3);
            }
            // Both failures end here: the form was already shown or the window was null. The error
            // is reported and the task asks the activity for the form again.
            formError.report();
            task.checkConsentStatus();
        }
    }
}
