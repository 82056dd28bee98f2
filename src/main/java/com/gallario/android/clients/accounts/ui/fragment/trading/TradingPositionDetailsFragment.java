/*
 * Shows one trading position handed over through AccountsState.tradingPosition: its label, ISIN,
 * details component, a list of action links, and buy and sell buttons. Everything is bound once in
 * onCreateView from that shared position; with none set, the screen goes back, or reports and
 * throws when no activity is attached. Each link and button opens its ActionLink through the host
 * BaseActivity under the fixed "customer.accounts_trading_positions" path.
 */
package com.gallario.android.clients.accounts.ui.fragment.trading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.accounts.model.TradingAccountPosition;
import com.gallario.android.clients.accounts.ui.TradingPositionDetails;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.core.ui.toolBar.RoundedCollapsingToolbarLayout;
import com.gallario.android.clients.tracking.CrashReporter;
import com.gallario.android.clients.navigation.adapter.ActionLinkItem;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.google.android.material.appbar.AppBarLayout;

public class TradingPositionDetailsFragment extends BaseFragment {
    public boolean hasCustomToolbar() {
        return true;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public String getFeaturePath() {
        return "customer.accounts_trading_positions";
    }

    @Override
    public String getTitle() {
        return null;
    }

    Toolbar toolbar;

    BaseTextView labelTextView;
    BaseTextView isinTextView;
    TradingPositionDetails detailsView;
    LinearLayout linksList;
    CardView tradingViewCard;
    RoundedCollapsingToolbarLayout collapsingToolbar;

    View buyButton;
    View sellButton;

    private TradingAccountPosition position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root =
                inflater.inflate(R.layout.fragment_trading_position_details, container, false);
        toolbar = root.findViewById(R.id.actionToolbar);
        labelTextView = root.findViewById(R.id.headerSynthesisLabel);
        isinTextView = root.findViewById(R.id.headerSynthesisIsin);
        detailsView = root.findViewById(R.id.tradingPositionDetailsComponent);
        linksList = root.findViewById(R.id.detailsLinksList);
        tradingViewCard = root.findViewById(R.id.tradingView);
        collapsingToolbar = root.findViewById(R.id.mainCollapsing);
        buyButton = root.findViewById(R.id.tradingBuy);
        sellButton = root.findViewById(R.id.tradingSell);

        // Set by TradingAccountDetailsFragment.openPositionDetails before this feature opens; read
        // once into a field, so reassigning the shared field later leaves this screen unchanged.
        position = AccountsState.getInstance().tradingPosition;
        if (position == null) {
            ComponentActivity activity = getActivity();
            if (activity == null) {
                IllegalStateException exception = new IllegalStateException();
                CrashReporter.recordException(exception);
                throw exception;
            }
            // Leaves through back navigation; the root view is still returned, with its views
            // unbound.
            activity.onBackPressed();
        } else {
            labelTextView.setText(position.getLabel());
            isinTextView.setText(position.getIsin());
            if (position != null) {
                detailsView.setPosition(position);
            }
            if (position != null && position.getActions() != null) {
                for (ActionLink actionLink : position.getActions()) {
                    // One item per action link, appended in list order; each lambda captures its
                    // own link, so every item opens the link it shows.
                    ActionLinkItem item = new ActionLinkItem(getContext());
                    item.bind(actionLink);
                    item.setOnClickListener(v -> {
                        openActionLink(actionLink, v);
                    });
                    linksList.addView(item);
                }
            }

            // The trading card appears only when trading actions exist; buy and sell are found by
            // the ids "buy" and "sell", and a missing one stays as laid out with the
            // base_botticelli background and no click listener.
            if (position != null && position.getTradingActions() != null) {
                tradingViewCard.setVisibility(View.VISIBLE);
                if (position.getActionLinkById("buy") != null) {
                    buyButton.setVisibility(View.VISIBLE);
                    ActionLink actionBuy = position.getActionLinkById("buy");
                    buyButton.setOnClickListener(v -> openBuyAction(actionBuy, v));
                } else {
                    buyButton.setBackgroundColor(getResources().getColor(R.color.base_botticelli, null));
                }

                if (position.getActionLinkById("sell") != null) {
                    sellButton.setVisibility(View.VISIBLE);
                    ActionLink actionSell = position.getActionLinkById("sell");
                    sellButton.setOnClickListener(v -> openSellAction(actionSell, v));
                } else {
                    sellButton.setBackgroundColor(getResources().getColor(R.color.base_botticelli, null));
                }
            }

            toolbar.setNavigationOnClickListener(new TradingPositionBackClickListener(this));

            // Scroll flags of 0 keep the header fixed rather than collapsing as the content
            // scrolls.
            AppBarLayout.LayoutParams layoutParams =
                    (AppBarLayout.LayoutParams) collapsingToolbar.getLayoutParams();
            layoutParams.setScrollFlags(0);
            collapsingToolbar.setLayoutParams(layoutParams);
            // The header is 310 dp tall when there is neither a last movement date nor a
            // compensation, and 360 dp when either is present.
            if (position.getLastMovementDate() == null &&
                    position.getCompensation() == null) {
                collapsingToolbar.getLayoutParams().height =
                        androidx.core.content.util.AppUtils.dpToPx(getContext(), 310);
            } else {
                collapsingToolbar.getLayoutParams().height =
                        androidx.core.content.util.AppUtils.dpToPx(getContext(), 360);
            }
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        collapsingToolbar.setPercentRounded(80);
    }

    /**
     * The three open methods behave the same; requireActivity throws if the fragment is no longer
     * attached.
     */
    public void openActionLink(ActionLink actionLink, View view) {
        ((BaseActivity) requireActivity()).openActionLink(actionLink,
                "customer.accounts_trading_positions");
    }

    public void openBuyAction(ActionLink actionLink, View view) {
        ((BaseActivity) requireActivity()).openActionLink(actionLink,
                "customer.accounts_trading_positions");
    }

    public void openSellAction(ActionLink actionLink, View view) {
        ((BaseActivity) requireActivity()).openActionLink(actionLink,
                "customer.accounts_trading_positions");
    }
}
