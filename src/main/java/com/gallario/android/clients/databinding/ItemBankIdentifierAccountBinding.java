package com.gallario.android.clients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.list.AccountClickListener;
import com.gallario.android.clients.accounts.model.Account;
import com.gallario.android.clients.core.ui.BaseTextView;

/**
 * Base binding of item_bank_identifier_account, one account of the bank identifier list: its label and number, and
 * the row's click, which the layout hands to the variable named bankIdentifier (the click listener) with the account.
 */
public abstract class ItemBankIdentifierAccountBinding extends ViewDataBinding {
    @Bindable
    protected Account mAccount;
    @Bindable
    protected AccountClickListener mBankIdentifier;
    @NonNull
    public final BaseTextView accountLabel;
    @NonNull
    public final BaseTextView accountNumber;

    protected ItemBankIdentifierAccountBinding(Object bindingComponent, View root, int localFieldCount,
            BaseTextView accountLabel, BaseTextView accountNumber) {
        super(bindingComponent, root, localFieldCount);
        this.accountLabel = accountLabel;
        this.accountNumber = accountNumber;
    }

    @Nullable
    public Account getAccount() {
        return mAccount;
    }

    public abstract void setAccount(@Nullable Account account);

    @Nullable
    public AccountClickListener getBankIdentifier() {
        return mBankIdentifier;
    }

    public abstract void setBankIdentifier(@Nullable AccountClickListener bankIdentifier);

    @NonNull
    public static ItemBankIdentifierAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_bank_identifier_account, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
