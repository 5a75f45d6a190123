package com.google.android.ump;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the consent SDK's shared entry point: formProvider gives the FormProvider,
 * consentInformation the ConsentInformation. There is one instance for the running application.
 */
public final class ConsentSdk {
    private static ConsentSdk instance;

    public final Application application;
    public final Lazy formProvider;
    public final Lazy consentInformation;

    private ConsentSdk(Application application) {
        this.application = application;
        formProvider = new Lazy(() -> new FormProvider(this));
        consentInformation = new Lazy(() -> new ConsentInformation(application));
    }

    public static synchronized ConsentSdk get(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new ConsentSdk(application);
        }
        return instance;
    }
}
