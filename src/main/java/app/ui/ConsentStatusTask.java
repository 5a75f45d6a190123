/*
 * Re-requests the consent form by calling showConsentForm on the owning presenter's activity;
 * ConsentFormPresenter runs it when a form cannot be shown.
 */
package app.ui;

public final class ConsentStatusTask {
    public final ConsentFormPresenter owner;
    public ConsentStatusTask(ConsentFormPresenter owner) {
        this.owner = owner;
    }
    public void checkConsentStatus() {
        owner.activity.consentInformation.store.preferences.getInt("consent_status", 0);
        owner.activity.showConsentForm();
    }
}
