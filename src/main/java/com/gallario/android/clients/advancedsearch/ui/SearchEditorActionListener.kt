/*
 * Handles the keyboard search action by storing the typed text, reloading the fragment and logging
 * a tracking event. Other editor actions return false so that default handling applies.
 */
package com.gallario.android.clients.advancedsearch.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.gallario.android.clients.tracking.AtInternetTracker

internal class SearchEditorActionListener(private val fragment: AdvancedSearchFragment) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                val text = textView.text?.toString()

                // A single character is ignored but the action is still consumed. "a" does
                // nothing, while empty text and "ab" both trigger a search.
                if (text?.length != 1) {
                    fragment.viewModel.setSearchText(text)
                    fragment.reload()

                    AtInternetTracker.trackEventWithBundle(
                        fragment.featurePath, "search_field_confirm", "advSearchClickSearchFieldConfirm"
                    )
                }

                return true
            }

            else -> return false
        }
    }
}
