/*
 * Implements every EventVisitor callback as an empty method, so a subclass such as OneShotListener
 * can override only the events it needs and ignore the rest. For each dispatched event,
 * ConsentRepository calls at most one of these methods per listener, always on the main thread.
 */
package io.didomi.sdk.event;

import io.didomi.sdk.callback.EventVisitor;

/**
 * Base class to allow default implementation of all methods from an event listener.
 */
public class ListenerAdapter implements EventVisitor {
    @Override
    public void onNotice(NoticeEvent event) {

    }

    @Override
    public void onAgreeAll(AgreeAllEvent event) {

    }

    @Override
    public void onPreferences(PreferencesEvent event) {

    }

    @Override
    public void onConfig(ConfigEvent event) {

    }

    @Override
    public void onConsentGiven(ConsentGivenEvent event) {

    }

    @Override
    public void onConsentRevoked(ConsentRevokedEvent event) {

    }

    @Override
    public void onPurposeEnabled(PurposeEnabledEvent event) {

    }

    @Override
    public void onVendorEnabled(VendorEnabledEvent event) {

    }

    @Override
    public void onVendorDisabled(VendorDisabledEvent event) {

    }

    @Override
    public void onPurposeDisabled(PurposeDisabledEvent event) {

    }

    /**
     * For a OneShotListener, the call to this method or to onPreferences is its last callback,
     * because ConsentRepository removes it right after either returns.
     */
    @Override
    public void onError(ErrorEvent event) {

    }

    @Override
    public void onLanguageChanged(LanguageChangedEvent event) {

    }

    @Override
    public void onSync(SyncEvent event) {

    }

    @Override
    public void onTracking(TrackingEvent event) {

    }

    @Override
    public void onReload(ReloadEvent event) {

    }

    @Override
    public void onClose(CloseEvent event) {

    }

    @Override
    public void onPage(PageEvent event) {

    }

    @Override
    public void onShow(ShowEvent event) {

    }

    @Override
    public void onReset(ResetEvent event) {
    }

    @Override
    public void onConsentChanged(ConsentChangedEvent event) {
    }

    @Override
    public void onUserConsent(UserConsentEvent event) {
    }

    @Override
    public void onConsentRejected(ConsentRejectedEvent event) {
    }

    @Override
    public void onHideNotice(HideNoticeEvent event) {
    }

    @Override
    public void onUserDismissed(UserDismissedEvent event) {
    }
}
