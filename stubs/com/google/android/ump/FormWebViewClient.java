package com.google.android.ump;

import android.content.SharedPreferences;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.ConsentStatusTask;

/**
 * Stand-in for the consent SDK's form WebView client: following the page's link answers the form,
 * which records consent_status 3 (obtained), closes it and runs its task.
 */
public final class FormWebViewClient extends WebViewClient {
    public final FormWebView webView;

    public FormWebViewClient(FormWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        ConsentForm form = webView.form;
        SharedPreferences store = ((ConsentInformation) ConsentSdk.get(form.application).consentInformation.get()).store.preferences;
        store.edit().putInt("consent_status", 3).commit();
        if (form.dialog != null) {
            form.dialog.dismiss();
        }
        form.application.unregisterActivityLifecycleCallbacks(form.lifecycleCallbacks.getAndSet(null));
        ConsentStatusTask task = form.answerTask.getAndSet(null);
        if (task != null) {
            task.checkConsentStatus();
        }
        return true;
    }
}
