package com.google.android.ump;

/** Stand-in for the consent SDK's request parameters and their builder. */
public final class ConsentRequestParameters {
    public boolean tagForUnderAgeOfConsent;

    public ConsentRequestParameters() {
    }

    /**
     * The builder is this same class, not the SDK's nested Builder.
     */
    public ConsentRequestParameters(ConsentRequestParameters builder) {
        tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }
}
