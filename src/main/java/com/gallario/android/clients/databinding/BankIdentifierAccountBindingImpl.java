package com.gallario.android.clients.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gallario.android.clients.accounts.list.AccountClickListener;
import com.gallario.android.clients.accounts.model.Account;
import com.gallario.android.clients.core.ui.BaseTextView;

/**
 * Binds item_bank_identifier_account: the account's label (slot 1) and number (slot 2), and a click on the row (slot
 * 0) that calls bankIdentifier.onAccountClick(account). Dirty flags: 0x1 account, 0x2 listener, 0x4 full pass.
 */
public class BankIdentifierAccountBindingImpl extends ItemBankIdentifierAccountBinding {
    private static final int ACCOUNT = 1, BANK_IDENTIFIER = 2;
    private final View rootLayout;
    private long mDirtyFlags = -1;

    public BankIdentifierAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private BankIdentifierAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BaseTextView) bindings[1], (BaseTextView) bindings[2]);
        this.accountLabel.setTag(null);
        this.accountNumber.setTag(null);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The row reads both variables at click time, so a reused row calls the listener with its latest account.
        this.rootLayout.setOnClickListener(v -> {
            AccountClickListener listener = mBankIdentifier;
            if (listener != null && mAccount != null) listener.onAccountClick(mAccount);
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == ACCOUNT) setAccount((Account) variable);
        else if (variableId == BANK_IDENTIFIER) setBankIdentifier((AccountClickListener) variable);
        else return false;
        return true;
    }

    @Override
    public void setAccount(Account account) {
        this.mAccount = account;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ACCOUNT);
        super.requestRebind();
    }

    @Override
    public void setBankIdentifier(AccountClickListener bankIdentifier) {
        this.mBankIdentifier = bankIdentifier;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BANK_IDENTIFIER);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Account account = mAccount;
        // A null account blanks both texts, so a reused row never shows the previous account.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.accountLabel, account != null ? account.getLabel() : null);
            TextViewBindingAdapter.setText(this.accountNumber, account != null ? account.getAccountNumber() : null);
        }
    }
}
