package q2;

import androidx.appcompat.widget.z_2;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for the consent SDK's form provider: a gives the form builder, b the form data. */
public final class k_2 {
    public final f0_2 a;
    public final AtomicReference<l> b = new AtomicReference<>();

    public k_2(d_2 consent) {
        a = new f0_2(() -> new z_2(consent));
    }
}
