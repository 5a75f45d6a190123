package com.google.android.ump;

import java.util.concurrent.Executor;

/** Stand-in for the consent SDK's request runner: executor is what requests run on. */
public final class RequestRunner {
    public final Executor executor;

    public RequestRunner(Executor executor) {
        this.executor = executor;
    }
}
