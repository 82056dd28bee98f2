/*
 * Shows trading positions as swipeable rows. The front of each row shows the instrument label,
 * last price, variation, amount and gain or loss percentage, and swiping reveals buy and sell
 * buttons. The positions list is taken by reference in the constructor and may be null, in which
 * case no rows are shown. A ViewBinderHelper keyed by each position's ISIN keeps the swipe state
 * and lets only one row stay open. Row and button taps go to OnPositionClickListener together with
 * the position they belong to.
 */
package com.gallario.android.clients.accounts.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.TradingAccountPosition;
import com.gallario.android.clients.accounts.ui.fragment.trading.TradingAccountDetailsFragment;
import com.gallario.android.clients.core.ui.BaseButton;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;

import java.util.ArrayList;
import java.util.List;

public class TradingPositionAdapter extends RecyclerView.Adapter {

    /**
     * Set only by the constructor, by reference, and it has no setter; changes reach the view only
     * through the caller's list and an explicit notify.
     */
    private List<TradingAccountPosition> positions = new ArrayList<>();

    private LayoutInflater inflater;
    private OnPositionClickListener listener;
    /**
     * Used to look up the positive and negative colours while binding.
     */
    private Context context;

    /**
     * Keeps each row's open or closed swipe state across rebinds, keyed by the id passed in
     * onBindViewHolder.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();

    public TradingPositionAdapter(Context context, List<TradingAccountPosition> positions, OnPositionClickListener listener) {
        this.context = context;
        this.positions = positions;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;

        // Opening one row closes any other row that is open.
        viewBinderHelper.setOpenOnlyOne(true);
    }

    @Override
    public int getItemCount() {
        if (positions == null) {
            return 0;
        } else {
            return positions.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PositionViewHolder positionViewHolder = (PositionViewHolder) holder;
        // A null list or an out-of-range position leaves the holder as it was.
        if (positions != null && position >= 0 && position < positions.size()) {
            TradingAccountPosition position1 = positions.get(position);
            // The ISIN is the swipe-state key, so two positions with the same ISIN share one
            // state.
            viewBinderHelper.bind(positionViewHolder.swipeLayout, position1.getIsin());
            positionViewHolder.bind(position, position1, listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_position_swipe, parent, false);
        return new PositionViewHolder(view);
    }

    /**
     * An inner class, not static, so bind can read the adapter's context for colours.
     */
    private class PositionViewHolder extends RecyclerView.ViewHolder {

        private final SwipeRevealLayout swipeLayout;
        private final View frontLayout;

        private final View gainLossView;
        private final BaseTextView lastView;
        private final BaseTextView varView;
        private final BaseTextView amountView;
        private final BaseTextView gainLossPercentView;
        private final BaseTextView labelView;
        private final BaseButton buyButton;
        private final BaseButton sellButton;


        public PositionViewHolder(View view) {
            super(view);
            swipeLayout = view.findViewById(R.id.swipe_layout);
            frontLayout = view.findViewById(R.id.front_layout);
            view.findViewById(R.id.buttons_layout);


            gainLossView = view.findViewById(R.id.gainLossView);

            labelView = view.findViewById(R.id.instrumentLabelTextView);
            lastView = view.findViewById(R.id.instrumentLastTextView);
            varView = view.findViewById(R.id.instrumentVarTextView);
            amountView = view.findViewById(R.id.instrumentAmountTextView);
            gainLossPercentView = view.findViewById(R.id.instrumentGainLossTextView);
            buyButton = view.findViewById(R.id.tradingBuy);
            sellButton = view.findViewById(R.id.tradingSell);
        }

        /**
         * Fills the views from position2, but only writes the values that are present. A null
         * label, price, amount or percentage therefore keeps the text and colour the holder showed
         * for an earlier position.
         */
        public void bind(int position, final TradingAccountPosition position2, final OnPositionClickListener listener) {

            // The buy and sell buttons are wired only when the position has a link with that id;
            // otherwise a button keeps any handler from an earlier bind.
            if (position2.getActionLinkById("buy") != null) {
                final ActionLink buyLink = position2.getActionLinkById("buy");
                buyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.openActionLink(position2, buyLink);
                    }
                });
            }
            if (position2.getActionLinkById("sell") != null) {
                final ActionLink sellLink = position2.getActionLinkById("sell");
                sellButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.openActionLink(position2, sellLink);
                    }
                });
            }

            // A tap on the front layout passes the adapter position captured at bind time together
            // with the position object.
            if (listener != null) {
                final int position1 = position;
                frontLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.openPositionDetails(position1, position2);
                    }
                });
            }
            // Hidden by default and shown only when a variation is present; INVISIBLE keeps its
            // space in the layout.
            gainLossView.setVisibility(View.INVISIBLE);


            // A null or empty label leaves the previous text in place.
            if (position2.getLabel() != null && position2.getLabel().length() > 0) {
                labelView.setText(position2.getLabel());
            }
            if ((position2.getLast() != null)) {
                // The formatted value with its decimals, followed by the unit derived from the
                // currency.
                lastView.setText(androidx.core.content.util.AppUtils.formatValue(position2.getLast().getValue(), position2.getLast().getDecimals()));
                lastView.append(androidx.core.content.util.AppUtils.getFormattedUnit(position2.getLast().getCurrency()));
            }
            if ((position2.getVar() != null)) {
                gainLossView.setVisibility(View.VISIBLE);

                // Zero counts as positive: a variation of 0 gets tradingPositiveColor on both the
                // strip and the text.
                if (position2.getVar().getValue() >= 0) {
                    gainLossView.setBackgroundColor(ContextCompat.getColor(context, R.color.tradingPositiveColor));
                    varView.setTextColor(context.getColor(R.color.tradingPositiveColor));
                } else if (position2.getVar().getValue() < 0) {
                    gainLossView.setBackgroundColor(ContextCompat.getColor(context, R.color.tradingNegativeColor));
                    varView.setTextColor(context.getColor(R.color.tradingNegativeColor));
                }
                varView.setText(androidx.core.content.util.AppUtils.formatValue(position2.getVar().getValue(), position2.getVar().getDecimals()));
                // The variation is shown with a percent unit rather than a currency.
                varView.append(androidx.core.content.util.AppUtils.getFormattedUnit("%"));
            }
            if ((position2.getAmount() != null)) {
                amountView.setText(androidx.core.content.util.AppUtils.formatValue(position2.getAmount().getValue(), position2.getAmount().getDecimals()));
                amountView.append(androidx.core.content.util.AppUtils.getFormattedUnit(position2.getAmount().getCurrency()));
            }
            if ((position2.getGainLossPercent() != null)) {
                // Same sign rule as the variation: 0 and above get the positive colour.
                if (position2.getGainLossPercent().getValue() >= 0) {
                    gainLossPercentView.setTextColor(ContextCompat.getColor(context, R.color.tradingPositiveColor));
                } else if (position2.getGainLossPercent().getValue() < 0) {
                    gainLossPercentView.setTextColor(ContextCompat.getColor(context, R.color.tradingNegativeColor));
                }
                gainLossPercentView.setText(androidx.core.content.util.AppUtils.formatValue(position2.getGainLossPercent().getValue(), position2.getGainLossPercent().getDecimals()));
                gainLossPercentView.append(androidx.core.content.util.AppUtils.getFormattedUnit("%"));
            }
        }
    }

    /**
     * openPositionDetails receives the adapter position and the item; openActionLink receives the
     * item and the buy or sell link whose button was pressed.
     */
    public interface OnPositionClickListener {
        void openPositionDetails(int position, TradingAccountPosition tradingAccountPosition);

        void openActionLink(TradingAccountPosition position, ActionLink actionLink);
    }
}
