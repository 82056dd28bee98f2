/*
 * Shows credit cards as item_slider_card rows, with no tap handling. setCreditcards copies the
 * given cards into the adapter's own list, and the caller must notify the adapter afterwards.
 */
package com.gallario.android.clients.accounts.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.adapter.item.CreditcardItemViewHolder;
import com.gallario.android.clients.accounts.model.Creditcard;

import java.util.ArrayList;
import java.util.List;

public class CreditcardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Creditcard> creditcards = new ArrayList<>();

    LayoutInflater inflater;

    public CreditcardAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setCreditcards(List<Creditcard> creditcards) {
        // The old list is cleared and then refilled with a copy of the caller's cards, and the
        // view is not notified.
        this.creditcards.clear();
        this.creditcards.addAll(creditcards);
    }

    @Override
    public int getItemCount() {
        return creditcards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CreditcardItemViewHolder creditcardItemViewHolder = (CreditcardItemViewHolder) holder;
        Creditcard creditcard = null;
        // A position at or past the end leaves the holder unbound.
        if (position <= creditcards.size() - 1) {
            creditcard = creditcards.get(position);
        }

        if (creditcard != null) {
            // Besides the card itself, the holder gets the card's resource id and its visual label
            // overlay.
            creditcardItemViewHolder.bind(creditcard.getResourceId(), creditcard, creditcard.getVisualLabelOverlay());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreditcardItemViewHolder(inflater.inflate(R.layout.item_slider_card, parent, false));
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions; stable ids are not switched on.
        return position;
    }
}
