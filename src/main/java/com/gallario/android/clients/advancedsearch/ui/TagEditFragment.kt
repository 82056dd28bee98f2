/*
 * Edit screen for a tags filter. It requests suggested tags, then lays out two chip lists, one for
 * suggestions and one for selected tags, and moves a tag between them on each tap. selectedTags
 * mirrors the selected list, and onApply writes it into the filter held in
 * viewModel.selectedFilter. Tag states arrive through tagsState, which is observed for the view's
 * lifetime. An error opens a dialog whose callback is TagEditCallback.
 */
package com.gallario.android.clients.advancedsearch.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.gallario.android.clients.R
import com.gallario.android.clients.operation.filter.TagsFilter
import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.LoadingState
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.clients.utilities.DialogHelper
import com.google.android.flexbox.FlexboxLayout

class TagEditFragment : AdvancedSearchFilterEditFragment(R.layout.fragment_advanced_search_filter_tag) {

    private lateinit var suggestedTagListView: FlexboxLayout

    private lateinit var selectedTagListView: FlexboxLayout

    private lateinit var emptyStateView: View

    private lateinit var contentView: ViewGroup

    private lateinit var validateButton: View

    /**
     * Keeps insertion order and drops duplicates, so the applied tags stay in the order they were
     * chosen.
     */
    private val selectedTags = LinkedHashSet<String>()

    override fun onApply() {
        val filter = viewModel.selectedFilter as TagsFilter

        // Copies the set into a new list, so later chip taps do not change the filter.
        filter.tags = selectedTags.toMutableList()

        AtInternetTracker.trackEventWithBundle("$featureId/adv_search_filters", "save_tags", "advSearchClickSaveTags")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        suggestedTagListView = view.findViewById(R.id.suggestedTagList)
        selectedTagListView = view.findViewById(R.id.selectedTagList)
        emptyStateView = view.findViewById(R.id.emptyState)
        contentView = view.findViewById(R.id.content)
        validateButton = view.findViewById(R.id.validateButton)

        // Requested before observing; LiveData delivers the latest value to the new observer
        // whether it was posted synchronously or arrives later.
        viewModel.loadSuggestedTags()

        viewModel.tagsState.observe(viewLifecycleOwner, Observer { state ->
            state.let {
                when (it) {
                    is SuccessState -> {

                        // The loader is stopped and hidden only once tags arrive successfully.
                        val loader = view.findViewById<LottieAnimationView>(R.id.loader)
                        loader.cancelAnimation()
                        loader.visibility = View.GONE

                        showTags(it.data)
                    }

                    is ApiError -> showError(it.error)

                    is LoadingState -> {
                    }
                }
            }
        })
    }

    /**
     * Tapping a selected chip removes the tag from the set and from the list, then appends it to
     * the suggestions.
     */
    private fun addSelectedTag(tag: String) {
        selectedTags.add(tag)

        val v = FilterChipItem(requireContext(), R.layout.item_list_edit_tag)
        v.bind(
            tag, View.OnClickListener {
                selectedTags.remove(tag)
                selectedTagListView.removeView(it)
                addSuggestedTag(tag)
            })
        selectedTagListView.addView(v)
    }

    /**
     * Suggestion chips have no backing set; tapping one moves the tag to the selected list.
     */
    private fun addSuggestedTag(tag: String) {
        val v = FilterChipItem(requireContext(), R.layout.item_list_tag_selectable)
        v.bind(
            tag,
            View.OnClickListener {
                suggestedTagListView.removeView(it)
                addSelectedTag(tag)
            })
        suggestedTagListView.addView(v)
    }

    /**
     * A null or empty list shows only the empty state. Otherwise suggestions are the tags not in
     * the filter, capped at the first 50, so with 80 tags and 5 selected, 50 of the other 75
     * appear.
     */
    private fun showTags(tags: List<String>?) {
        val filter = viewModel.selectedFilter as TagsFilter

        if (tags.isNullOrEmpty()) {
            emptyStateView.visibility = View.VISIBLE
        } else {
            validateButton.visibility = View.VISIBLE

            contentView.visibility = View.VISIBLE

            selectedTags.clear()
            selectedTags.addAll(filter.tags)

            val suggestions = tags.filterTo(ArrayList()) { !filter.tags.contains(it) }

            suggestions.take(50).forEach {
                addSuggestedTag(it)
            }

            // Rebuilds the selected chips; re-adding these tags leaves the set unchanged because
            // they are already in it.
            filter.tags.forEach {
                addSelectedTag(it)
            }
        }
    }

    private fun showError(error: String) {
        // Shows an error dialog with the default title, the error text and a retry label; the
        // other button label is null.
        DialogHelper.showErrorDialogWithDefaults(
            activity as AppCompatActivity,
            featureId,
            getString(R.string.error_default_title),
            error,
            getString(R.string.retry),
            null,
            TagEditCallback(this)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
