package q2;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the consent SDK's shared entry point: e gives the form provider k_2, h the consent
 * information k0_2. There is one instance for the running application.
 */
public final class d_2 {
    private static d_2 instance;

    public final Application c;
    public final f0_2 e;
    public final f0_2 h;

    private d_2(Application application) {
        c = application;
        e = new f0_2(() -> new k_2(this));
        h = new f0_2(() -> new k0_2(application));
    }

    public static synchronized d_2 a(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (instance == null || instance.c != application) {
            instance = new d_2(application);
        }
        return instance;
    }
}
