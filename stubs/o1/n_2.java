package o1;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.lifecycle.g0_2;

import f1.k_2;
import o3.a_2;
import o3.c_2;
import q2.d_2;
import q2.k0_2;
import q2.l;
import q2.z_2;

/**
 * Stand-in for the consent SDK's consent information update. There is no consent server: a first
 * update records consent_status 2 (required), a later one keeps the stored status; each makes a
 * plain form available and reports success on the main thread.
 */
public final class n_2 implements Runnable {
    /** The stand-in form: one link, which answers it. */
    public static final String PAGE = "<html><body><p>This app asks for your consent.</p>"
            + "<a href=\"consent://obtained\">Consent</a></body></html>";

    public final k_2 requester;
    public final Activity activity;
    public final a_2 parameters;
    public final c_2 listener;
    public final g0_2 failureListener;

    public n_2(k_2 requester, Activity activity, a_2 parameters, c_2 listener, g0_2 failureListener) {
        this.requester = requester;
        this.activity = activity;
        this.parameters = parameters;
        this.listener = listener;
        this.failureListener = failureListener;
    }

    @Override
    public void run() {
        d_2 consent = d_2.a(activity);
        SharedPreferences store = ((k0_2) consent.h.d()).a.b;
        if (store.getInt("consent_status", 0) == 0) {
            store.edit().putInt("consent_status", 2).commit();
        }
        ((q2.k_2) consent.e.d()).b.set(new l("https://consent.invalid/", PAGE));
        z_2.a.post(listener::a);
    }
}
