/*
 * Lists standing orders from the permanent response held in CashTransferState in a RecyclerView.
 * An empty layout is shown when there are none. The listeners must be set before onStart, because
 * the adapter is created there and takes them as they are. onResume wires the layout manager,
 * scroll listener and adapter, then fills the list. Scrolling to the end dispatches the response's
 * "next" action link once. A successful ConsumedApiActionLinkEvent whose call id has ordinal 2 is
 * parsed with Gson, passed to updatePermanentResponse with true, and shown.
 */
package com.gallario.android.clients.cashtransfers.ui.history_cashtransfer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.model.Action;
import com.gallario.android.clients.cashtransfers.model.CashTransferPermanentResponse;
import com.gallario.android.clients.cashtransfers.ui.BaseCashTransferFragment;
import com.gallario.android.clients.transfer.CashTransferState;
import com.gallario.android.clients.cashtransfer.adapter.PermanentTransfersAdapter;
import com.gallario.android.clients.cashtransfers.viewholders.AccountSpinnerViewHolder;
import com.gallario.android.clients.navigation.event.ConsumedApiActionLinkEvent;
import com.gallario.android.clients.navigation.request.RequestSource;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PermanentListFragment extends BaseCashTransferFragment {
    /* ******************** view ******************** */
    RecyclerView recyclerView;
    ConstraintLayout emptyLayout;

    /* ******************** data ******************** */

    private PermanentTransfersAdapter adapter;
    /**
     * Stored for the adapter created in onStart. Setting it after that has no effect on the
     * current adapter.
     */
    private PermanentTransfersAdapter.PermanentListener actionListener;
    private AccountSpinnerViewHolder.PageListener transferListener;
    private RecyclerView.OnScrollListener scrollListener;

    public void refreshTransfers() {
        // The empty layout is shown when the response is null, its transfers are null or the list
        // is empty. In that case the adapter keeps whatever data it already had.
        if (CashTransferState.getInstance().getPermanentResponse() == null || CashTransferState.getInstance().getPermanentResponse().getTransfers() == null || CashTransferState.getInstance().getPermanentResponse().getTransfers().size() <= 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            adapter.setPermanentTransfers(CashTransferState.getInstance().getPermanentResponse().getTransfers());
            adapter.notifyDataSetChanged();
            emptyLayout.setVisibility(View.GONE);
        }
    }

    public void setActionListener(PermanentTransfersAdapter.PermanentListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setTransferListener(AccountSpinnerViewHolder.PageListener transferListener) {
        this.transferListener = transferListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConsumeApiActionLinkEvent(final ConsumedApiActionLinkEvent event) {
        // skip if error
        if (event.isFailed()) {
            return;
        }

        // Only the call id at ordinal 2 is handled. Every other id, and every failed event, leaves
        // the list unchanged.
        switch (event.getActionLinkCallId().ordinal()) {
            case 2:
                // The raw JSON body of the action-link response is parsed into the same response
                // type the list reads from.
                CashTransferPermanentResponse cashTransferPermanentResponse = new Gson().fromJson(event.getJsonResponse(), CashTransferPermanentResponse.class);
                CashTransferState.getInstance().updatePermanentResponse(cashTransferPermanentResponse, true);
                refreshTransfers();
                break;
            // others are not handled
            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.fragment_cashtransfer_tracking_list_page, container, false);
        recyclerView = layout.findViewById(R.id.recycler);
        emptyLayout = layout.findViewById(R.id.noOperation);

        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new adapter is created on each start with stable ids, using whatever listeners are set
        // at that moment.
        adapter = new PermanentTransfersAdapter(requireContext(), actionListener, transferListener);
        adapter.setHasStableIds(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        Context context = getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        // A zero change duration, together with change animations turned off below, makes item
        // updates appear without animation.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setLayoutManager(layoutManager);

        // The listener is created only once, and removed before it is added again on every resume.
        if (scrollListener == null) {
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    // The end counts as reached when visible items plus the first visible position
                    // cover the total. With 10 visible, the first at 40 and 50 in total, 10 + 40 =
                    // 50 ≥ 50 triggers.
                    if ((visibleItemCount + layoutManager.findFirstVisibleItemPosition()) >= totalItemCount) {
                        // force 'Next' link call if any
                        if (CashTransferState.getInstance().getPermanentResponse() != null) {
                            // check if current api response has next action link
                            for (Action action : CashTransferState.getInstance().getPermanentResponse().getActions()) {
                                // Actions with a null id or link are skipped, so a link cleared
                                // after an earlier dispatch is not sent twice.
                                if (action != null && action.getId() != null && action.getActionLink() != null) {
                                    if (action.getId().equalsIgnoreCase("next")) {
                                        // Dispatched with the permanent-history request source and
                                        // the one-time history feature path.
                                        runDispatch(action.getActionLink(), RequestSource.CASH_TRANSFER_HISTORY_PERMANENT, "customer.accounts_cashtransfer_history_one_time");
                                        // hide link for next scroll
                                        action.setActionLink(null);
                                    }
                                }
                            }
                        }
                    }
                }
            };
        }
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
        // The adapter is emptied before refreshTransfers refills it from the shared state. If the
        // state has no transfers, the list stays empty and the empty layout shows.
        adapter.setPermanentTransfers(new ArrayList<>());
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        refreshTransfers();
    }


    @Override
    public String getTitle2() {
        return null;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public String getFeaturePath() {
        // Feature path reported for this list page.
        return "customer.accounts_cashtransfer_history_details_standing_order";
    }
}
