/*
 * Lists the one-time transfers held in the shared CashTransferState, showing an empty-state view
 * when there are none, and pages in more as the user scrolls. Reaching the end of the list
 * dispatches the response's "next" action link; the reply comes back as a
 * ConsumedApiActionLinkEvent, is parsed with Gson, merged into the state and redrawn through
 * updateTransferList. The two callbacks must be set before onCreate, where the adapter captures
 * them, and the views bound in onCreateView are wired up in onResume.
 */
package com.gallario.android.clients.cashtransfers.ui.history_cashtransfer;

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
import com.gallario.android.clients.cashtransfers.model.CashTransferPunctualResponse;
import com.gallario.android.clients.cashtransfers.ui.BaseCashTransferFragment;
import com.gallario.android.clients.navigation.event.ConsumedApiActionLinkEvent;
import com.gallario.android.clients.navigation.request.RequestSource;
import com.gallario.android.clients.transfer.CashTransferState;
import com.gallario.android.clients.cashtransfer.adapter.OneTimeTransfersAdapter;
import com.gallario.android.clients.cashtransfers.viewholders.AccountSpinnerViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PunctualListFragment extends BaseCashTransferFragment {
   private OneTimeTransfersAdapter adapter;
   private OneTimeTransfersAdapter.OneTimeListener listenerCallback;
   RecyclerView recyclerView;
   private AccountSpinnerViewHolder.PageListener itemCallback;
   ConstraintLayout noOperationView;
   private RecyclerView.OnScrollListener scrollListener;

   /**
    * Reads the shared state each time; a missing response, missing list or empty list shows the
    * empty view and leaves the adapter's current items in place, otherwise the adapter gets the
    * list and the empty view is hidden. Needs the views from onCreateView and the adapter from
    * onCreate.
    */
   public void updateTransferList() {
      if (CashTransferState.getInstance().getPunctualResponse() == null
         || CashTransferState.getInstance().getPunctualResponse().transfers == null
         || CashTransferState.getInstance().getPunctualResponse().transfers.size() <= 0)
      {
         this.noOperationView.setVisibility(View.VISIBLE);
      } else {
         this.adapter.setOneTimeTransfers(CashTransferState.getInstance().getPunctualResponse().transfers);
         this.adapter.notifyDataSetChanged();
         this.noOperationView.setVisibility(View.GONE);
      }
   }

   /**
    * Only stored here; the adapter reads it in onCreate, so setting it later does not reach the
    * adapter.
    */
   public void setListenerCallback(OneTimeTransfersAdapter.OneTimeListener onAccountListener) {
      this.listenerCallback = onAccountListener;
   }

   /**
    * Same timing rule as the listener callback.
    */
   public void setItemCallback(AccountSpinnerViewHolder.PageListener pageListener) {
      this.itemCallback = pageListener;
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onConsumeApiActionLinkEvent(ConsumedApiActionLinkEvent event) {
      // Only successful replies tagged as punctual history pages are handled; other events are
      // ignored.
      if (!event.isFailed() && event.getActionLinkCallId() == RequestSource.CASH_TRANSFER_HISTORY_PUNCTUAL) {
         CashTransferPunctualResponse cashTransferPunctualResponse = new Gson().fromJson(event.getJsonResponse(), CashTransferPunctualResponse.class);
         CashTransferState.getInstance().updatePunctualResponse(cashTransferPunctualResponse, true);
         updateTransferList();
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.adapter = new OneTimeTransfersAdapter(this.requireContext(), this.listenerCallback, this.itemCallback);
      this.adapter.setHasStableIds(true);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_cashtransfer_tracking_list_page, container, false);
      this.recyclerView = view.findViewById(R.id.recycler);
      this.noOperationView = view.findViewById(R.id.noOperation);
      return view;
   }

   @Override
   public void onResume() {
      super.onResume();
      // Orientation 1 is vertical and the list is not reversed; a new manager is attached on each
      // resume.
      final LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), 1, false);
      // No change animation, so notifyDataSetChanged redraws rows at once.
      this.recyclerView.getItemAnimator().setChangeDuration(0L);
      this.recyclerView.setLayoutManager(layoutManager);
      // The listener is built only once and reused on later resumes. It reads the layout manager
      // currently attached to the list, because each resume creates a new one.
      if (this.scrollListener == null) {
         this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
               LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
               // Holds the count of visible children, not a position; with 4 visible rows starting
               // at position 6 of 10 items, 4 + 6 >= 10 and the next page is requested.
               int firstPos = layoutManager.getChildCount();
               int totalItemCount = layoutManager.getItemCount();
               if (firstPos + layoutManager.findFirstVisibleItemPosition() >= totalItemCount
                  && CashTransferState.getInstance().getPunctualResponse() != null)
               {
                  for (Action pageAction : CashTransferState.getInstance().getPunctualResponse().getActions()) {
                     // Only actions with id "next" in any letter case and with a link trigger a
                     // request.
                     if (pageAction != null && pageAction.getId() != null && pageAction.getActionLink() != null && pageAction.getId().equalsIgnoreCase("next")) {
                        PunctualListFragment.this.runDispatch(pageAction.getActionLink(), RequestSource.CASH_TRANSFER_HISTORY_PUNCTUAL, "customer.accounts_cashtransfer_history_one_time");
                        // Clearing the link stops later scroll events from dispatching the same
                        // page again while the reply is pending.
                        pageAction.setActionLink(null);
                     }
                  }
               }
            }
         };
      }
      // This listener is removed before it is added on every resume, so it is registered only once.
      this.recyclerView.removeOnScrollListener(this.scrollListener);
      this.recyclerView.addOnScrollListener(this.scrollListener);
      // The list starts empty on each resume and is refilled from the shared state by
      // updateTransferList below.
      this.adapter.setOneTimeTransfers(new ArrayList<>());
      ((SimpleItemAnimator) this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
      this.recyclerView.setAdapter(this.adapter);
      this.updateTransferList();
   }

   @Override
   public String getFeaturePath() {
      // Same feature path as the one sent with the paging request.
      return "customer.accounts_cashtransfer_history_one_time";
   }

   @Override
   public boolean isLoginRequired() {
      return true;
   }

   @Override
   public String getTitle2() {
      return null;
   }
}
