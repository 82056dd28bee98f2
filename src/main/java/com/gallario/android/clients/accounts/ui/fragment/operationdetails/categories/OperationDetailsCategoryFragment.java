/*
 * Lets the user pick a category and then a subcategory for the selected operation, either to
 * recategorize it or to fill in a pending split. The category list comes from the shared
 * AccountsState when it is cached there, otherwise from a CategoryListEvent delivered on the main
 * thread. Both paths hand the list to the CategoryAdapter, which also switches to subcategories
 * and filters by search text. onResume builds the toolbar search view, whose text feeds that
 * filter. A subcategory tap writes the choice to shared state according to operationDetailsMode,
 * clears the filter and goes back.
 */
package com.gallario.android.clients.accounts.ui.fragment.operationdetails.categories;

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
import com.gallario.android.clients.accountstate.AccountsState;
import com.gallario.android.clients.accounts.list.CategoryAdapter;
import com.gallario.android.clients.accounts.events.CategoryListEvent;
import com.gallario.android.clients.accounts.model.Category;
import com.gallario.android.clients.accounts.model.Operation;
import com.gallario.android.clients.accounts.model.OperationDetailsMode;
import com.gallario.android.clients.accounts.model.SubCategory;
import com.gallario.android.clients.accounts.ui.fragment.operationdetails.BaseOperationDetailsFragment;
import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.ui.BaseTextView;
import com.gallario.android.clients.rating.RatingFunnel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OperationDetailsCategoryFragment extends BaseOperationDetailsFragment
        implements CategoryAdapter.CategoryListener, SearchView.OnQueryTextListener {

    BaseTextView titleView;

    ConstraintLayout loadingLayout;

    RecyclerView categoryRecyclerView;

    Toolbar toolbar;

    CategoryAdapter categoriesAdapter;
    /**
     * The full top-level list. Searches filter from this list rather than from whatever the
     * adapter currently shows.
     */
    private List<Category> categories = new ArrayList<>();
    /**
     * The top-level category whose subcategories are open, and null until one is opened. Its label
     * becomes the parent label of the chosen subcategory.
     */
    private Category parentCategory;
    /**
     * Created once in onResume and kept here, so later resumes reuse the same instance.
     */
    private View.OnAttachStateChangeListener searchViewAttachListener;

    // Shows or hides every menu item except the given one.
    static void setOtherItemsVisible(OperationDetailsCategoryFragment fragment, Menu menu, MenuItem item, boolean visible) {
        // Items are compared by identity, so only the exact MenuItem passed in keeps its
        // visibility. For example, with three items and the search item passed, the other two
        // change.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem != item) {
                menuItem.setVisible(visible);
            }
        }
    }

    /**
     * In subcategory mode this also clears the adapter filter and returns false; otherwise it
     * returns true.
     */
    @Override
    public boolean isLoginRequired() {
        if (categoriesAdapter.isSubCategoryMode()) {
            categoriesAdapter.clearFilter();
            return false;
        }
        return true;
    }

    @Override
    public void onCategoryClick(Category category, int adapterPosition) {
        // A null category triggers the activity's back press instead of opening anything.
        if (category != null) {
            // A category whose subcategory list is null or empty is ignored, so the adapter stays
            // on the top-level list.
            if (category.getCategories() == null || category.getCategories().isEmpty()) {
                return;
            }
            // Remembering the opened category lets onSubCategoryClick build the parent label
            // without relying on its own argument.
            this.parentCategory = category;
            categoriesAdapter.setSubCategories(category.getCategories());
            categoriesAdapter.notifyDataSetChanged();
        } else if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onSubCategoryClick(Category parentCategory, SubCategory category, int adapterPosition) {
        // Without a subcategory or a mode, nothing is written, but the filter is still cleared and
        // the screen still closes below.
        if (category != null && AccountsState.getInstance().operationDetailsMode != null) {
            if (AccountsState.getInstance().operationDetailsMode.equals(OperationDetailsMode.CATEGORIZE)) {
                // The parentCategory from the click is used only when no category was opened
                // through onCategoryClick.
                if (this.parentCategory == null) {
                    this.parentCategory = parentCategory;
                }
                // The selected operation's own category object is changed in place, one field at a
                // time.
                AccountsState.getInstance().selectedOperation.getCategory().setColor(category.getColor());
                AccountsState.getInstance().selectedOperation.getCategory().setLabel(category.getLabel());
                AccountsState.getInstance().selectedOperation.getCategory().setParentLabel(this.parentCategory.getLabel());
                AccountsState.getInstance().selectedOperation.getCategory().setIconId(category.getIconId());
                AccountsState.getInstance().selectedOperation.getCategory().setId(category.getId());
                // The id is read into a local so the lambda and the loop below both use the same
                // value.
                String operationId = AccountsState.getInstance().selectedOperation.getId();
                Category finalCategory = this.parentCategory;
                // updateOperationCategory is handed to runOnActivity with the operation id and the
                // chosen subcategory.
                runOnActivity(() -> updateOperationCategory(operationId, category));
                // A fresh Category copy is assigned to each matching operation in the shared list,
                // so those operations do not share the selected operation's category object.
                Category currentCategory = new Category();
                currentCategory.setIconId(category.getIconId());
                currentCategory.setColor(category.getColor());
                currentCategory.setId(category.getId());
                currentCategory.setLabel(category.getLabel());
                if (finalCategory != null) {
                    currentCategory.setParentLabel(finalCategory.getLabel());
                }
                // Ids match ignoring case, so "AB12" matches "ab12", and operations with a null id
                // are skipped.
                for (Operation operation : AccountsState.getInstance().operations) {
                    if (operation.getId() != null && operation.getId().equalsIgnoreCase(operationId)) {
                        operation.setCategory(currentCategory);
                    }
                }
                // Records a metric for each categorization, tagged with this screen's feature
                // path.
                BaseApplication.getDeviceInfo().trackResource(R.string.metric_operation_category_update,
                        getFeaturePath());
            }
            // SPLIT mode stores the choice on the pending split, not on the operation. The parent
            // label needs parentCategory, taken from the click when no category was opened first.
            if (AccountsState.getInstance().operationDetailsMode.equals(OperationDetailsMode.SPLIT)) {
                if (this.parentCategory == null) {
                    this.parentCategory = parentCategory;
                }
                AccountsState.getInstance().accountSplit.setParentOperation(AccountsState.getInstance().selectedOperation);
                // The split stores the subcategory id as text, so id 42 becomes "42".
                AccountsState.getInstance().accountSplit.setSubcategory(Integer.toString(category.getId()));
                AccountsState.getInstance().accountSplit.setCategoryColor(category.getColor());
                AccountsState.getInstance().accountSplit.setLabel(category.getLabel());
                AccountsState.getInstance().accountSplit.setCategoryParentLabel(this.parentCategory.getLabel());
                AccountsState.getInstance().accountSplit.setCategoryIconID(category.getIconId());


            }
        }
        // Runs in every case, even when no mode matched, so the adapter is left unfiltered before
        // the screen closes.
        categoriesAdapter.clearFilter();
        if (getActivity() != null) {
            getActivity().onBackPressed();
            // The store review prompt is offered only after the back press, and only when the
            // settings' feature flags include customer.rating_application.
            if (BaseApplication.getSettings().getFeatureFlags().contains("customer.rating_application")) {
                RatingFunnel.showPlayStoreReview(getContext(), this, "customer.accounts_bank_movements_details");
            }
        }
    }

    /**
     * Only finds views and creates the adapter. The layout manager, adapter binding, data and menu
     * are set up in onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_operation_category, container, false);
        toolbar = view.findViewById(R.id.actionToolbar);
        categoryRecyclerView = view.findViewById(R.id.categoryRecycler);
        titleView = view.findViewById(com.tooltip.R.id.title);
        loadingLayout = view.findViewById(R.id.pb_loading);
        categoriesAdapter = new CategoryAdapter(requireContext(), this);
        return view;
    }

    /**
     * EventBus delivers this on the main thread. A failed event, or one with null categories,
     * leaves the current list in place. The loading layout is hidden whether or not the event
     * carried a list.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEligibleCategoriesEvent(final CategoryListEvent event) {
        if (!event.isFailed() && event.categories != null) {
            categories = event.categories;
            categoriesAdapter.setCategories(categories);
        }
        final Runnable hideLoadingView = () -> loadingLayout.setVisibility(View.GONE);
        if (getActivity() != null) {
            getActivity().runOnUiThread(hideLoadingView);
        }
    }

    /**
     * Blank or whitespace-only text clears the filter. Other text filters the full list untrimmed,
     * so " food " is passed with its spaces. Returning false leaves the SearchView's default
     * action in place.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        if (query != null && !query.trim().isEmpty()) {
            categoriesAdapter.filter(categories, query);
        } else {
            categoriesAdapter.clearFilter();
        }
        return false;
    }

    /**
     * Uses the same rule as onQueryTextChange. Returning false lets the SearchView perform its
     * default submit action.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        if (query != null && !query.trim().isEmpty()) {
            categoriesAdapter.filter(categories, query);
        } else {
            categoriesAdapter.clearFilter();
        }
        return false;
    }


    /**
     * Setup runs on each resume rather than in onCreateView, so the list and the menu are rebuilt
     * whenever the screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();

        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        categoryRecyclerView.setAdapter(categoriesAdapter);

        // Categories cached in AccountsState are shown at once. Otherwise the loading layout stays
        // visible until onEligibleCategoriesEvent hides it.
        if (AccountsState.getInstance().categories != null) {
            final Runnable hideLoadingView = () -> loadingLayout.setVisibility(View.GONE);
            if (getActivity() != null) {
                getActivity().runOnUiThread(hideLoadingView);
            }
            this.categories = AccountsState.getInstance().categories;
            categoriesAdapter.setCategories(this.categories);
        } else {
            final Runnable showLoadingView = () -> loadingLayout.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                getActivity().runOnUiThread(showLoadingView);
            }
        }
        categoriesAdapter.notifyDataSetChanged();

        // The menu is cleared before inflating, so repeated resumes do not stack duplicate search
        // items.
        toolbar.getMenu().clear();
        titleView.setText(getString(R.string.operation_categorisation_category));
        toolbar.inflateMenu(R.menu.menu_category_search);
        MenuItem menuItem = toolbar.getMenu().findItem(R.id.action_search);
        // If the menu has no action_search item, no search view is configured, but the navigation
        // listener below is still set.
        if (menuItem != null) {
            SearchView searchView = (SearchView) menuItem.getActionView();
            // Turning off iconified-by-default keeps the search field expanded instead of
            // collapsed to an icon.
            searchView.setIconifiedByDefault(false);
            searchView.setQueryHint(getString(R.string.search_hint));
            // The magnifier image inside the field is blanked by clearing its drawable.
            ImageView searchMagIcon = searchView.findViewById(R.id.search_mag_icon);
            searchMagIcon.setImageDrawable(null);
            // This listener hides the other toolbar items while the search view is attached and
            // restores them when it detaches.
            if (searchViewAttachListener == null) {
                searchViewAttachListener = new SearchViewAttachListener(this, menuItem);
            }
            searchView.addOnAttachStateChangeListener(searchViewAttachListener);
            searchView.setOnQueryTextListener(this);
        }
        toolbar.setNavigationOnClickListener(new CategoryBackClickListener(this));
    }

    /**
     * Also tags the category update metric; the rating prompt is passed the same string literal.
     */
    @Override
    public String getFeaturePath() {
        return "customer.accounts_bank_movements_details";
    }

    @Override
    public String getTitle() {
        return null;
    }

}
