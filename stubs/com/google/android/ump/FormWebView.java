package com.google.android.ump;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

/**
 * Stand-in for the consent SDK's form WebView. The form counts as loaded once its page is handed
 * over, since no page callback comes where no browser engine runs.
 */
public final class FormWebView extends WebView {
    public final ConsentForm form;

    public FormWebView(Context context, ConsentForm form) {
        super(context);
        this.form = form;
    }

    /** Takes a message from the form. */
    public void postMessage(String command, String args) {
        Log.d("UMP", "Form message " + command + " " + args);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        MainThread.handler.post(form::onPageLoaded);
    }
}
