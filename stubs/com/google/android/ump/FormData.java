package com.google.android.ump;

/** Stand-in for the consent SDK's form data: the page's base URL and its HTML. */
public final class FormData {
    public final String baseUrl;
    public final String html;

    public FormData(String baseUrl, String html) {
        this.baseUrl = baseUrl;
        this.html = html;
    }
}
