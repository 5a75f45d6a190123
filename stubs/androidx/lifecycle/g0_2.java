package androidx.lifecycle;

import q2.j0_2;

/** Stand-in for the consent SDK's failure listener: it reports the error. */
public final class g0_2 {
    public void a(j0_2 error) {
        error.a();
    }
}
