/*
 * Row view holder for a RecyclerView list of opportunities. The constructor looks up the label,
 * bank label, card and layout views once, and bind fills them for one Opportunity and wires the
 * row click. setListener must be called before a click, since the click handler forwards the
 * opportunity through the stored listener.
 */
package com.gallario.android.clients.opportunity.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.opportunities.model.Opportunity;
import com.gallario.android.clients.opportunities.ui.OpportunitiesComponent;

public class OpportunityViewHolder extends RecyclerView.ViewHolder {

    // region View(s)

    BaseTextView opportunityLabel;

    BaseTextView bankLabel;

    CardView container;

    RelativeLayout opportunitiesLayout;

    private OpportunityListener listener;

    // endregion

    // region Constructors

    public OpportunityViewHolder(View itemView) {
        super(itemView);
        opportunityLabel = itemView.findViewById(R.id.opportunityLabelTextView);
        bankLabel = itemView.findViewById(R.id.bankLabelTextView);
        container = itemView.findViewById(R.id.contener);
        opportunitiesLayout = itemView.findViewById(R.id.opportunitiesLayout);
    }

    // endregion

    // region Custom Methods

    public void bind(Opportunity opportunity, boolean visitedState) {

        // A null or empty label leaves whatever text the label view already shows; the bank label
        // is always the fixed gallario_banque string.
        if (opportunity.getLabel() != null && opportunity.getLabel().length() > 0) {
            opportunityLabel.setText(opportunity.getLabel());
        }

        bankLabel.setText(itemView.getContext().getString(R.string.gallario_banque));

        // The listener is cast to OpportunitiesComponent at click time, so the object passed to
        // setListener has to be one.
        itemView.setOnClickListener(view -> {
            ((OpportunitiesComponent) listener).postActionLink(opportunity);
        });

        // Only a visited row gets new layout params: full width, wrapped height and a 16 dp bottom
        // margin converted to pixels. A false value leaves the card's existing params untouched.
        if(visitedState) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 0, androidx.core.content.util.AppUtils.dpToPx(itemView.getContext(), 16));
            container.setLayoutParams(lp);
        }
    }

    public void setListener(OpportunityListener listener) {
        this.listener = listener;
    }

    // endregion

    // region Interface

    public interface OpportunityListener {

    }

    // endregion
}
