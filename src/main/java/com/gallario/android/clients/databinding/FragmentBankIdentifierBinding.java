package com.gallario.android.clients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseButton;

/**
 * View binding of fragment_bank_identifier, the list of the accounts that have a bank identifier: the list, the
 * "no identifier" panel and its offer button.
 */
public final class FragmentBankIdentifierBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final RecyclerView bankIdentifierRecycler;
    @NonNull
    public final ConstraintLayout noIdentifier;
    @NonNull
    public final BaseButton offer;

    private FragmentBankIdentifierBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.bankIdentifierRecycler = rootView.findViewById(R.id.bankIdentifierRecycler);
        this.noIdentifier = rootView.findViewById(R.id.noIdentifier);
        this.offer = rootView.findViewById(R.id.offer);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBankIdentifierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new FragmentBankIdentifierBinding(inflater.inflate(R.layout.fragment_bank_identifier, parent, attachToParent));
    }
}
