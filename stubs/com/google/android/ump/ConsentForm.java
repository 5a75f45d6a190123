/*
 * A class of public fields with no show(), unlike the SDK's ConsentForm interface; other code
 * drives it.
 */
package com.google.android.ump;

import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.ui.ConsentStatusTask;

/**
 * Stand-in for the consent SDK's form. answerTask is run when it is answered, and
 * lifecycleCallbacks are the activity callbacks it registered.
 */
public final class ConsentForm {
    public final Application application;
    public final FormHost host = new FormHost();
    public final AtomicBoolean pageLoaded = new AtomicBoolean();
    public final FormData data;
    public final WebViewProvider webViewProvider = new WebViewProvider(this);
    public Dialog dialog;
    public FormWebView webView;
    public final AtomicBoolean shown = new AtomicBoolean();
    public final AtomicReference<FormLoadListeners> loadListeners = new AtomicReference<>();
    public final AtomicReference<ConsentStatusTask> answerTask = new AtomicReference<>();
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();

    public ConsentForm(Application application, FormData data) {
        this.application = application;
        this.data = data;
    }

    /** Its page has loaded: the load listeners are told once. */
    public void onPageLoaded() {
        if (pageLoaded.compareAndSet(false, true)) {
            loadListeners.get().onLoaded(this);
        }
    }
}
