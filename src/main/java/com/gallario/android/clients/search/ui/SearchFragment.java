/*
 * Shows a search bar and renders search summary results as a flat list of typed rows. Submitting a
 * non-empty query stores it in SearchHolder and starts SearchSummaryLoader on the activity's
 * handler thread. Each SearchSummaryEvent then reaches onSearchSummaryEvent on the main thread, is
 * stored back into SearchHolder and is turned into header, content, help, trading, document, empty
 * and link items for SearchAdapter. SearchHolder.current() is the state shared by the request, the
 * rendered results and click tracking.
 */
package com.gallario.android.clients.search.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.ui.BaseFragment;
import com.gallario.android.clients.search.SearchHolder;
import com.gallario.android.clients.search.SearchSummaryLoader;
import com.gallario.android.clients.search.adapter.SearchAdapter;
import com.gallario.android.clients.search.item.ContentItem;
import com.gallario.android.clients.search.item.DocumentItem;
import com.gallario.android.clients.search.item.EmptyItem;
import com.gallario.android.clients.search.item.HeaderItem;
import com.gallario.android.clients.search.item.HelpItem;
import com.gallario.android.clients.search.item.LinksSearchItem;
import com.gallario.android.clients.search.item.ResultBlock;
import com.gallario.android.clients.search.item.SearchItem;
import com.gallario.android.clients.search.item.SearchParams;
import com.gallario.android.clients.search.item.TradingItem;
import com.gallario.android.clients.search.events.SearchSummaryEvent;
import com.gallario.android.clients.tracking.AtInternetTracker;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for searching.
 */
public class SearchFragment extends BaseFragment implements SearchAdapter.SearchAdapterListener {

    private SearchView searchView;
    private RecyclerView resultsView;
    private ConstraintLayout resultsLayout;
    private ImageView backArrow;
    private SearchAdapter adapter;

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getFeaturePath() {
        // The same string serves as the tracking and loader key in search().
        return "customer.search";
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        searchView = view.findViewById(R.id.searchView);
        resultsView = view.findViewById(R.id.searchRecyclerView);
        resultsLayout = view.findViewById(R.id.searchResultsLayout);
        backArrow = view.findViewById(R.id.backArrow);

        adapter = new SearchAdapter(getContext(), this);

        // Force virtual keyboard to pop-up
        searchView.requestFocus();
        // The soft keyboard is shown as soon as the view is created, after the search field takes
        // focus, so typing can start without tapping the field.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        // Suggestions display
        resultsView.setLayoutManager(new LinearLayoutManager(getContext()));
        resultsView.setAdapter(adapter);

        // Launch search on keyboard validate press
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            // Returning false leaves the SearchView to run its default submit handling after the
            // search starts. A null or empty query starts nothing.
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Main Search
                if (query != null && query.length() > 0) {
                    search(query);
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        backArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The fragment may be detached when the click arrives; getActivity() is then null
                // and the click is ignored. Otherwise the host is cast to BaseActivity.
                final ComponentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }

                ((BaseActivity) activity).onBackPressed();
            }
        });

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchSummaryEvent(SearchSummaryEvent event) {

        // A failed search is rendered like an empty one: the stored results become an empty list,
        // and the list shows a single EmptyItem.
        if (!event.isFailed()) {
            SearchHolder.current().results = event.sections;
        } else {
            SearchHolder.current().results = new ArrayList<>();
        }

        ArrayList<SearchItem> items = new ArrayList<>();

        if (SearchHolder.current().results != null && SearchHolder.current().results.size() > 0) {
            // Each block yields a header, then one row per element of a known type (or an
            // EmptyItem when the block has no elements), then one links row if the block has
            // links. Example: a block with elements of type "help" and "video" plus one link gives
            // Header, HelpItem, LinksSearchItem, since unknown types are dropped.
            for (ResultBlock resultBlock : SearchHolder.current().results) {

                items.add(new HeaderItem(resultBlock.getLabel()));

                if (resultBlock.getElements() != null && resultBlock.getElements().size() > 0) {
                    for (ResultBlock.ResultElement resultElement : resultBlock.getElements()) {
                        // Types are compared ignoring case, so "Help" and "HELP" both map to
                        // HelpItem.
                        if (resultElement.getType().equalsIgnoreCase("features")) {
                            items.add(new ContentItem(resultElement));
                        } else if (resultElement.getType().equalsIgnoreCase("help")) {
                            items.add(new HelpItem(resultElement));
                        } else if (resultElement.getType().equalsIgnoreCase("trading")) {
                                // Trading rows get their positive and negative amount colours,
                                // resolved here from resources.
                                items.add(new TradingItem(resultElement,
                                        getResources().getColor(R.color.amountPositiveColor),
                                        getResources().getColor(R.color.amountNegativeSearchColor)));
                        } else if (resultElement.getType().equalsIgnoreCase("documents")) {
                            items.add(new DocumentItem(resultElement));
                        }
                    }
                } else {
                    items.add(new EmptyItem());
                }

                if (resultBlock.getLinks() != null && resultBlock.getLinks().size() > 0) {
                    items.add(new LinksSearchItem(resultBlock.getLinks()));
                }
            }
        } else {
            items.add(new EmptyItem());
        }

        // The whole list is replaced and redrawn on each event, not updated row by row.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        // The results layout is made visible when a search starts, and stays visible once results
        // are shown.
        resultsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Call the search method depending on the search bar content.
     */
    public void search(String query) {
        AtInternetTracker.trackAtInternetEvent("customer.search", "menu_search_started");

        ((BaseActivity) getActivity()).runOnHandlerThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the handler thread. The query and a size of 6 are kept in SearchHolder,
                // so later results and trackClick can refer to them.
                SearchParams params = new SearchParams();
                params.setQuery(query);
                params.setSize(6);
                SearchHolder.current().query = params;
                SearchSummaryLoader.loadSummary(params, "customer.search");
            }
        });
        // Display search result layout
        resultsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the clicked URL as the click type, together with the query that search() stored in
     * SearchHolder.current().query.
     */
    public void trackClick(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("ClickType", url);
        BaseApplication.getDeviceInfo().trackSearch(SearchHolder.current().query.getQuery(), "customer.dashboard_home", bundle);
    }

}
