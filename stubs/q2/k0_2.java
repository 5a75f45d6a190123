package q2;

import android.app.Application;

import f1.k_2;

/**
 * Stand-in for the consent SDK's consent information: a is the store of consent_status, b runs the
 * update requests. There is no consent server to wait for, so a request runs at once.
 */
public final class k0_2 {
    public final ConsentStore a;
    public final k_2 b;

    public k0_2(Application application) {
        a = new ConsentStore(application.getSharedPreferences("consent", 0));
        b = new k_2(Runnable::run);
    }
}
