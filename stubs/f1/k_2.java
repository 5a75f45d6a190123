package f1;

import java.util.concurrent.Executor;

/** Stand-in for the consent SDK's request runner: d is the Executor that requests run on. */
public final class k_2 {
    public final Executor d;

    public k_2(Executor d) {
        this.d = d;
    }
}
