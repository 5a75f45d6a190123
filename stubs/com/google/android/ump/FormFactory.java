package com.google.android.ump;

/** Stand-in for the consent SDK's form factory: form gives the form built from the data. */
public final class FormFactory {
    public final Lazy form;

    public FormFactory(ConsentSdk sdk, FormData data) {
        form = new Lazy(() -> new ConsentForm(sdk.application, data));
    }
}
