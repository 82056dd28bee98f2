/*
 * Shows one of three lists, all in the same item_operation_category row: top-level categories, the
 * subcategories of one category, or search results that mix both. Two flags choose the list:
 * subCategoryMode wins over searching, and with neither flag set the categories are shown.
 * setCategories and setSubCategories switch the mode without notifying the view, while filter and
 * clearFilter do notify it. Taps go to CategoryListener. A subcategory tap looks up its parent in
 * the categories list at tap time, so that list must still hold the parent for a non-null parent
 * to be reported.
 */
package com.gallario.android.clients.accounts.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.accounts.adapter.item.SubCategoryViewHolder;
import com.gallario.android.clients.accounts.model.BaseCategory;
import com.gallario.android.clients.accounts.model.Category;
import com.gallario.android.clients.accounts.model.SubCategory;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled only by setCategories; setSubCategories leaves it in place, so subcategory taps can
     * still find their parent here.
     */
    private List<Category> categories = new ArrayList<>();

    private List<SubCategory> subCategories = new ArrayList<>();

    /**
     * Holds the mixed Category and SubCategory matches of the last filter call.
     */
    private List<BaseCategory> searchResults = new ArrayList<>();

    /**
     * Mode flags read by getItemCount and onBindViewHolder; subCategoryMode takes precedence over
     * searching.
     */
    private boolean searching = false;
    private boolean subCategoryMode = false;

    LayoutInflater inflater;
    private CategoryListener listener;

    public CategoryAdapter(Context context, CategoryListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Shows a top-level category through the subcategory holder by wrapping its id, label, color,
     * icon id and selected state in a new SubCategory; a tap reports the category and the position
     * given here.
     */
    private void bindCategory(RecyclerView.ViewHolder holder, Category category, int posit) {
        if (category != null) {
            SubCategoryViewHolder subCategoryViewHolder = (SubCategoryViewHolder) holder;

            if (listener != null) {
                subCategoryViewHolder.itemView.setOnClickListener(v -> listener.onCategoryClick(category, posit));

            }
            subCategoryViewHolder.bind(new SubCategory(category.getId(), category.getLabel(), category.getColor(), category.getIconId(), category.isSelected()));
        }

    }

    public void setCategories(List<Category> categories) {
        // The search flag is cleared too, so the new categories are shown rather than the
        // cleared search results.
        this.subCategoryMode = false;
        this.searching = false;
        // All three lists are emptied, so an earlier sublist or search result cannot be shown
        // after the switch.
        this.categories.clear();
        this.subCategories.clear();
        this.searchResults.clear();


        this.categories.addAll(categories);
    }

    /**
     * Filters the categories passed in, not the stored ones, and switches to search mode. A
     * category is added when its label contains the filter text. Each of its subcategories is
     * checked separately, whether or not the parent matched. For example, filter "car" on category
     * "Transport" holding "Car rental" gives only the subcategory, while a category "Cars" with
     * that child gives both.
     */
    public void filter(List<Category> categories, String filter) {
        this.searchResults.clear();
        this.subCategoryMode = false;
        this.searching = true;

        //TODO improve filter
        List<Category> categoriesCopy = new ArrayList<>(categories);

        for (Category category : categoriesCopy) {
            // The label is lowercased after removeAccents, while the filter is lowercased before
            // it.
            if (androidx.core.content.util.AppUtils.removeAccents(category.getLabel()).toLowerCase().contains(androidx.core.content.util.AppUtils.removeAccents(filter.toLowerCase())))
                searchResults.add(category);
            for (SubCategory o : category.getCategories()
            ) {
                if (androidx.core.content.util.AppUtils.removeAccents(o.getLabel()).toLowerCase().contains(androidx.core.content.util.AppUtils.removeAccents(filter.toLowerCase()))) {
                    // Each matching subcategory is added on its own.
                    searchResults.add(o);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * The top-level categories are kept so the parent lookup on a tap still works; the view is not
     * notified.
     */
    public void setSubCategories(List<SubCategory> categories) {
        this.subCategoryMode = true;
        this.searching = false;
        this.subCategories.clear();
        this.searchResults.clear();
        this.subCategories.addAll(categories);
    }

    public boolean isSubCategoryMode() {
        return subCategoryMode;
    }

    /**
     * searchResults is left filled; the adapter goes back to the top-level categories and also
     * leaves subcategory mode.
     */
    public void clearFilter() {
        this.searching = false;
        this.subCategoryMode = false;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, with subCategoryMode false and searching true, the count is the number of
        // search results.
        return subCategoryMode ? subCategories.size() : searching ? searchResults.size() : categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (subCategoryMode || searching) {
            BaseCategory subCategory = null;
            if (subCategoryMode) {
                // A position at or past the end leaves subCategory null, so the row is not bound.
                if (position <= subCategories.size() - 1) {
                    subCategory = subCategories.get(position);
                }

                if (subCategory != null) {
                    SubCategoryViewHolder viewHolder = (SubCategoryViewHolder) holder;

                    if (listener != null) {
                        SubCategory sCategory2 = (SubCategory) subCategory;
                        // The parent is found with List.contains, which uses SubCategory equality;
                        // a subcategory held by no category is reported with a null parent.
                        viewHolder.itemView.setOnClickListener(v -> {
                            // look up the parent category of the clicked sub-category
                            Category matchingCategory = null;
                            for (Category category : categories) {
                                if (category.getCategories().contains(sCategory2)) {
                                    matchingCategory = category;
                                    break;
                                }
                            }
                            // position is the bind-time value captured by the lambda.
                            listener.onSubCategoryClick(matchingCategory, sCategory2, position);
                        });
                    }
                    viewHolder.bind((SubCategory) subCategory);
                }

            } else {
                // A position past the end leaves subCategory null, which matches neither
                // instanceof branch, so nothing is bound.
                if (position <= searchResults.size() - 1) {
                    subCategory = searchResults.get(position);
                }

                // Search results are bound by their runtime class: subcategories with the same
                // parent lookup as above, categories through bindCategory.
                if (subCategory instanceof SubCategory) {

                    final SubCategory sCategory = (SubCategory) subCategory;

                    if (sCategory != null) {
                        SubCategoryViewHolder viewHolder = (SubCategoryViewHolder) holder;

                        if (listener != null) {
                            viewHolder.itemView.setOnClickListener(v -> {
                                Category matchingCategory = null;
                                for (Category category : categories) {
                                    if (category.getCategories().contains(sCategory)) {
                                        matchingCategory = category;
                                        break;
                                    }
                                }
                                listener.onSubCategoryClick(matchingCategory, sCategory, position);
                            });
                        }
                        viewHolder.bind(sCategory);
                    }
                } else if (subCategory instanceof Category) {
                    bindCategory(holder, (Category) subCategory, position);
                }
            }
        } else {
            Category category = null;
            if (position <= categories.size() - 1) {
                category = categories.get(position);
            }
            // bindCategory ignores a null category, so an out-of-range position binds nothing.
            bindCategory(holder, category, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubCategoryViewHolder(inflater.inflate(R.layout.item_operation_category, parent, false));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface CategoryListener {
        void onCategoryClick(Category category, int position);

        void onSubCategoryClick(Category category, SubCategory subCategory, int position);
    }
}
