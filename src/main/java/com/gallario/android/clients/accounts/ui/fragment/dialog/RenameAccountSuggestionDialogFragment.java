/*
 * Inflates the rename suggestion layout and looks up its text field, placeholder, account title,
 * separator, send button and later button. No listeners or text are set on these views, and the
 * dismiss callback is overridden to do nothing.
 */
package com.gallario.android.clients.accounts.ui.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseButtonSecondaryAction;
import com.gallario.android.clients.core.ui.BaseDialogFragment;
import com.gallario.android.clients.core.ui.BaseEditText;
import com.gallario.android.clients.core.ui.BaseTextView;

/**
 * Display the dialog for the account renaming
 */
public class RenameAccountSuggestionDialogFragment extends BaseDialogFragment {
    /**
     * Fields are bound by id from the inflated layout in onCreateView.
     */
    BaseEditText editText;

    BaseTextView placeholderView;

    BaseTextView accountTitleView;

    RelativeLayout separatorView;

    BaseButtonAction actionButton;

    /**
     * A secondary button, looked up next to the primary send button.
     */
    BaseButtonSecondaryAction laterButton;

    /**
     * Empty override that reacts to nothing on dismissal.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Not used.
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, as a dialog's content view is.
        View view = inflater.inflate(R.layout.dialog_rename_account_suggestion, container, false);
        editText = view.findViewById(R.id.editText);
        placeholderView = view.findViewById(R.id.placeholder);
        accountTitleView = view.findViewById(R.id.accountTitle);
        separatorView = view.findViewById(R.id.separator);
        actionButton = view.findViewById(R.id.sendButton);
        laterButton = view.findViewById(R.id.laterButton);

        // The view is never returned: creating it always fails with a NullPointerException.
        throw null;
    }
}
