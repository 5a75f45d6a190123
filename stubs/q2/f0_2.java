package q2;

import java.util.function.Supplier;

/** Stand-in for the consent SDK's lazy provider: d() makes its value once and keeps it. */
public final class f0_2 {
    private final Supplier<Object> maker;
    private Object value;

    public f0_2(Supplier<Object> maker) {
        this.maker = maker;
    }

    public synchronized Object d() {
        if (value == null) {
            value = maker.get();
        }
        return value;
    }
}
