/*
 * Lets the user pick one category for the CategoryFilter that the shared view model marks as
 * selected. On view creation it observes the categories state and asks the view model for the main
 * categories. On success it flags the filter's current category, swaps in a fresh adapter, stops
 * the loader and reveals the content. A click moves the selection, writes it into the filter
 * through onApply and pops the navigation back stack. Errors open a dialog whose retry goes
 * through CategoryRetryListener.
 */
package com.gallario.android.clients.advancedsearch.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.gallario.android.clients.R
import com.gallario.android.clients.accounts.list.CategoryAdapter
import com.gallario.android.clients.accounts.model.Category
import com.gallario.android.clients.accounts.model.SubCategory
import com.gallario.android.clients.operation.filter.CategoryFilter
import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.LoadingState
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.clients.utilities.DialogHelper

class CategoryEditFragment :
    AdvancedSearchFilterEditFragment(R.layout.fragment_advanced_search_filter_category),
    CategoryAdapter.CategoryListener {

    private lateinit var categoryListView: RecyclerView
    private lateinit var loaderView: LottieAnimationView
    private lateinit var contentLayout: ConstraintLayout
    /**
     * The category shown as chosen: taken from the filter when categories load and replaced on
     * each click.
     */
    private var selectedCategory: Category? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        categoryListView = view.findViewById(R.id.categoryRecycler)
        loaderView = view.findViewById(R.id.loaderLayout)
        contentLayout = view.findViewById(R.id.contentConstraintLayout)

        // Attached at once so the list has an adapter before data arrives; onCategoriesLoaded
        // replaces it.
        val categoryAdapter = CategoryAdapter(requireContext(), this)

        categoryListView.layoutManager = LinearLayoutManager(context)
        categoryListView.adapter = categoryAdapter

        viewModel.categoriesState.observe(viewLifecycleOwner, Observer {
            // LoadingState changes no view, so the loader and content keep whatever visibility
            // they already have.
            when (it) {
                is LoadingState -> {
                }
                is SuccessState<*> -> {
                    onCategoriesLoaded(it.data as List<Category>)
                    loaderView.cancelAnimation()
                    loaderView.visibility = View.GONE
                    contentLayout.visibility = View.VISIBLE
                }
                is ApiError -> showError(it.error)
            }
        })

        // Requested after the observer is registered.
        viewModel.loadMainCategories()
    }

    /**
     * Casts the selected filter to CategoryFilter, which throws if another filter type is
     * selected, then stores the choice and records the save event.
     */
    override fun onApply() {
        (viewModel.selectedFilter as CategoryFilter).category = selectedCategory
        AtInternetTracker.trackEventWithBundle(
            "$featureId/adv_search_filters",
            "save_category",
            "advSearchClickSaveCategory")
    }

    override fun onCategoryClick(category: Category?, position: Int) {
        // Clears the previous flag before setting the new one, so at most one category is flagged;
        // a null category leaves none flagged.
        selectedCategory?.setSelected(false)
        selectedCategory = category
        category?.setSelected(true)
        categoryListView.adapter?.notifyDataSetChanged()

        // The filter is updated before popping, so the previous screen sees the new category when
        // it returns.
        onApply()
        findNavController().popBackStack()
    }

    /**
     * Subcategory clicks are ignored; only main categories can be chosen here.
     */
    override fun onSubCategoryClick(category: Category?, subCategory: SubCategory?, position: Int) {
    }

    private fun onCategoriesLoaded(list: List<Category>) {
        val filter = viewModel.selectedFilter as CategoryFilter
        selectedCategory = filter.category
        for (category in list) {
            // Matched with ==, so the result depends on Category's equality; e.g. if the filter
            // holds the second of five categories, only that one is flagged, and a null filter
            // category flags none.
            category.setSelected(category == selectedCategory)
        }
        // A new adapter is built on each successful load instead of updating the one attached in
        // onViewCreated.
        val categoryAdapter = CategoryAdapter(requireContext(), this)
        categoryAdapter.setCategories(list)
        categoryListView.adapter = categoryAdapter
    }

    private fun showError(error: String?) {
        // The dialog needs an AppCompatActivity host; the cast throws otherwise.
        DialogHelper.showErrorDialog(
            activity as AppCompatActivity,
            featureId,
            getString(R.string.error_default_title),
            error,
            getString(R.string.retry),
            null,
            CategoryRetryListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
