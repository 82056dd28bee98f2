/*
 * Shows one navigation menu as a vertical list with a title and an optional back arrow. configure
 * stores the title, menu, feature id and start menu id, and onCreateView later reads them, so
 * configure has to run before the view is created. onCreateView builds a NavigationAdapter over
 * the stored menu and passes this fragment as its listener, so taps come back through openEntry.
 * openEntry logs the tap against the stored feature id and hands the entry to the hosting
 * BaseActivity.
 */
package com.gallario.android.clients.navigation.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.core.ui.divider.ItemDividerDecoration;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.navigation.adapter.NavigationAdapter;
import com.gallario.android.clients.navigation.model.NavigationEntry;
import com.gallario.android.clients.navigation.model.NavigationMenu;
import com.gallario.android.clients.tracking.AtInternetTracker;

public class BaseNavigationFragment extends BaseFragment implements NavigationAdapter.NavigationListener {

    RecyclerView recyclerView;

    BaseTextView titleView;

    NavigationAdapter adapter;

    private String titleText;

    private String featureId;

    private String startMenuId;

    private NavigationMenu menu;

    private boolean showBack;

    /**
     * Called back by the adapter when an entry is tapped. If the fragment is detached, getActivity
     * is null and neither tracking nor navigation happens. The feature id from configure is sent
     * as the parent, next to the caller's sub-feature id.
     */
    public void openEntry(NavigationEntry entry, String subFeatureId) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            AtInternetTracker.trackEvent(featureId, entry.trackingId);
            activity.openNavigationEntry(entry, subFeatureId, featureId);
        }
    }

    @Override
    public String getTitle2() {
        return null;
    }

    @Override
    public String getFeaturePath() {
        // Null until configure has run.
        return featureId;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    public void configure(String menuTitle, NavigationMenu navigationMenu, String menuId, String startMenuId) {
        this.titleText = menuTitle;
        this.menu = navigationMenu;
        this.featureId = menuId;
        this.startMenuId = startMenuId;
        // Each configure call turns the back arrow off; onCreateView adds the toolbar arrow only
        // while showBack is true.
        this.showBack = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle args) {
        View rootView = inflater.inflate(R.layout.fragment_navigation, parent, false);
        recyclerView = rootView.findViewById(R.id.navigationRecycler);
        titleView = rootView.findViewById(R.id.title);
        // With no menu, no adapter is attached and the title text is left as the layout sets it.
        if(menu != null) {
            titleView.setText(titleText);
            Context context = requireContext();
            adapter = new NavigationAdapter(context, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new ItemDividerDecoration(getContext()));
            adapter.setMenu(menu);
            // Called after setMenu so the list redraws with the new menu's items.
            adapter.notifyDataSetChanged();
        }
        if(startMenuId != null && startMenuId.length() > 0){
            // The match ignores case and selects tab index 1 on the host; the cast expects a
            // CustomerActivity host.
            if(startMenuId.equalsIgnoreCase("menu.customer.accounts_cashtransfer_summary")) {
                CustomerActivity activity = (CustomerActivity) getActivity();
                if(activity != null) {
                    activity.selectTab(1);
                }
            }
        }
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        if(showBack) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The arrow finishes the host only when it is not a CustomerActivity; inside a
                    // CustomerActivity the tap does nothing.
                    if(!(getActivity() instanceof CustomerActivity)){
                        requireActivity().finish();
                    }
                }
            });
        }
        return rootView;
    }

}
