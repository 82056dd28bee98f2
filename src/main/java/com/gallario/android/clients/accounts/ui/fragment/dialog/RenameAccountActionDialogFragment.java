/*
 * Lets the customer rename an account. setAccount must run before the view is created, since the
 * text field is prefilled from that account's label. Focus recolors the placeholder and underline,
 * the send button is enabled only for non-empty text, and sending starts the rename request on the
 * activity's handler thread while updating the stored account labels and closing the dialog. The
 * close menu item dismisses without changes.
 */
package com.gallario.android.clients.accounts.ui.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.accounts.model.Account;
import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.operations.OperationApi;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseDialogFragment;
import com.gallario.android.clients.core.ui.BaseEditText;
import com.gallario.android.clients.core.ui.BaseTextView;

/**
 * Display the dialog for the account renaming
 */
public class RenameAccountActionDialogFragment extends BaseDialogFragment {
    /**
     * These views are bound in onCreateView and used by the listeners set there.
     */
    Toolbar toolbar;

    BaseEditText editText;

    BaseTextView placeholderView;

    RelativeLayout separatorView;

    BaseButtonAction actionButton;

    /**
     * Account to act on
     */
    private Account account;

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Not used.
    }

    /**
     * Must be called before onCreateView, which reads the account's label and key.
     */
    public void setAccount(Account account) {
        this.account = account;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the dialog framework adds the returned view.
        View view = inflater.inflate(R.layout.dialog_rename_account_action, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        editText = view.findViewById(R.id.editText);
        placeholderView = view.findViewById(R.id.placeholder);
        separatorView = view.findViewById(R.id.separator);
        actionButton = view.findViewById(R.id.sendButton);

        // The close item comes from the inflated menu and is only wired up if present.
        toolbar.inflateMenu(R.menu.menu_close);
        MenuItem closeMenu = toolbar.getMenu().findItem(R.id.action_close);
        if(closeMenu != null) {
            closeMenu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    dismiss();
                    // Returning false leaves the click unconsumed after dismissing.
                    return false;
                }
            });
        }

        // The watcher below is added after this prefill, so the send button starts in the state
        // the layout gives it.
        editText.setText(account.getLabel());

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // After detach there is no context for colors, and the recoloring is skipped.
                if(getContext() != null) {
                    // Focus gives the link color to both placeholder and separator; losing it
                    // returns both to the separator color.
                    placeholderView.setTextColor(editText.hasFocus()
                            ? ContextCompat.getColor(getContext(), R.color.linkColor)
                            : ContextCompat.getColor(getContext(), R.color.separatorColor));
                    separatorView.setBackgroundColor(editText.hasFocus()
                            ? ContextCompat.getColor(getContext(), R.color.linkColor)
                            : ContextCompat.getColor(getContext(), R.color.separatorColor));
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not used.
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field to zero characters disables sending; typing one character
                // enables it again.
                actionButton.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Not used.
            }
        });

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host is expected to be a CustomerActivity; a detached dialog gives null
                // here.
                CustomerActivity activity = (CustomerActivity) getActivity();
                // The stored detail label is the fallback when the field has no text object.
                String renameValue = AccountsState.getInstance().accountDetails.getAccount().getLabel();
                if (editText.getText() != null)
                    renameValue = editText.getText().toString();
                // The request runs on the handler thread, off the main thread, and only while an
                // activity is attached.
                if (activity != null) {
                    // The key and label are copied into finals for the lambda.
                    final String accountKey = account.getAccountKey();
                    final String newLabel = renameValue;
                    activity.runOnHandlerThread(() -> OperationApi.renameAccount(accountKey, newLabel, "customer.accounts_bank_movements"));
                }
                // Stored labels change right away, before the request completes and even when no
                // request was sent, so screens show the new name immediately.
                AccountsState.getInstance().accountDetails.getAccount().setLabel(renameValue);
                AccountsState.getInstance().findAccountByKey(account.getAccountKey()).setLabel(renameValue);
                // Closing comes last, after the stored labels have been updated.
                dismiss();
            }
        });

        return view;
    }
}
