package com.google.android.ump;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for the consent SDK's form provider: builder gives the FormBuilder. */
public final class FormProvider {
    public final Lazy builder;
    public final AtomicReference<FormData> formData = new AtomicReference<>();

    public FormProvider(ConsentSdk sdk) {
        builder = new Lazy(() -> new FormBuilder(sdk));
    }
}
