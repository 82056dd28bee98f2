/*
 * Handles the keyboard's Done action in the tag input: non-empty text goes to addTag, the validate
 * button is enabled and the input is cleared.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class TagsEditorActionListener implements TextView.OnEditorActionListener {
    final OperationDetailsTagsFragment tagsFragment;

    TagsEditorActionListener(OperationDetailsTagsFragment fragment) {
        tagsFragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            String tag = "";
            if (v != null && v.getText() != null) {
                tag = v.getText().toString();
            }
            if (!tag.isEmpty()) {
                tagsFragment.addTag(tag);
                // The button is enabled and the input cleared even when addTag ignored the text as
                // a duplicate.
                tagsFragment.validateButton.setEnabled(true);
                tagsFragment.tagInput.clearText();
            }
            // Returning true consumes Done, so the default handling does not run. Any other action
            // returns false and is left to the view.
            return true;
        } else {
            return false;
        }
    }
}
