package androidx.appcompat.widget;

import q2.d_2;
import q2.f0_2;
import q2.j_2;
import q2.l;

/** Stand-in for the consent SDK's form factory: e gives the form built from the data. */
public final class e4_2 {
    public final f0_2 e;

    public e4_2(d_2 consent, l data) {
        e = new f0_2(() -> new j_2(consent.c, data));
    }
}
