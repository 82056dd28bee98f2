/*
 * Makes one ConsentItem's name clickable inside the text built by
 * BasePurposesViewModel.buildAdditionalDataText, forwarding a tap to the supplied listener.
 */
package io.didomi.sdk.purposes;

import android.text.style.ClickableSpan;
import android.view.View;

import io.didomi.sdk.model.ConsentItem;

/**
 * A helper class representing a clickable span of a ConsentItem.
 */

class PurposeClickableSpan extends ClickableSpan {
    final BasePurposesViewModel.PurposeClickListener listener;
    final ConsentItem purpose;

    PurposeClickableSpan(BasePurposesViewModel.PurposeClickListener listener, ConsentItem purpose) {
        this.listener = listener;
        this.purpose = purpose;
    }

    @Override
    public void onClick(View view) {
        // The tapped view is ignored; only the item fixed at construction is passed on.
        listener.onPurposeClick(purpose);
    }
}
