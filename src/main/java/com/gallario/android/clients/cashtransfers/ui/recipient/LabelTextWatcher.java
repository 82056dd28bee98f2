/*
 * Serves two screens, chosen by constructor. On the details screen it copies a form field's text
 * into the fragment's label input and updates the save button. On the new recipient form it posts
 * a label update after each edit. Fields for the unused mode stay null, and the callbacks' null
 * checks select the mode.
 */
package com.gallario.android.clients.cashtransfers.ui.recipient;

import android.text.Editable;
import android.text.TextWatcher;

import com.gallario.android.clients.cashtransfers.model.RecipientDetailsFields;

class LabelTextWatcher implements TextWatcher {
    final RecipientDetailsFragment fragment;
    final RecipientDetailsFields fields;
    final TextFieldLayoutView layoutView;
    final NewRecipientFormFragment form;

    LabelTextWatcher(RecipientDetailsFragment frag, RecipientDetailsFields detailsFields, TextFieldLayoutView formField) {
        fragment = frag;
        fields = detailsFields;
        layoutView = formField;
        form = null;
    }

    /** On the new recipient form, each edit is copied into the prepared recipient data. */
    LabelTextWatcher(NewRecipientFormFragment frag) {
        fragment = null;
        fields = null;
        layoutView = null;
        form = frag;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the field keyed "label" is mirrored; other fields leave the label input and save
        // button untouched.
        if (fields != null && fields.getKey().equals("label")) {
            fragment.labelInput.setText(layoutView.getInputEditText().getText().toString());
            fragment.saveButton.setEnabled(RecipientDetailsFragment.isLabelChanged(fragment, layoutView.getInputEditText()));
        }
    }

    @Override
    public void afterTextChanged(android.text.Editable s) {
        if (form != null) NewRecipientFormFragment.postLabelUpdate(form);
    }
}
