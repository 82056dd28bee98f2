/*
 * Binds a section title for account lists and sets its top margin: 36dp for headers with a
 * non-zero id, zero otherwise. Both bind methods apply the same rule and keep the left, right and
 * bottom margins unchanged.
 */
package com.gallario.android.clients.cashtransfers.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.model.ItemCashTransferAccount;
import com.gallario.android.clients.cashtransfers.model.ItemRecipientAccount;
import com.gallario.android.clients.core.ui.BaseTextView;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    BaseTextView title;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.headerTitle);
    }

    /**
     * The zero branch resets any margin left on a recycled holder by an earlier header; the cast
     * requires the item view's params to be RecyclerView.LayoutParams.
     */
    public void bindAccountHeader(ItemCashTransferAccount itemHeaderAccount) {
        title.setText(itemHeaderAccount.headerTitle);
        // Converts dp to pixels by screen density, rounding by adding 0.5 before truncating: at
        // density 2.0, 36 × 2.0 + 0.5 = 72.5 gives 72 px; at 1.5, 54.5 gives 54 px.
        final float scale = this.itemView.getContext().getResources().getDisplayMetrics().density;
        // Headers with a non-zero id get a 36dp top margin.
        ((RecyclerView.LayoutParams) itemView.getLayoutParams()).setMargins(
                ((RecyclerView.LayoutParams) itemView.getLayoutParams()).leftMargin,
                itemHeaderAccount.idHeader != 0
                        ? (int) (36 * scale + 0.5f)
                        : 0,
                ((RecyclerView.LayoutParams) itemView.getLayoutParams()).rightMargin,
                ((RecyclerView.LayoutParams) itemView.getLayoutParams()).bottomMargin);
    }

    public void bindRecipientHeader(ItemRecipientAccount itemRecipientAccount) {
        title.setText(itemRecipientAccount.headerTitle);

        final float scale = this.itemView.getContext().getResources().getDisplayMetrics().density;
        ((RecyclerView.LayoutParams) itemView.getLayoutParams()).setMargins(
                ((RecyclerView.LayoutParams) itemView.getLayoutParams()).leftMargin,
                itemRecipientAccount.idHeader != 0
                        ? (int) (36 * scale + 0.5f)
                        : 0,
                ((RecyclerView.LayoutParams) itemView.getLayoutParams()).rightMargin,
                ((RecyclerView.LayoutParams) itemView.getLayoutParams()).bottomMargin);
    }
}
