package io.didomi.sdk.callback;

import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.ConsentRejectedEvent;
import io.didomi.sdk.events.ErrorEvent;
import io.didomi.sdk.events.HideNoticeEvent;
import io.didomi.sdk.events.HidePreferencesEvent;
import io.didomi.sdk.events.NoticeClickAgreeEvent;
import io.didomi.sdk.events.NoticeClickDisagreeEvent;
import io.didomi.sdk.events.NoticeClickMoreInfoEvent;
import io.didomi.sdk.events.NoticeClickPrivacyPolicyEvent;
import io.didomi.sdk.events.NoticeClickViewVendorsEvent;
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent;
import io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent;
import io.didomi.sdk.events.PreferencesClickPurposeAgreeEvent;
import io.didomi.sdk.events.PreferencesClickPurposeDisagreeEvent;
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent;
import io.didomi.sdk.events.PreferencesClickVendorAgreeEvent;
import io.didomi.sdk.events.PreferencesClickVendorDisagreeEvent;
import io.didomi.sdk.events.PreferencesClickViewPurposesEvent;
import io.didomi.sdk.events.PreferencesClickViewVendorsEvent;
import io.didomi.sdk.events.ReadyEvent;
import io.didomi.sdk.events.ShowNoticeEvent;
import io.didomi.sdk.events.ShowPreferencesEvent;
import io.didomi.sdk.events.SyncDoneEvent;
import io.didomi.sdk.events.UserConsentEvent;

/**
 * One visit overload per event type, so each event can route itself to the matching handler
 * without instanceof checks. Adding an event type means adding an overload here and in every
 * implementation.
 */
public interface EventVisitor {
    void visit(UserConsentEvent event);

    void visit(PreferencesClickAgreeToAllEvent event);

    void visit(PreferencesClickVendorAgreeEvent event);

    void visit(ReadyEvent event);

    void visit(PreferencesClickPurposeDisagreeEvent event);

    void visit(HidePreferencesEvent event);

    void visit(PreferencesClickDisagreeToAllEvent event);

    void visit(SyncDoneEvent event);

    void visit(PreferencesClickPurposeAgreeEvent event);

    void visit(ConsentChangedEvent event);

    void visit(NoticeClickMoreInfoEvent event);

    void visit(PreferencesClickViewVendorsEvent event);

    void visit(HideNoticeEvent event);

    void visit(ShowNoticeEvent event);

    void visit(PreferencesClickVendorDisagreeEvent event);

    void visit(NoticeClickAgreeEvent event);

    void visit(ErrorEvent event);

    void visit(NoticeClickPrivacyPolicyEvent event);

    void visit(NoticeClickDisagreeEvent event);

    void visit(ShowPreferencesEvent event);

    void visit(ConsentRejectedEvent event);

    void visit(NoticeClickViewVendorsEvent event);

    void visit(PreferencesClickViewPurposesEvent event);

    void visit(PreferencesClickSaveChoicesEvent event);
}
