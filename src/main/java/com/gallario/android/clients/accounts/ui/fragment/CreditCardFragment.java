/*
 * Shows the customer's credit cards as a horizontal, snapping carousel, with the details and
 * actions of the centred card below it. Cards come from the shared AccountsState: onCreateView
 * shows any cached list at once, and onResume requests a fresh summary. The summary's event either
 * stores the new list and calls loadCards, swaps to NoCreditCardFragment when the list is empty,
 * or shows an error. loadCards picks the card named by the "creditCardKey" argument, scrolls to it
 * and passes it to showCard, which rebuilds the links area; selectCard does the same when the
 * position changes. Clicking an action link records the card for GooglePayFragment and opens the
 * link through the activity.
 */
package com.gallario.android.clients.accounts.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.accounts.list.CreditcardAdapter;
import com.gallario.android.clients.operations.OperationApi;
import com.gallario.android.clients.accounts.adapter.item.CreditCardDeactivatedItem;
import com.gallario.android.clients.accounts.adapter.item.CreditCardDetailLinkItem;
import com.gallario.android.clients.accounts.adapter.item.CreditCardDetailThresholdsItem;
import com.gallario.android.clients.accounts.adapter.layoutmanager.ScaleUpLayoutManager;
import com.gallario.android.clients.accounts.events.CreditcardsSummaryEvent;
import com.gallario.android.clients.accounts.model.AdditionalLabel;
import com.gallario.android.clients.accounts.model.Creditcard;
import com.gallario.android.clients.accounts.model.CreditcardActionsSection;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.core.ui.AlertBody;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.core.ui.scroll.PositionScrollListener;
import com.gallario.android.clients.googlepay.ui.GooglePayFragment;
import com.gallario.android.clients.navigation.adapter.SeparatorViewHolder;
import com.gallario.android.clients.navigation.model.ActionLink;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreditCardFragment extends BaseFragment implements PositionScrollListener.PositionListener {

    LinearLayout linksLayout;

    RecyclerView cardsList;

    BaseTextView titleText;

    ConstraintLayout progressLayout;

    AlertBody alertBody;

    private RecyclerView.LayoutManager layoutManager;

    private LinearSnapHelper snapHelper;

    CreditcardAdapter cardsAdapter;

    /**
     * Same list object as AccountsState.creditCards at the last loadCards or onCreateView.
     */
    private List<Creditcard> cards;

    /**
     * Index into cards of the card whose details are shown; starts at 0.
     */
    private int selectedPosition = 0;

    /**
     * Ignores null. Clears the links area, then shows the risk-locking alert when the card has
     * that additional label. Cards that are in order, to activate, being built or shipped get only
     * a deactivated item. Other cards get a thresholds item, but only when no lock alert is shown,
     * followed by each action section as a separator with the section label and one clickable item
     * per link.
     */
    public void showCard(Creditcard card) {
        if (card == null) {
            return;
        }

        // The title shows the account label of each card shown.
        if (card.getPresentationalLabel() != null && titleText != null) {
            titleText.setText(card.getPresentationalLabel().getAccountLabel());
        }

        // Clearing first keeps views from the card shown before from piling up.
        if (linksLayout.getChildCount() > 0) {
            linksLayout.removeAllViews();
        }

        // search the locking label
        AdditionalLabel lockingLabel = card.getAdditionalLabel("LABEL_RISK_LOCKING_MESSAGE");
        if (lockingLabel != null) {
            alertBody.setVisibility(View.VISIBLE);
            alertBody.setupView(lockingLabel.getLabel(), lockingLabel.getLevel());
        } else {
            alertBody.setVisibility(View.GONE);
        }

        if (card.isInOrder() || card.isToActivate() || card.isBuilding() || card.isShipped()) {

            CreditCardDeactivatedItem deactivatedItem = new CreditCardDeactivatedItem(getContext());
            deactivatedItem.bind(card);
            linksLayout.addView(deactivatedItem);

        } else {

            // Handle thresholds (only if no lock alert)
            if (lockingLabel == null) {
                CreditCardDetailThresholdsItem thresholdsItem = new CreditCardDetailThresholdsItem(getContext());
                // The second argument is true only when the card has at least one threshold.
                thresholdsItem.bindThresholds(card.getThresholds(), card.getThresholds() != null && card.getThresholds().size() > 0);
                linksLayout.addView(thresholdsItem);
            }

            if (card.getActions() != null && card.getActions().size() > 0) {

                for (CreditcardActionsSection section : card.getActions()) {
                    SeparatorViewHolder headerViewHolder = new SeparatorViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_navigation_separator, linksLayout, false));
                    headerViewHolder.bindLabel(section.getLabel());
                    linksLayout.addView(headerViewHolder.itemView);

                    if (section.getLinks() != null && section.getLinks().size() > 0) {
                        for (ActionLink actionLink : section.getLinks()) {
                            CreditCardDetailLinkItem linkItem = new CreditCardDetailLinkItem(getContext());
                            linkItem.bind(actionLink);
                            // Each click captures this card and link, so it acts on the card that
                            // was shown when the item was built.
                            linkItem.setOnClickListener((view) -> onLinkClicked(card, actionLink, view));
                            linksLayout.addView(linkItem);
                        }
                    }
                }
            }
        }

    }

    /**
     * Reloads from shared state. With a "creditCardKey" argument, the position of the card whose
     * id equals the key is selected. If several cards match the last one wins, and if none match
     * the previous selection stays. For example, ids X, Y, Z with key "Y" select position 1.
     */
    public void loadCards() {
        cards = AccountsState.getInstance().creditCards;

        if (getArguments() != null && getArguments().containsKey("creditCardKey")) {
            String key = getArguments().getString("creditCardKey");
            int position = 0;
            for (Creditcard card : cards) {
                if (card.getId().equals(key)) {
                    selectedPosition = position;
                }
                position++;
            }
        }

        cardsAdapter.setCreditcards(cards);
        cardsList.setAdapter(cardsAdapter);
        cardsList.setLayoutManager(layoutManager);
        // Jumps to the selection, then scrolls by one pixel on each axis.
        cardsList.scrollToPosition(selectedPosition);
        cardsList.smoothScrollBy(1, 1);

        // showCard runs only for a non-empty list; the loader is hidden either way.
        if (cards != null && !cards.isEmpty()) {
            showCard(cards.get(selectedPosition));
        }

        progressLayout.setVisibility(View.INVISIBLE);
    }

    public void onLinkClicked(Creditcard creditcard, ActionLink actionLink, View view) {
        // The card is handed to GooglePayFragment through its static setter before the link opens,
        // with "customer.accounts_credit_card" passed as the feature id.
        GooglePayFragment.setSelectedCard(creditcard);
        ((BaseActivity)getActivity()).openActionLink(actionLink, "customer.accounts_credit_card");
    }

    /**
     * -1 means no position, and the position already shown needs no rebuild, so both are skipped.
     * Any other index must be valid in cards.
     */
    public void selectCard(int position) {
        if (position != -1 && position != selectedPosition) {
            selectedPosition = position;
            showCard(cards.get(selectedPosition));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // snaps to the neighbouring card only, whatever the fling velocity
        snapHelper = new LinearSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager lm, int ox, int oy) {
                View snap = findSnapView(lm);
                if (snap == null) return -1;
                int pos = lm.getPosition(snap);
                int hTarget = lm.canScrollHorizontally() ? (ox < 0 ? pos - 1 : pos + 1) : -1;
                int vTarget = lm.canScrollVertically() ? (oy < 0 ? pos - 1 : pos + 1) : hTarget;
                return Math.min(lm.getItemCount() - 1, Math.max(vTarget, 0));
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_credit_card, container, false);

        linksLayout = view.findViewById(R.id.detailsLinksList);
        cardsList = view.findViewById(R.id.cardsRecyclerView);
        titleText = view.findViewById(R.id.cardTitleTextView);
        progressLayout = view.findViewById(R.id.progress_loader);
        alertBody = view.findViewById(R.id.alertBody);

        // Stays visible until loadCards hides it.
        progressLayout.setVisibility(View.VISIBLE);

        CustomerActivity activity = (CustomerActivity) getActivity();
        if (activity != null) {
            activity.selectTab(2);
        }

        layoutManager = new ScaleUpLayoutManager(getContext(), RecyclerView.HORIZONTAL, false, 0.15f, 1.25f);

        cardsAdapter = new CreditcardAdapter(requireContext());

        cardsList.setHasFixedSize(true);
        Activity ctx = (Activity) getActivity();
        // Pads each side by half the screen width, for example 540 px on a 1080 px wide screen, so
        // the last card can also reach the middle.
        DisplayMetrics metrics = new DisplayMetrics();
        ctx.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int padding_in_px = metrics.widthPixels / 2; // to center the 1st item
        cardsList.setPadding(padding_in_px, 0, padding_in_px, 0);

        // Reports the centred position to this fragment only when scrolling comes to rest, using
        // the snap helper to find that position.
        cardsList.addOnScrollListener(new PositionScrollListener(PositionScrollListener.NotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE, snapHelper, this));
        cardsList.setLayoutManager(layoutManager);

        // Attaching the snap helper is what makes flings come to rest on a single card.
        snapHelper.attachToRecyclerView(cardsList);


        // Cached cards are shown at once. With none, the loader stays up until a summary arrives.
        cards = AccountsState.getInstance().creditCards;
        if (cards != null && cards.size() > 0) {
            loadCards();
        }

        return view;
    }


    /**
     * Handles the credit card summary on the main thread. An empty list replaces this screen with
     * NoCreditCardFragment, and a non-empty one becomes the shared list and is reloaded. On
     * failure, the error's retry action opens the home dashboard feature rather than fetching
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreditcardsSummaryEvent(CreditcardsSummaryEvent event) {
        if (!event.isFailed()) {
            if (event.creditcards.size() == 0) {
                CustomerActivity activity = (CustomerActivity) getActivity();
                if (activity != null) {
                    activity.showFragment(new NoCreditCardFragment(), new Bundle(), false);
                }
            } else {
                AccountsState.getInstance().creditCards = event.creditcards;
                loadCards();
            }
        } else {

            BaseActivity activity = ((BaseActivity) getActivity());
            if (activity != null) {
                activity.showErrorWithRetry(
                        getString(R.string.error_default),
                        event.getMessage(),
                        null,
                        "customer.accounts_credit_card",
                        null,
                        (vie) -> {
                            BaseActivity act = (CustomerActivity) getActivity();
                            if (act != null) {
                                act.openFeatureById("customer.dashboard_home");
                            }
                        });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Requests a fresh summary on every resume through runOnActivity.
        runOnActivity(() -> OperationApi.fetchCreditcardsSummary("customer.accounts_credit_card"));
    }

    @Override
    public String getFeaturePath() {
        return "customer.accounts_credit_card";
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }
}
