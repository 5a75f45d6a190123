package com.google.android.ump;

/** Stand-in for the consent SDK's form load listeners. */
public final class FormLoadListeners {
    public final ConsentListener loaded;
    public final FailureListener failed;

    public FormLoadListeners(ConsentListener loaded, FailureListener failed) {
        this.loaded = loaded;
        this.failed = failed;
    }

    public void onLoaded(ConsentForm form) {
        loaded.onConsentFormLoaded(form);
    }

    public void onFailed(FormError error) {
        failed.onFailure(error);
    }
}
