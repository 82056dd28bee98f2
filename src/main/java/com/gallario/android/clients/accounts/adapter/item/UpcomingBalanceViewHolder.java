/*
 * Binds an upcoming balance row: its label, a colored amount, and a vertical list of incoming card
 * views followed by a sum view. The caller passes those views in already built. Because the same
 * child views are reused across binds, each one is detached from any former parent before it is
 * added here.
 */
package com.gallario.android.clients.accounts.adapter.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.util.AppUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.AccountBalance;
import com.gallario.android.clients.core.ui.BaseTextView;

import java.util.ArrayList;
import java.util.List;

public class UpcomingBalanceViewHolder extends RecyclerView.ViewHolder {

    public static int incomingRowHeight = 48;

    LinearLayout incomingsLayout;
    BaseTextView amountTextView;
    BaseTextView labelTextView;

    public UpcomingBalanceViewHolder(View itemView) {
        super(itemView);
        incomingsLayout = itemView.findViewById(R.id.detailsIncomingsLinearLayout);
        amountTextView = itemView.findViewById(R.id.upcomingAmountTextView);
        labelTextView = itemView.findViewById(R.id.upcomingLabelTextView);
    }

    /**
     * incomingCards, incomingSumItem and balance must all be non-null.
     */
    public void bind(List<IncomingCardItem> incomingCards, IncomingSumItem incomingSumItem, AccountBalance balance) {

         labelTextView.setText(balance.getLabel());

         // This copy, and the further copy the loop walks, mean the caller's list is only read
         // here.
         List<IncomingCardItem> incomingList = new ArrayList<>(incomingCards);
         // Clearing first stops views from the previous bind staying in the layout.
         incomingsLayout.removeAllViews();

        // Add cards to incomingsLayout
        List<IncomingCardItem> cardItems = new ArrayList<>(incomingList);
        for(IncomingCardItem element : cardItems) {
            // A View can have only one parent, and addView throws IllegalStateException otherwise.
            // Each card is therefore removed from any layout that still holds it, such as another
            // row's layout.
            if(element.getParent()!=null){
                ((ViewGroup) element.getParent()).removeView(element);
            }
            incomingsLayout.addView(element);
        }

        //Add sum to incomingsLayout
         if(incomingSumItem.getParent()!=null){
             ((ViewGroup) incomingSumItem.getParent()).removeView(incomingSumItem);
         }
         // The sum view gets the same detach step and is added after the cards, so it is always
         // the last child.
         incomingsLayout.addView(incomingSumItem);

         amountTextView.setText(AppUtils.formatValue(balance.getAmount()));
         amountTextView.append(AppUtils.getFormattedCurrencySymbol(balance.getCurrency()));

         // A balance of exactly 0 uses the negative color.
         if(balance.getAmount()>0) {
             amountTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.amountPositiveColor));
         }else {
             amountTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.amountNegativeColor));
         }
     }
}
