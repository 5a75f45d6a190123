package com.google.android.ump;

import java.util.function.Supplier;

/** Stand-in for the consent SDK's lazy provider: get() makes its value once and keeps it. */
public final class Lazy {
    private final Supplier<Object> maker;
    private Object value;

    public Lazy(Supplier<Object> maker) {
        this.maker = maker;
    }

    public synchronized Object get() {
        if (value == null) {
            value = maker.get();
        }
        return value;
    }
}
