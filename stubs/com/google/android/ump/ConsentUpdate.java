package com.google.android.ump;

import android.app.Activity;
import android.content.SharedPreferences;

/**
 * Stand-in for the consent SDK's consent information update. There is no consent server: a first
 * update records consent_status 2 (required), a later one keeps the stored status; each makes a
 * plain form available and reports success on the main thread.
 */
public final class ConsentUpdate implements Runnable {
    /** The stand-in form: one link, which answers it. */
    public static final String PAGE = "<html><body><p>This app asks for your consent.</p>"
            + "<a href=\"consent://obtained\">Consent</a></body></html>";

    public final RequestRunner requester;
    public final Activity activity;
    public final ConsentRequestParameters parameters;
    public final ConsentListener listener;
    public final FailureListener failureListener;

    public ConsentUpdate(RequestRunner requester, Activity activity, ConsentRequestParameters parameters, ConsentListener listener, FailureListener failureListener) {
        this.requester = requester;
        this.activity = activity;
        this.parameters = parameters;
        this.listener = listener;
        this.failureListener = failureListener;
    }

    @Override
    public void run() {
        ConsentSdk consent = ConsentSdk.get(activity);
        SharedPreferences store = ((ConsentInformation) consent.consentInformation.get()).store.preferences;
        if (store.getInt("consent_status", 0) == 0) {
            store.edit().putInt("consent_status", 2).commit();
        }
        ((FormProvider) consent.formProvider.get()).formData.set(new FormData("https://consent.invalid/", PAGE));
        MainThread.handler.post(listener::onConsentInfoUpdated);
    }
}
