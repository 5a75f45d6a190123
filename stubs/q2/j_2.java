package q2;

import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.ui.ConsentStatusTask;

/**
 * Stand-in for the consent SDK's form. a is the application, b the activity it shows over, c
 * whether its page has loaded, d its data, e its WebView's provider, f its dialog, g its WebView,
 * h whether it was shown, i its load listeners, j the task run when it is answered, k the
 * activity callbacks it registered.
 */
public final class j_2 {
    public final Application a;
    public final FormHost b = new FormHost();
    public final AtomicBoolean c = new AtomicBoolean();
    public final l d;
    public final o_2 e = new o_2(this);
    public Dialog f;
    public n_2 g;
    public final AtomicBoolean h = new AtomicBoolean();
    public final AtomicReference<i_2> i = new AtomicReference<>();
    public final AtomicReference<ConsentStatusTask> j = new AtomicReference<>();
    public final AtomicReference<h_2> k = new AtomicReference<>();

    public j_2(Application a, l d) {
        this.a = a;
        this.d = d;
    }

    /** Its page has loaded: the load listeners are told once. */
    public void loaded() {
        if (c.compareAndSet(false, true)) {
            i.get().a(this);
        }
    }
}
