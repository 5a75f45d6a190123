package com.google.android.ump;

import android.app.Application;

/**
 * Stand-in for the consent SDK's consent information: store holds consent_status, requester runs
 * the update requests. There is no consent server to wait for, so a request runs at once.
 */
public final class ConsentInformation {
    public final ConsentStore store;
    public final RequestRunner requester;

    public ConsentInformation(Application application) {
        store = new ConsentStore(application.getSharedPreferences("consent", 0));
        // Runs each request inline on the calling thread, whereas the SDK updates asynchronously.
        requester = new RequestRunner(Runnable::run);
    }
}
