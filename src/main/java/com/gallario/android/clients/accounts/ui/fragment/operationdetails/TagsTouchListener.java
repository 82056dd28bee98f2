/*
 * On any touch, the tag input takes focus and opens its autocomplete dropdown.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails;

import android.view.MotionEvent;
import android.view.View;

class TagsTouchListener implements View.OnTouchListener {
    final OperationDetailsTagsFragment tagsFragment;

    TagsTouchListener(OperationDetailsTagsFragment fragment) {
        tagsFragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        tagsFragment.tagInput.requestFocus();
        tagsFragment.tagInput.showDropDown();
        // Returning false lets the view handle the touch normally, such as moving the cursor.
        return false;
    }
}
