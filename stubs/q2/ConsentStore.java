package q2;

import android.content.SharedPreferences;

/** Stand-in for the consent SDK's store: b holds consent_status (2 required, 3 obtained). */
public final class ConsentStore {
    public final SharedPreferences b;

    public ConsentStore(SharedPreferences b) {
        this.b = b;
    }
}
