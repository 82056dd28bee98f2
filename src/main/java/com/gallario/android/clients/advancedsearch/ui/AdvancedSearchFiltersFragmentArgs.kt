package com.gallario.android.clients.advancedsearch.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of [AdvancedSearchFiltersFragment] in the navigation_advanced_search graph.
 */
data class AdvancedSearchFiltersFragmentArgs(val featureId: String, val accountKey: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            AdvancedSearchFiltersFragmentArgs(bundle.getString("featureId")!!, bundle.getString("accountKey")!!)
    }
}
