package com.gallario.android.clients.advancedsearch.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.gallario.android.clients.R

/**
 * Actions of navigation_advanced_search from the filter list to each filter's edit screen.
 */
data class ActionFiltersFragmentToRangeEditFragment(val featureId: String) : NavDirections {
    override val actionId = R.id.action_filtersFragment_to_rangeEditFragment
    override val arguments: Bundle get() = bundleOf("featureId" to featureId)
}

data class ActionFiltersFragmentToChoiceEditFragment(val featureId: String) : NavDirections {
    override val actionId = R.id.action_filtersFragment_to_choiceEditFragment
    override val arguments: Bundle get() = bundleOf("featureId" to featureId)
}

data class ActionFiltersFragmentToTagEditFragment(val featureId: String) : NavDirections {
    override val actionId = R.id.action_filtersFragment_to_tagEditFragment
    override val arguments: Bundle get() = bundleOf("featureId" to featureId)
}

data class ActionFiltersFragmentToCategoryEditFragment(val featureId: String) : NavDirections {
    override val actionId = R.id.action_filtersFragment_to_categoryEditFragment
    override val arguments: Bundle get() = bundleOf("featureId" to featureId)
}
