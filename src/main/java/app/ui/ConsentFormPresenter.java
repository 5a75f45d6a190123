package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Window;

import com.valrolio.foodadditives.FoodAdditives;

import q2.j0_2;

public final class ConsentFormPresenter implements o3.c_2 {
    public final FoodAdditives activity;
    public ConsentFormPresenter(FoodAdditives activity) {
        this.activity = activity;
    }
    @Override
    public void a() {
        activity.showConsentForm();
    }
    @Override
    public void b(q2.j_2 loadedConsentForm) {
        int consentStatus = activity.loader.a.b.getInt("consent_status", 0);
        if (consentStatus == 2) {
            ConsentStatusTask task = new ConsentStatusTask(this);
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            j0_2 formError;
            if (!loadedConsentForm.h.compareAndSet(false, true)) {
                formError = new j0_2("ConsentForm#show can only be invoked once.", 3);
            } else {
                q2.h_2 lifecycleCallbacks = new q2.h_2(loadedConsentForm, activity);
                loadedConsentForm.a.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                loadedConsentForm.k.set(lifecycleCallbacks);
                loadedConsentForm.b.a = activity;
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(loadedConsentForm.g);
                // The dialog cannot be closed with Back; it stays until the form itself ends it.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    // -1 is MATCH_PARENT, and ColorDrawable(0) is fully transparent, so the form
                    // fills the window.
                    window.setLayout(-1, -1);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    loadedConsentForm.j.set(task);
                    dialog.show();
                    loadedConsentForm.f = dialog;
                    loadedConsentForm.g.a("UMP_messagePresented", "");
                    return;
                }
                formError = new j0_2("Activity with null windows is passed in.", 3);
            }
            // On either error, the error is handled and the task still runs, so the activity is
            // asked to show its form.
            formError.a();
            task.checkConsentStatus();
        }
    }
}
