package com.google.android.ump;

/** Stand-in for the consent SDK's listeners of an update and of a form load. */
public interface ConsentListener {
    /** The consent information was updated. */
    void onConsentInfoUpdated();

    /** The consent form has loaded. */
    void onConsentFormLoaded(ConsentForm form);
}
