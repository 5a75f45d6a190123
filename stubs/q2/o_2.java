package q2;

/** Stand-in for the consent SDK's provider of a form's WebView. */
public final class o_2 {
    private final j_2 form;
    private n_2 webView;

    public o_2(j_2 form) {
        this.form = form;
    }

    public synchronized n_2 d() {
        if (webView == null) {
            webView = new n_2(form.a, form);
        }
        return webView;
    }
}
