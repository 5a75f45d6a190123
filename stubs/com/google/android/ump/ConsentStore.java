package com.google.android.ump;

import android.content.SharedPreferences;

/** Stand-in for the consent SDK's store: preferences hold consent_status (2 required, 3 obtained). */
public final class ConsentStore {
    public final SharedPreferences preferences;

    public ConsentStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
