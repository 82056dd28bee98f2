package io.didomi.sdk.callback;

import io.didomi.sdk.event.*;

/**
 * One method per event type, called by ConsentRepository.dispatch. Adding an event type means
 * adding a method here, in ListenerAdapter and a branch in the dispatcher.
 */
public interface EventVisitor {
    void onNotice(NoticeEvent event);

    void onAgreeAll(AgreeAllEvent event);

    void onPreferences(PreferencesEvent event);

    void onConfig(ConfigEvent event);

    void onConsentGiven(ConsentGivenEvent event);

    void onConsentRevoked(ConsentRevokedEvent event);

    void onPurposeEnabled(PurposeEnabledEvent event);

    void onVendorEnabled(VendorEnabledEvent event);

    void onVendorDisabled(VendorDisabledEvent event);

    void onPurposeDisabled(PurposeDisabledEvent event);

    void onError(ErrorEvent event);

    void onLanguageChanged(LanguageChangedEvent event);

    void onSync(SyncEvent event);

    void onTracking(TrackingEvent event);

    void onReload(ReloadEvent event);

    void onClose(CloseEvent event);

    void onPage(PageEvent event);

    void onShow(ShowEvent event);

    void onReset(ResetEvent event);

    void onConsentChanged(ConsentChangedEvent event);

    void onUserConsent(UserConsentEvent event);

    void onConsentRejected(ConsentRejectedEvent event);

    void onHideNotice(HideNoticeEvent event);

    void onUserDismissed(UserDismissedEvent event);
}
