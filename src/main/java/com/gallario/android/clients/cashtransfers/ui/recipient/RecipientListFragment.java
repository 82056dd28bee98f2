/*
 * Lists saved transfer recipients grouped by category, with a toolbar search that filters them.
 * onCreateView fills the adapter from the cached RecipientState.categories, sets up the search and
 * close menu items, shows the loading layer and asks for the recipient list. A RecipientListEvent
 * replaces the shared categories, refreshes the adapter and toggles the empty-state view.
 * pendingLoads counts open requests so that hideLoading removes the loading layer only when the
 * count reaches zero. An AddRecipientPrepareEvent stores the prepare data in shared state and
 * opens the add-recipient feature.
 */
package com.gallario.android.clients.cashtransfers.ui.recipient;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.cashtransfers.event.AddRecipientPrepareEvent;
import com.gallario.android.clients.cashtransfers.event.RecipientListEvent;
import com.gallario.android.clients.cashtransfers.model.RecipientAccount;
import com.gallario.android.clients.cashtransfers.model.RecipientCategory;
import com.gallario.android.clients.cashtransfers.ui.BaseCashTransferFragment;
import com.gallario.android.clients.cashtransfers.ui.BaseRecipientFragment;
import com.gallario.android.clients.core.BaseActivity;
import com.gallario.android.clients.core.CustomerActivity;
import com.gallario.android.clients.core.ui.divider.ItemDividerDecoration;
import com.gallario.android.clients.transfer.RecipientState;
import com.gallario.android.clients.cashtransfer.adapter.RecipientAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the adapter's RecipientListener and as the search view's query listener in
 * onCreateView.
 */
public class RecipientListFragment extends BaseRecipientFragment implements RecipientAdapter.RecipientListener, SearchView.OnQueryTextListener {

    Toolbar toolbar;

    RecyclerView recyclerView;

    ConstraintLayout contentLayout;

    ConstraintLayout noRecipientLayout;

    /**
     * Filtering swaps the adapter's categories but never touches RecipientState.categories, so
     * clearing the query can restore the full list.
     */
    RecipientAdapter adapter;

    /**
     * Created once per fragment instance and reused when the view is recreated, but attached to
     * each new SearchView.
     */
    private View.OnAttachStateChangeListener searchAttachListener;
    /**
     * Count of open loads. It is set to 1 when loading starts and decremented in hideLoading,
     * which hides the loading layer only when it is exactly zero.
     */
    private int pendingLoads = 0;

    // region --- Private ---
    static void setMenuItemsVisible(final RecipientListFragment self, final Menu menu, final MenuItem exclude, boolean visible) {
        // Shows or hides every menu item except exclude, compared by reference. The self argument
        // is not read.
        for (int i = 0; i < menu.size(); ++i) {
            final MenuItem item = menu.getItem(i);
            if (item != exclude) {
                item.setVisible(visible);
            }
        }
    }

    private boolean filterRecipients(String query) {
        // Builds filtered copies with the same id and label, keeping the shared categories intact.
        // A category with no matching account is dropped. The shared categories must be non-null
        // when a query arrives.
        ArrayList<RecipientCategory> filteredRecipients = new ArrayList<>();

        for (RecipientCategory category : RecipientState.getInstance().categories) {
            RecipientCategory filteredCategory = new RecipientCategory();
            filteredCategory.setId(category.getId());
            filteredCategory.setLabel(category.getLabel());

            for (RecipientAccount account : category.getRecipientAccounts()) {
                // Spaces are removed from the IBAN but not from the query. So "7630" matches the
                // IBAN "FR76 3000" only through the stripped copy, while "76 30" matches only the
                // original.
                String ibanWithoutSpaces = account.getIban().replace(" ", "");

                // Matching is case-insensitive on name, IBAN or label. Name, IBAN and label must
                // all be non-null.
                if (account.getName().toLowerCase().contains(query.toLowerCase()) || account.getIban().toLowerCase().contains(query.toLowerCase()) || ibanWithoutSpaces.toLowerCase().contains(query.toLowerCase()) || account.getLabel().toLowerCase().contains(query.toLowerCase())) {
                    filteredCategory.getRecipientAccounts().add(account);
                }
            }

            if (filteredCategory.getRecipientAccounts() != null && filteredCategory.getRecipientAccounts().size() > 0) {
                filteredRecipients.add(filteredCategory);
            }

        }

        adapter.setCategories(filteredRecipients);
        adapter.notifyDataSetChanged();

        // The result is always false.
        return false;
    }

    public void hideLoading() {
        // The decrement itself is posted to the UI thread. If the fragment is not both added and
        // resumed, the count is left unchanged.
        if (isAdded() && isResumed()) {
            final Runnable r = () -> {
                --pendingLoads;
                if (pendingLoads == 0) {
                    contentLayout.setVisibility(View.INVISIBLE);
                }
            };

            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(r);
            }
        }
    }

    public void startLoading() {
        // The loading layer is posted first, then the count is reset to 1 before the request
        // starts.
        showLoading();
        pendingLoads = 1;
        openExternalAccountsAsync();
    }

    public void showLoading() {
        // runOnUiThread runs the change at once on the UI thread and posts it otherwise. Nothing
        // happens unless the fragment is added and resumed.
        if (isAdded() && isResumed()) {
            final Runnable r = () -> contentLayout.setVisibility(View.VISIBLE);
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(r);
            }
        }
    }
    // endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddRecipientPrepareEvent(AddRecipientPrepareEvent event) {
        // requireActivity throws if the fragment is detached. On success the payload goes to
        // shared state, not to a field, before the add feature opens.
        BaseActivity activity = (BaseActivity) requireActivity();
        if (!event.isFailed()) {
            RecipientState.getInstance().prepareData = event.prepare;
            activity.openFeatureById("customer.accounts_cashtransfer_external_accounts_add");
        } else {
            activity.showErrorWithRetry(
                    getString(R.string.error_default),
                    event.getMessage(),
                    null,
                    "customer.accounts_cashtransfer_external_accounts",
                    null,
                    c -> {
                    }
            );
        }
        // Runs on both outcomes, so every prepare response counts the load down.
        hideLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cashtransfer_recipient_list, container, false);

        final Context context = requireContext();

        adapter = new RecipientAdapter(context, RecipientListFragment.this);
        toolbar = view.findViewById(R.id.toolbar);
        recyclerView = view.findViewById(R.id.recipientRecycler);
        contentLayout = view.findViewById(R.id.content_layout);
        noRecipientLayout = view.findViewById(R.id.noRecipient);

        super.onResume();

        adapter = new RecipientAdapter(getContext(), this);

        // Shows the cached categories right away; the list request below replaces them.
        adapter.setCategories(RecipientState.getInstance().categories);
        adapter.notifyDataSetChanged();

        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ItemDividerDecoration(getContext()));

        toolbar.setNavigationOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        // Clearing first keeps a recreated view from getting a second copy of the menu items.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.menu_recipient_search);
        MenuItem itemSearch = toolbar.getMenu().findItem(R.id.action_search);
        MenuItem itemClose = toolbar.getMenu().findItem(R.id.action_close);
        if (itemSearch != null) {
            final SearchView searchView = (SearchView) itemSearch.getActionView();
            // Shows the search field expanded from the start and removes the magnifier icon image.
            searchView.setIconifiedByDefault(false);
            ImageView searchIcon = searchView.findViewById(androidx.appcompat.R.id.search_mag_icon);
            searchIcon.setImageDrawable(null);

            if (searchAttachListener == null) {
                searchAttachListener = new AttachStateListener(this, itemSearch);
            }

            searchView.addOnAttachStateChangeListener(searchAttachListener);
            searchView.setOnQueryTextListener(this);
        }

        if (itemClose != null) {
            itemClose.setOnMenuItemClickListener(button -> {
                BaseActivity activity = (CustomerActivity) getActivity();
                if (activity != null) {
                    activity.openFeatureById("customer.accounts_cashtransfer_external_accounts_exit");
                }
                // Returning false leaves the click unconsumed.
                return false;
            });
        }

        // The screen starts its own load: layer shown, count set to 1, then trackExternalAccounts
        // asks for the list, whose RecipientListEvent ends the count.
        showLoading();
        pendingLoads = 1;

        runOnActivity(BaseCashTransferFragment::trackExternalAccounts);

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRecipientEvent(RecipientListEvent event) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (!event.isFailed()) {
            RecipientState.getInstance().categories = event.recipients;
            adapter.setCategories(RecipientState.getInstance().categories);
            adapter.notifyDataSetChanged();

            // show the empty-state view only if no category has recipient accounts
            int visibility = View.VISIBLE;
            // For example, categories with 0 and 0 accounts, or an empty list, keep it VISIBLE,
            // while one category with 2 accounts makes it GONE. A null account list counts as
            // empty.
            for (RecipientCategory category : event.recipients) {
                if (category.getRecipientAccounts() != null && category.getRecipientAccounts().size() > 0) {
                    visibility = View.GONE;
                    break;
                }
            }

            final int finalVisibility = visibility;
            final Runnable r = () -> noRecipientLayout.setVisibility(finalVisibility);
            final Activity a = getActivity();
            if (a != null) {
                a.runOnUiThread(r);
            }

        } else if (activity != null) {
            activity.showErrorWithRetry(getString(R.string.error_default),
                    event.getMessage(),
                    null,
                    "customer.accounts_cashtransfer_external_accounts",
                    null,
                    view -> {
                    });
        }

        // Runs on both outcomes, so a failed list request also counts down.
        hideLoading();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Null or whitespace-only text restores the full shared list instead of filtering.
        if (newText != null && !newText.trim().isEmpty()) {
            filterRecipients(newText);
            return false;
        }

        adapter.setCategories(RecipientState.getInstance().categories);
        adapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting is handled exactly like a text change, so it re-applies the current filter.
        if (query != null && !query.trim().isEmpty()) {
            filterRecipients(query);
            return false;
        }

        adapter.setCategories(RecipientState.getInstance().categories);
        adapter.notifyDataSetChanged();

        return false;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public String getFeaturePath() {
        return "customer.accounts_cashtransfer_external_accounts";
    }

    @Override
    public String getTitle2() {
        return null;
    }
}
