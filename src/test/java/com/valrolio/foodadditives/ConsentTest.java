/*
 * Drives the FoodAdditives screen under Robolectric against the consent classes in stubs and
 * checks the consent form from start to finish. A first start shows the form in a dialog and
 * records status 2. Following the page's link closes the form and records status 3, and a second
 * start then shows nothing. The other tests check the main-thread guard, the log line when there
 * is no form data, and the load timeout. Every test begins with start(), which drains the main
 * looper so that callbacks posted during setup have run before anything is checked.
 */
package com.valrolio.foodadditives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentSdk;
import com.google.android.ump.FailureListener;
import com.google.android.ump.FormData;
import com.google.android.ump.FormLoadListeners;
import com.google.android.ump.FormProvider;
import com.google.android.ump.FormWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicReference;

import app.ui.ConsentFormPresenter;
import app.ui.PostedAction;

/** The consent form over the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    /**
     * Idles the main looper after setup so that work posted during setup, such as the consent
     * update's success callback, has run before a test looks for the form.
     */
    private static FoodAdditives start() {
        FoodAdditives activity = Robolectric.buildActivity(FoodAdditives.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The showing dialog that holds the consent form's page, or null. */
    private static FormWebView shownForm() {
        // A dialog counts only if it is showing and the first child of its content is the form's
        // web view, so dismissed dialogs that ShadowDialog still lists are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ViewGroup content = dialog.findViewById(android.R.id.content);
            if (dialog.isShowing() && content.getChildAt(0) instanceof FormWebView) {
                return (FormWebView) content.getChildAt(0);
            }
        }
        return null;
    }

    private static boolean reported(String message) {
        // Matches by prefix because FormError.report appends " (error N)" to the message.
        return ShadowLog.getLogsForTag("UMP").stream().anyMatch(log -> log.msg.startsWith(message));
    }

    @Test
    public void firstStartShowsTheFormAndItsLinkAnswersIt() {
        FoodAdditives activity = start();
        FormWebView page = shownForm();
        assertNotNull(page);
        assertEquals(2, activity.consentInformation.store.preferences.getInt("consent_status", 0));

        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        // The (?s) flag lets .* run across line breaks, so the whole HTML is replaced by the
        // captured href; the greedy .* keeps the last link, and the page has just one.
        String link = html.replaceAll("(?s).*href=\"([^\"]*)\".*", "$1");
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
        // Idles well past ten seconds so that a timeout still pending after the answer would log
        // "Web view timed out."; the last assertion proves it did not.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
        assertNull(shownForm());
        assertEquals(3, activity.consentInformation.store.preferences.getInt("consent_status", 0));
        assertFalse(reported("Web view timed out."));

        // The stub update keeps any stored nonzero status, so this start finds status 3, and the
        // test expects no form.
        start();
        assertNull(shownForm());
    }

    @Test
    public void showingTheFormOffTheMainThreadThrows() throws InterruptedException {
        FoodAdditives activity = start();
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try {
                activity.showConsentForm();
            } catch (IllegalStateException e) {
                thrown.set(e);
            }
        });
        thread.start();
        thread.join();
        assertNotNull(thrown.get());
    }

    @Test
    public void withNoFormDataNothingIsShown() {
        FoodAdditives activity = start();
        // Closes the first start's form and clears the provider's data, so the next
        // showConsentForm has nothing to build a form from.
        shownForm().form.dialog.dismiss();
        ((FormProvider) ConsentSdk.get(activity).formProvider.get()).formData.set(null);
        activity.showConsentForm();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reported("No available form can be built."));
        assertNull(shownForm());
    }

    @Test
    public void aFormStillUnloadedAfterTenSecondsIsReportedFailed() {
        FoodAdditives activity = start();
        // Empty base URL and HTML, and onPageLoaded is never called, so pageLoaded stays false
        // when the posted action runs.
        ConsentForm form = new ConsentForm(activity.getApplication(), new FormData("", ""));
        form.loadListeners.set(new FormLoadListeners(new ConsentFormPresenter(activity), new FailureListener()));
        new PostedAction(14, form).run();
        assertTrue(reported("Web view timed out."));
    }
}
