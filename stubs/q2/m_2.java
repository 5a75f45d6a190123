package q2;

import android.content.SharedPreferences;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.ConsentStatusTask;

/**
 * Stand-in for the consent SDK's form WebView client: following the page's link answers the form,
 * which records consent_status 3 (obtained), closes it and runs its task.
 */
public final class m_2 extends WebViewClient {
    public final n_2 webView;

    public m_2(n_2 webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        j_2 form = webView.form;
        SharedPreferences store = ((k0_2) d_2.a(form.a).h.d()).a.b;
        store.edit().putInt("consent_status", 3).commit();
        if (form.f != null) {
            form.f.dismiss();
        }
        form.a.unregisterActivityLifecycleCallbacks(form.k.getAndSet(null));
        ConsentStatusTask task = form.j.getAndSet(null);
        if (task != null) {
            task.checkConsentStatus();
        }
        return true;
    }
}
