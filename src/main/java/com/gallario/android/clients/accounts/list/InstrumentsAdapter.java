/*
 * Shows trading-account instruments in a RecyclerView, with one TradingInstrumentViewHolder per
 * row inflated from item_instrument. Callers fill and empty the backing list with addInstruments
 * and clearInstruments. Neither method notifies the adapter, so the caller must refresh the view
 * itself. When an instrument carries a "quote_page" action link and a listener was given, tapping
 * its row opens that link through the BaseActivity that hosts the listener fragment.
 */
package com.gallario.android.clients.accounts.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.adapter.item.TradingInstrumentViewHolder;
import com.gallario.android.clients.accounts.model.TradingAccountInstrument;
import com.gallario.android.clients.accounts.ui.fragment.fund.FundAccountDetailsFragment;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.navigation.model.ActionLink;

import java.util.ArrayList;
import java.util.List;

public class InstrumentsAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty and is only appended to or cleared in this class, so row order follows
     * insertion order.
     */
    private List<TradingAccountInstrument> instruments = new ArrayList<>();
    private final InstrumentListener listener;
    LayoutInflater inflater;

    public interface InstrumentListener {

    }

    public InstrumentsAdapter(Context context, InstrumentListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void addInstruments(List<TradingAccountInstrument> instruments) {
        this.instruments.addAll(instruments);
    }

    public void clearInstruments() {
        this.instruments.clear();
    }

    @Override
    public int getItemCount() {
        return instruments.size();
    }

    /**
     * The id is simply the row position, so it changes whenever rows shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TradingAccountInstrument instrument = null;
        // Guards against a position past the end. With 3 instruments, position 3 leaves instrument
        // null and the row unbound.
        if (position <= instruments.size() - 1) {
            instrument = instruments.get(position);
        }

        // check for null
        if (instrument != null) {

            // configure the holder
            final TradingInstrumentViewHolder viewHolder = (TradingInstrumentViewHolder) holder;
            viewHolder.bind(instrument);

            // A null result here means the row gets no click handler in the branch below.
            final ActionLink quoteLink = instrument.getActionLinkById("quote_page");

            if (listener != null && quoteLink != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is cast to FundAccountDetailsFragment and its activity to
                        // BaseActivity, so the listener passed to the constructor must be such a
                        // fragment. The activity check covers a fragment that is detached when the
                        // tap arrives.
                        Fragment fragment = (FundAccountDetailsFragment) listener;
                        if (viewHolder != null && fragment.getActivity() != null) {
                            ((BaseActivity) fragment.getActivity()).openActionLink(quoteLink, "customer.accounts_trading_positions");
                        }
                    }
                });
            } else {
                // A recycled view may still hold the handler of an earlier instrument, so both the
                // listener and clickability are reset here.
                viewHolder.itemView.setOnClickListener(null);
                viewHolder.itemView.setClickable(false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TradingInstrumentViewHolder(inflater.inflate(R.layout.item_instrument, parent, false));
    }
}
