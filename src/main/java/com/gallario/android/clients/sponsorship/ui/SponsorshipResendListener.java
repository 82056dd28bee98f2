/*
 * Click listener for the sponsorship details screen whose action is picked by the sourceId given
 * at construction. The fragment and resource are held as Object and cast only on click, to
 * SponsorshipDetailsFragment and to a SuccessState carrying DetailsContentResponse, so callers
 * must pass those types.
 */
package com.gallario.android.clients.sponsorship.ui;

import android.view.View;

import com.gallario.android.clients.core.api.SuccessState;
import com.gallario.android.clients.sponsorship.data.DetailsContentResponse;
import com.gallario.android.clients.tracking.AtInternetTracker;

/**
 * {@link SponsorshipDetailsFragment} event and behaviour listener.
 */
public final class SponsorshipResendListener implements View.OnClickListener {

    public final Object fragment;
    public final Object resource;
    public final int sourceId;

    public SponsorshipResendListener(int sourceId, Object fragment, Object resource) {
        this.sourceId = sourceId;
        this.fragment = fragment;
        this.resource = resource;
    }

    @Override
    public final void onClick(View view) {
        switch (this.sourceId) {
            default:
                throw null;
            // Source 0 opens an email composer with the sharing subject and body and request code
            // 1002, then records the resend tracking event.
            case 0:
                // Literal backslash-n pairs in the body become real line breaks, so stored text
                // "Hello\nBye" with a visible backslash is sent on two lines.
                String mailBody = (
                        (DetailsContentResponse) ((SuccessState) this.resource).getData()).
                        getSharingMailBody();
                androidx.core.content.util.AppUtils.composeEmail(
                        (SponsorshipDetailsFragment) this.fragment,
                        null,
                        (
                                (DetailsContentResponse) ((SuccessState) this.resource).
                                        getData()
                        ).getSharingMailSubject(),
                        kotlin.text.StringsKt.replace(mailBody, "\\n", "\n", false),
                        1002
                );
                AtInternetTracker.trackEventWithBundle(
                        "customer.sponsorship_details",
                        "resend",
                        "sPDetailsResend",
                        null
                );
                return;
            // Source 1 shows the questions for the loaded details.
            case 1:
                SponsorshipDetailsFragment.showQuestions((SponsorshipDetailsFragment) this.fragment, (SuccessState) this.resource);
        }
    }
}
