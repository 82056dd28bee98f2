// Stand-in for the consent SDK's TV notice (io.didomi.sdk.TVConsentNoticeFragment, not served by any registry): the
// phone notice, hosted by TVNoticeDialogActivity.
package io.didomi.sdk;

public class TVConsentNoticeFragment extends ConsentNoticePopupFragment {
}
