package androidx.appcompat.widget;

import q2.d_2;
import q2.l;

/** Stand-in for the consent SDK's form builder: e is the SDK, f the data of the next form. */
public final class z_2 {
    public final d_2 e;
    public l f;

    public z_2(d_2 e) {
        this.e = e;
    }
}
