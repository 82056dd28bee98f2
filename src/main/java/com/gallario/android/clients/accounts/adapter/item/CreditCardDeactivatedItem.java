/*
 * Shows a credit card that is not active yet or is blocked, with buttons for the actions offered
 * on it. bind reads the card's state action and the links in its first action group, then shows
 * and labels the matching buttons. Each button posts an ActionLinkEvent on the default EventBus,
 * so the navigation itself happens in the event's subscribers. At the end, bind updates the
 * order-tracking view and the details block from the same card.
 */
package com.gallario.android.clients.accounts.adapter.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.Creditcard;
import com.gallario.android.clients.accounts.ui.view.CardOrderTrackingView;
import com.gallario.android.clients.core.ui.BaseButton;
import com.gallario.android.clients.core.ui.BaseButtonExitAction;
import com.gallario.android.clients.core.ui.BaseButtonSecondaryAction;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.googlepay.ui.GooglePayFragment;
import com.gallario.android.clients.navigation.event.ActionLinkEvent;
import com.gallario.android.clients.navigation.model.ActionLink;

import org.greenrobot.eventbus.EventBus;

public class CreditCardDeactivatedItem extends LinearLayout {

    /**
     * Compared without regard to case against each link's feature id in bind.
     */
    public static final String FEATURE_ID_ACCOUNT_CREDIT_CARD_OPPOSITION = "customer.accounts_credit_card_opposition";
    public static final String FEATURE_ID_ACCOUNT_CREDIT_CARD_CANCEL = "customer.accounts_credit_card_cancel";

    CardOrderTrackingView orderTrackingView;
    BaseButton activeButton;
    BaseButtonSecondaryAction secondaryActionButton;
    BaseButtonExitAction oppositionButton;
    BaseButtonExitAction cancelButton;
    BaseTextView mainInformationTextView;
    ConstraintLayout cardInfoDetailsLayout;

    public CreditCardDeactivatedItem(Context context) {
        this(context, null);
    }

    public CreditCardDeactivatedItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreditCardDeactivatedItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        inflate(getContext(), R.layout.item_creditcard_deactivated, this);
        orderTrackingView = findViewById(R.id.cardOrderTrackingView);
        activeButton = findViewById(R.id.activeButton);
        secondaryActionButton = findViewById(R.id.secondaryActionButton);
        oppositionButton = findViewById(R.id.oppositionButton);
        cancelButton = findViewById(R.id.cancelButton);
        mainInformationTextView = findViewById(R.id.mainInformationTextView);
        cardInfoDetailsLayout = findViewById(R.id.cardInfoDetailsLayout);
    }

    /**
     * bind only ever makes buttons visible and never hides them, so a button that nothing matches
     * keeps the visibility set by the inflated layout. When the card has a state action, that
     * action sets the main text and the active button.
     */
    public void bind(Creditcard creditcard) {
        if (creditcard.getStateAction() != null) {
            mainInformationTextView.setText(creditcard.getStateAction().getText());
            activeButton.setVisibility(VISIBLE);
            activeButton.setText(creditcard.getStateAction().getAction().getLabel());
            // The lambda calls getStateAction() again when clicked instead of keeping the action
            // read at bind time.
            activeButton.setOnClickListener(v -> EventBus.getDefault().post(new ActionLinkEvent(creditcard.getStateAction().getAction())));
        }
        // Only the first action group is read; any later groups are ignored.
        if (creditcard.getActions() != null
                && creditcard.getActions().size() > 0
                && creditcard.getActions().get(0) != null) {
            if (creditcard.getActions().get(0).getLinks() != null && creditcard.getActions().get(0).getLinks().size() > 0) {
                // When several links share a feature id, the later link replaces the earlier one's
                // button text and listener.
                for (ActionLink link : creditcard.getActions().get(0).getLinks()) {
                    // A null link label becomes empty button text.
                    String label = "";
                    if (link.getLabel() != null) {
                        label = link.getLabel();
                    }

                    // The unlock link fills the active button only when there is no state action,
                    // so the state action takes priority.
                    if (creditcard.getStateAction() == null && link.getFeatureId().equalsIgnoreCase("customer.accounts_credit_card_unlock_home")) {
                        activeButton.setVisibility(VISIBLE);
                        activeButton.setText(label);
                        activeButton.setOnClickListener(v -> EventBus.getDefault().post(new ActionLinkEvent(link)));
                    }
                    if (link.getFeatureId().equalsIgnoreCase("customer.products_info_creditcard_google_pay")) {
                        secondaryActionButton.setVisibility(VISIBLE);
                        secondaryActionButton.setText(label);
                        secondaryActionButton.setOnClickListener(v -> {
                            // The card is stored in GooglePayFragment before the event is posted,
                            // so it is already set when a subscriber handles the event.
                            GooglePayFragment.setSelectedCard(creditcard);
                            EventBus.getDefault().post(new ActionLinkEvent(link));
                        });
                    }
                    // The opposition and cancel buttons are offered only while the card is still
                    // to be activated.
                    if (creditcard.isToActivate() && link.getFeatureId().equalsIgnoreCase(FEATURE_ID_ACCOUNT_CREDIT_CARD_OPPOSITION)) {
                        oppositionButton.setVisibility(VISIBLE);
                        oppositionButton.setText(label);
                        oppositionButton.setOnClickListener(v -> EventBus.getDefault().post(new ActionLinkEvent(link)));
                    }
                    if (creditcard.isToActivate() && link.getFeatureId().equalsIgnoreCase(FEATURE_ID_ACCOUNT_CREDIT_CARD_CANCEL)) {
                        cancelButton.setVisibility(VISIBLE);
                        cancelButton.setText(label);
                        cancelButton.setOnClickListener(v -> EventBus.getDefault().post(new ActionLinkEvent(link)));
                    }
                }
            }
        }
        orderTrackingView.showCreditcard(creditcard);
        // The details block is shown only for a card that is still to be activated; when
        // isToActivate() is false, it is hidden.
        cardInfoDetailsLayout.setVisibility(creditcard.isToActivate() ? VISIBLE : GONE);
    }
}
