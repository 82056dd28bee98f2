/*
 * Shows the screen for a customer with no credit card. Its button opens the order page for the
 * card as a web action link, and its label comes from the first entry of the credit card
 * navigation menu when that entry exists. The screen requires login and reports the credit card
 * feature path.
 */
package com.gallario.android.clients.accounts.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.navigation.model.NavigationEntry;
import com.gallario.android.clients.navigation.model.NavigationInstance;
import com.gallario.android.clients.navigation.model.NavigationMenu;

public class NoCreditCardFragment extends BaseFragment {
    /**
     * Feature id given to the order link, paired with the path below when the link is opened.
     */
    private static final String FEATURE_SITE = "ext.www_authenticated";
    private static final String FEATURE_PATH = "customer.accounts_credit_card";

    BaseButtonAction orderButton;

    /**
     * Returning true means the screen is only meant to be shown to a logged-in customer.
     */
    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public String getFeaturePath() {
        return FEATURE_PATH;
    }

    /**
     * No title is supplied for this screen.
     */
    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Runs from the order button's click listener set in onCreateView.
     */
    public void orderCreditCard(View view) {

        // The link opens only while the fragment is added, resumed and attached; a click arriving
        // during a transition is dropped.
        if (isAdded() && isResumed() && getActivity() != null) {
            ActionLink orderCreditCardActionLink = new ActionLink();
            // The order page address comes from the application settings.
            orderCreditCardActionLink.setWeb(Uri.parse(BaseApplication.getSettings().getOrderCreditCardUrl()).toString());
            orderCreditCardActionLink.setFeatureId(FEATURE_SITE);

            ((BaseActivity) getActivity()).openActionLink(orderCreditCardActionLink, FEATURE_PATH);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_no_credit_card, container, false);

        orderButton = view.findViewById(R.id.actionButtonNoCard);
        orderButton.setOnClickListener(this::orderCreditCard);

        // The button label is looked up by the first item of this menu.
        NavigationMenu menu = NavigationInstance.getInstance()
                .getNavigationMenu("menu.customer.accounts_credit_card");
        // Each step of the chain is checked, so a missing menu, item list or first item keeps the
        // layout's own button text.
        if (menu != null && menu.getItems() != null && menu.getItems().size() > 0 && menu.getItems().get(0) != null) {
            NavigationEntry entry = NavigationInstance.getInstance()
                    .getNavigationItem(menu.getItems().get(0).getId());
            // With no matching entry, the button keeps its layout text.
            if (entry != null)
                orderButton.setText(entry.getLabel());
        }
        NavigationInstance.getInstance();
        return view;
    }
}
