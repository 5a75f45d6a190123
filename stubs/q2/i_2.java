package q2;

import androidx.lifecycle.g0_2;

import o3.c_2;

/** Stand-in for the consent SDK's form load listeners. */
public final class i_2 {
    public final c_2 loaded;
    public final g0_2 failed;

    public i_2(c_2 loaded, g0_2 failed) {
        this.loaded = loaded;
        this.failed = failed;
    }

    public void a(j_2 form) {
        loaded.b(form);
    }

    public void b(j0_2 error) {
        failed.a(error);
    }
}
