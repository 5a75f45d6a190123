package com.google.android.ump;

/** Stand-in for the consent SDK's form builder: formData is the data of the next form. */
public final class FormBuilder {
    public final ConsentSdk sdk;
    public FormData formData;

    public FormBuilder(ConsentSdk sdk) {
        this.sdk = sdk;
    }
}
