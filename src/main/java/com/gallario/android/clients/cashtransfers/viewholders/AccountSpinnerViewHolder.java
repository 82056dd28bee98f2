/*
 * Builds a dropdown of account labels taken from the shared transfer state and restores the last
 * chosen position, which is kept in a static field so every holder instance sees the same choice.
 * Selections go to SpinnerSelectionListener, which updates that position and asks the listener to
 * reload transfers.
 */
package com.gallario.android.clients.cashtransfers.viewholders;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.Account;
import com.gallario.android.clients.transfer.CashTransferState;

import java.util.ArrayList;

public class AccountSpinnerViewHolder extends RecyclerView.ViewHolder {

    public interface PageListener {

    }

    Spinner accountSpinner;
    PageListener listener;
    /**
     * Static, so the choice outlives any single holder; it indexes the CashTransferState accounts
     * in list order.
     */
    public static int selectedPosition;
    public boolean ignoreNextSelection = true;

    public AccountSpinnerViewHolder(View itemView) {
        super(itemView);
        accountSpinner = itemView.findViewById(R.id.historySpinner);

        ArrayList<String> spinnerItems = new ArrayList<>();

        // Labels keep the order of the accounts, so a spinner position is also an index into that
        // list.
        for (Account account : CashTransferState.getInstance().accounts)
            spinnerItems.add(account.getLabel());


        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                itemView.getContext(), R.layout.spinner_item_textview,
                R.id.spinnerTextView, spinnerItems);
        accountSpinner.setAdapter(adapter);
        if (accountSpinner.getSelectedItemPosition() != AccountSpinnerViewHolder.selectedPosition)
            accountSpinner.setSelection(selectedPosition);

        accountSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
    }

    public void setListener(PageListener listener) {
        this.listener = listener;
    }
}
