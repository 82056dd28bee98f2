/*
 * Shows the suggested providers held in AccountsState. onCreateView chooses between an empty view
 * and the list, and decides from the state which buttons appear. Only the first suggested provider
 * is handed to the adapter. Tapping its row opens that provider's first action. The refuse button
 * sends its second action through an ActionLinkRequest, shows a loader until a non-loading result
 * arrives, then goes back. The other-suggestions button opens the first top-level action of the
 * suggestions.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.accounts.list.ProvidersAdapter;
import com.gallario.android.clients.accounts.model.Provider;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.api.LoadingState;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.core.ui.divider.ItemDividerDecoration;
import com.gallario.android.clients.core.ui.BaseButtonAction;
import com.gallario.android.clients.core.ui.BaseButtonSecondaryAction;
import com.gallario.android.clients.navigation.request.ActionLinkRequest;
import com.gallario.android.clients.navigation.model.ActionLink;

import java.util.HashMap;

/**
 * Screen listing the suggested providers held in AccountsState, with one button for
 * other suggestions and one to refuse the first suggestion.
 */
public class OperationDetailsProvidersFragment extends BaseOperationDetailsFragment implements ProvidersAdapter.ProviderListener{

    RecyclerView providersRecycler;

    View emptyView;

    BaseButtonAction otherSuggestionsButton;
    BaseButtonSecondaryAction refuseButton;
    Toolbar toolbar;
    TextView titleText;

    /**
     * Built in onCreateView with this fragment as its listener, so row taps come back to
     * onProviderClick.
     */
    ProvidersAdapter providersAdapter;



    /**
     * ProvidersAdapter calls this through ProviderListener; position is not read.
     */
    public void onProviderClick(Provider provider, int position) {
        // Guards on the actions list having at least one entry and a non-null first entry, which
        // it opens; the second action is the one the refuse button sends.
        if (getActivity() != null && provider != null && provider.getActions()!= null
                && provider.getActions().size()>0 && provider.getActions().get(0) != null) {
            ((BaseActivity) getActivity()).openActionLink(provider.getActions().get(0), "customer.accounts_bank_movements_details");
        }
    }

    /**
     * The isAdded and isResumed checks drop clicks that arrive while the fragment is detached or
     * paused. It opens the same top-level action whose label the button shows.
     */
    void onOtherSuggestionsClick(View view) {
        if (isAdded() && isResumed() && getActivity() != null &&
                AccountsState.getInstance().suggestedProviders.getActions() != null &&
                AccountsState.getInstance().suggestedProviders.getActions().size() > 0){
             ((BaseActivity) getActivity()).openActionLink(AccountsState.getInstance().suggestedProviders.getActions().get(0), "customer.accounts_bank_movements_details");
        }
    }


    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_operation_providers, container, false);
        providersRecycler =  v.findViewById(R.id.providerRecyclerView);
        emptyView = v.findViewById(R.id.emptyView);
        otherSuggestionsButton = v.findViewById(R.id.otherSuggestionsButton);
        refuseButton =  v.findViewById(R.id.refuseButton);
        toolbar = v.findViewById(R.id.actionToolbar);
        titleText  = v.findViewById(R.id.titleText);
        otherSuggestionsButton.setOnClickListener(this::onOtherSuggestionsClick);

        // requireContext throws IllegalStateException when detached; onCreateView only runs while
        // attached.
        Context mContext = requireContext();
        providersAdapter = new ProvidersAdapter(mContext, this);
        // A null suggestions object gives the empty layout. Otherwise the list is shown, and the
        // refuse and other-suggestions buttons are hidden one by one when their actions are
        // missing.
        if (AccountsState.getInstance().suggestedProviders != null){
            emptyView.setVisibility(View.GONE);
            providersRecycler.setVisibility(View.VISIBLE);
            refuseButton.setVisibility(View.VISIBLE);
            otherSuggestionsButton.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);
            if ((AccountsState.getInstance().suggestedProviders.getSuggestedProviders() != null)&&
                    (AccountsState.getInstance().suggestedProviders.getSuggestedProviders().size() > 0)) {
                // Only index 0 is displayed: a list of three suggested providers still shows one
                // row.
                providersAdapter.setProvider(AccountsState.getInstance().suggestedProviders.getSuggestedProviders().get(0));
                providersAdapter.notifyDataSetChanged();
                // The size must be greater than 1 because the refuse action sits at index 1. A
                // provider whose only action is index 0 (opened by a row tap) gets no refuse
                // button.
                if ((AccountsState.getInstance().suggestedProviders.getSuggestedProviders().get(0).getActions() != null)&&
                        (AccountsState.getInstance().suggestedProviders.getSuggestedProviders().get(0).getActions().size() > 1)) {
                    refuseButton.setText( AccountsState.getInstance().suggestedProviders.getSuggestedProviders().get(0).getActions().get(1).getLabel());
                    refuseButton.setOnClickListener(view -> {
                        if (getActivity() instanceof BaseActivity){
                            ((BaseActivity)getActivity()).showLoaderView(getActivity().getWindow().getDecorView(),getContext());
                        }
                        // The action is read again from AccountsState when the click happens, not
                        // when the listener is created. The request is sent with an empty
                        // parameter map and the shared API client.
                        new ActionLinkRequest<>(AccountsState.getInstance().suggestedProviders.getSuggestedProviders().get(0).getActions().get(1),
                                new HashMap<>(), UserAgentApiConfig.ApiClientHolder.getClient(), NoOpFunction.INSTANCE, object -> {
                            // LoadingState values are progress updates and are skipped. The first
                            // other value removes the loader and leaves the screen.
                            if (!(object instanceof LoadingState)){
                                if (getActivity() instanceof BaseActivity){
                                    ((BaseActivity)getActivity()).removeLoaderView(getActivity().getWindow().getDecorView());
                                    getActivity().onBackPressed();
                                }
                            }
                            return null;
                        }).execute();
                    });

                } else {
                    refuseButton.setVisibility(View.GONE);
                }
            } else {
                refuseButton.setVisibility(View.GONE);
            }
            // This label comes from the same entry at index 0 that onOtherSuggestionsClick opens.
            if (AccountsState.getInstance().suggestedProviders.getActions()!= null && AccountsState.getInstance().suggestedProviders.getActions().size() > 0){
                otherSuggestionsButton.setText(AccountsState.getInstance().suggestedProviders.getActions().get(0).getLabel());
            }else {
                otherSuggestionsButton.setVisibility(View.GONE);
            }

        }else {
            emptyView.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the list's space in the layout, while the buttons and title use GONE
            // and collapse.
            providersRecycler.setVisibility(View.INVISIBLE);
            refuseButton.setVisibility(View.GONE);
            otherSuggestionsButton.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
        }
        // The recycler is set up in both branches. In the empty case the adapter never gets a
        // provider.
        providersRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        providersRecycler.setAdapter(providersAdapter);
        providersRecycler.addItemDecoration(new ItemDividerDecoration(getContext()));
        toolbar.setNavigationOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        return v;
    }

    @Override
    public String getFeaturePath() {
        return "customer.accounts_bank_movements_details";
    }

    @Override
    public boolean isLoginRequired(){
        return true;
    }
}
