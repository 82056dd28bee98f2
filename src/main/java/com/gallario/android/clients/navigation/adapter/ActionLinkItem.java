/*
 * Custom ConstraintLayout row that inflates item_action_link into itself and shows an ActionLink's
 * label. It also shows an icon for three specific feature ids. bind fills the row after
 * construction. It hides the icon first and shows it again only when the feature id matched one of
 * the known ids, so a reused row never keeps a previous link's icon.
 */
package com.gallario.android.clients.navigation.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.navigation.model.ActionLink;

public class ActionLinkItem extends ConstraintLayout {

    BaseTextView labelView;

    ImageView iconView;

    private ActionLink actionLink;

    /**
     * Delegates to the two-argument constructor with no attributes, which in turn uses default
     * style 0.
     */
    public ActionLinkItem(Context context) {
        this(context, null);
    }

    public ActionLinkItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionLinkItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflating with this as root attaches the layout's views as children of this item, so the
        // lookups below find them inside this row.
        View view = ViewGroup.inflate(context, R.layout.item_action_link, this);
        labelView = view.findViewById(R.id.labelTextView);
        iconView = view.findViewById(R.id.iconView);
    }

    /**
     * Binds the action link to this view.
     *
     * @param actionLink
     */
    public void bind(ActionLink actionLink) {
        // The bound link is kept in a field; label and feature id are read from it on each bind.
        this.actionLink = actionLink;

        actionLink.getLabel();
        this.labelView.setText(this.actionLink.getLabel());
        // The icon is hidden before any match is tried, so a link with a null or unknown feature
        // id shows no icon.
        iconView.setVisibility(View.GONE);

        this.actionLink.getFeatureId();

        boolean showIcon = false;

        // A non-null feature id sets showIcon to true tentatively; the else branch below resets it
        // to false when none of the ids match.
        if (actionLink.getFeatureId() != null) {

            showIcon = true;

            //Quote Page
            if (actionLink.getFeatureId().equalsIgnoreCase("portal.trading_quotepage_stock_home")) {

                iconView.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.ic_trading_quote_page));

                //Notification retrieve asset
            } else if (actionLink.getFeatureId().equalsIgnoreCase("customer.pfm_alert_retrieve_assets")) {

                iconView.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.ic_trading_notification));

                //Change legal form nominatif
            } else if (actionLink.getFeatureId().equalsIgnoreCase("customer.accounts_trading_legal_form")) {

                iconView.setImageDrawable(ContextCompat.getDrawable(getContext(),
                        R.drawable.ic_trading_nominative));
            } else {
                // For an unknown id, any drawable set by an earlier bind stays on the view but
                // remains hidden.
                showIcon = false;
            }
        }

        if (showIcon) {
            iconView.setVisibility(View.VISIBLE);
        }
    }
}
