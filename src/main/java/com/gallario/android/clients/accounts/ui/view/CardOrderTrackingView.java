/*
 * Shows a card order as four steps (ordering, building, shipping and activation), each with a dot,
 * an icon and a label, joined by three connector bars. The constructors inflate the layout and
 * cache every child view; showCreditcard then restyles all of them from the card's status flags.
 * The current step is drawn pink in bold, finished steps use the check or blue styling, and steps
 * not yet reached are grey. The card's estimated-date label appears under the current step when
 * one exists. Each call sets every step anew, so repeated calls leave no stale styling.
 */
package com.gallario.android.clients.accounts.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.AdditionalLabel;
import com.gallario.android.clients.accounts.model.Creditcard;
import com.gallario.android.clients.core.ui.BaseTextView;

public class CardOrderTrackingView extends RelativeLayout {

    /**
     * These child views are cached by the three-argument constructor, which all the other
     * constructors reach. showCreditcard depends on those lookups having found them.
     */
    ImageView inOrderDot, buildingDot, shippingDot, activationDot;
    ImageView inOrderImageView, buildingImageView, shippingImageView, activationImageView;
    BaseTextView buildingTextView, buildingDetailsTextView;
    BaseTextView inOrderTextView, inOrderDetailsTextView;
    BaseTextView shippingTextView, shippingDetailsTextView;
    BaseTextView activationTextView;
    FrameLayout buildingToShippingLinkView, shippingToActivateLinkView, inOrderToBuildingLinkView;

    public CardOrderTrackingView(Context context) {
        this(context, null);
    }

    public void showCreditcard(final Creditcard creditcard) {
        // Ordering is the current step while the card is in order. In every other state it counts
        // as finished and shows the check icon.
        boolean orderedPink = creditcard.isInOrder();

        // The label is looked up by key and may be null. The details line shows only for the
        // current step with a label; otherwise it is hidden.
        AdditionalLabel additionnalData = creditcard.getAdditionalLabel("LABEL_ESTIMATED_ORDERING_DATES");

        inOrderDot.setImageResource(orderedPink ? R.drawable.ic_progressbulletcurrent_pink : R.drawable.ic_progresscheck);
        inOrderImageView.setImageResource(orderedPink ? R.drawable.ic_in_order_pink : R.drawable.ic_in_order_blue);
        inOrderTextView.setTypeface(ResourcesCompat.getFont(getContext(), orderedPink ? R.font.proximanova_bold : R.font.proximanova_medium));
        inOrderTextView.setTextColor(ContextCompat.getColor(getContext(), orderedPink ? R.color.base_razzmatazz : R.color.textColor));
        if (orderedPink && additionnalData != null) {
            inOrderDetailsTextView.setTextColor(getContext().getColor(R.color.base_razzmatazz));
            inOrderDetailsTextView.setText(additionnalData.getLabel());
            inOrderDetailsTextView.setVisibility(View.VISIBLE);
        } else {
            inOrderDetailsTextView.setVisibility(View.GONE);
        }

        boolean buildingPink = creditcard.isBuilding();
        // Building counts as not yet reached while the card is still in order. When the card is
        // neither building nor in order, building is shown as finished.
        boolean buildGrey = creditcard.isInOrder();

        additionnalData = creditcard.getAdditionalLabel("LABEL_ESTIMATED_BUILDING_DATES");

        // For example, a shipped card gives buildingPink false and buildGrey false, so the dot is
        // the check, the icon is blue and the text uses textColor.
        buildingDot.setImageResource(buildingPink ? R.drawable.ic_progressbulletcurrent_pink : buildGrey ? R.drawable.ic_progressbullet_grey : R.drawable.ic_progresscheck);
        buildingImageView.setImageResource(buildingPink ? R.drawable.ic_building_pink : buildGrey ? R.drawable.ic_building_grey : R.drawable.ic_building_blue);
        buildingTextView.setTypeface(ResourcesCompat.getFont(getContext(), buildingPink ? R.font.proximanova_bold : R.font.proximanova_medium));
        buildingTextView.setTextColor(getContext().getColor(buildingPink ? R.color.base_razzmatazz : buildGrey ? R.color.base_baliHai : R.color.textColor));

        if (buildingPink && additionnalData != null) {
            buildingDetailsTextView.setTextColor(getContext().getColor(R.color.base_razzmatazz));
            buildingDetailsTextView.setText(additionnalData.getLabel());
            buildingDetailsTextView.setVisibility(View.VISIBLE);
        } else {
            buildingDetailsTextView.setVisibility(View.GONE);
        }

        boolean shippingPink = creditcard.isShipped();
        // Shipping reverses the fallback order compared with building. When shippingGrey (the card
        // is to activate) is true, shipping is shown as finished. A card that is neither shipped
        // nor to activate shows shipping greyed as not reached.
        boolean shippingGrey = creditcard.isToActivate();

        additionnalData = creditcard.getAdditionalLabel("LABEL_ESTIMATED_SHIPPING_DATES");

        shippingDot.setImageResource(shippingPink ? R.drawable.ic_progressbulletcurrent_pink : shippingGrey ? R.drawable.ic_progresscheck : R.drawable.ic_progressbullet_grey);
        shippingImageView.setImageResource(shippingPink ? R.drawable.ic_shipped_pink : shippingGrey ? R.drawable.ic_shipped_blue : R.drawable.ic_shipped_gray);
        shippingTextView.setTypeface(ResourcesCompat.getFont(getContext(), shippingPink ? R.font.proximanova_bold : R.font.proximanova_medium));
        shippingTextView.setTextColor(getContext().getColor(shippingPink ? R.color.base_razzmatazz : shippingGrey ? R.color.textColor : R.color.base_baliHai));

        if (shippingPink && additionnalData != null) {
            shippingDetailsTextView.setTextColor(getContext().getColor(R.color.base_razzmatazz));
            shippingDetailsTextView.setText(additionnalData.getLabel());
            shippingDetailsTextView.setVisibility(View.VISIBLE);
        } else {
            shippingDetailsTextView.setVisibility(View.GONE);
        }

        // Activation has no finished state; it is either current, when the card is to activate, or
        // grey.
        boolean activationPink = creditcard.isToActivate();
        activationDot.setImageResource(activationPink ? R.drawable.ic_progressbulletcurrent_pink : R.drawable.ic_progressbullet_grey);
        activationImageView.setImageResource(activationPink ? R.drawable.ic_toactivate_pink : R.drawable.ic_toactivate_grey);
        activationTextView.setTypeface(ResourcesCompat.getFont(getContext(), activationPink ? R.font.proximanova_bold : R.font.proximanova_medium));
        activationTextView.setTextColor(getContext().getColor(activationPink ? R.color.base_razzmatazz : R.color.base_baliHai));

        // Each connector switches to textColor once the step after it has been reached. For a
        // shipped card, building is false, pink is true and grey is false, so the first two bars
        // use textColor and the last uses base_baliHai.
        boolean pink = creditcard.isShipped();
        boolean grey = creditcard.isToActivate();
        boolean building = creditcard.isBuilding();
        inOrderToBuildingLinkView.setBackgroundColor(getContext().getColor(building || pink || grey ? R.color.textColor : R.color.base_baliHai));
        buildingToShippingLinkView.setBackgroundColor(getContext().getColor(pink || grey ? R.color.textColor : R.color.base_baliHai));
        shippingToActivateLinkView.setBackgroundColor(getContext().getColor(grey ? R.color.textColor : R.color.base_baliHai));

    }

    public CardOrderTrackingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardOrderTrackingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Inflation must come before the findViewById calls below, because they search the
        // children it adds.
        inflate(getContext(), R.layout.ui_creditcard_order_tracking_view, this);

        inOrderDot = findViewById(R.id.inOrderDot);
        buildingDot = findViewById(R.id.buildingDot);
        shippingDot = findViewById(R.id.shippingDot);
        activationDot = findViewById(R.id.activationDot);

        inOrderImageView = findViewById(R.id.inOrderImageView);
        buildingImageView = findViewById(R.id.buildingImageView);
        shippingImageView = findViewById(R.id.shippingImageView);
        activationImageView = findViewById(R.id.activationImageView);

        buildingTextView = findViewById(R.id.buildingTextView);
        buildingDetailsTextView = findViewById(R.id.buildingDetailsTextView);
        inOrderTextView = findViewById(R.id.inOrderTextView);
        inOrderDetailsTextView = findViewById(R.id.inOrderDetailsTextView);
        shippingTextView = findViewById(R.id.shippingTextView);
        shippingDetailsTextView = findViewById(R.id.shippingDetailsTextView);
        activationTextView = findViewById(R.id.activationTextView);

        buildingToShippingLinkView = findViewById(R.id.buildingToShippingLinkView);
        shippingToActivateLinkView = findViewById(R.id.shippingToActivateLinkView);
        inOrderToBuildingLinkView = findViewById(R.id.inOrderToBuildingLinkView);

    }

}
