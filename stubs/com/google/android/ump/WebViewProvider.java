package com.google.android.ump;

/** Stand-in for the consent SDK's provider of a form's WebView. */
public final class WebViewProvider {
    private final ConsentForm form;
    private FormWebView webView;

    public WebViewProvider(ConsentForm form) {
        this.form = form;
    }

    public synchronized FormWebView get() {
        if (webView == null) {
            webView = new FormWebView(form.application, form);
        }
        return webView;
    }
}
