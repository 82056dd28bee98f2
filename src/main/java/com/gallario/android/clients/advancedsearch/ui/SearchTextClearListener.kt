/*
 * On an icon click, clears the stored search text and reloads the fragment.
 */
package com.gallario.android.clients.advancedsearch.ui

import com.gallario.android.clients.core.ui.BaseTextInputEditText

internal class SearchTextClearListener(private val fragment: AdvancedSearchFragment) :
    BaseTextInputEditText.IconClickListener {

    override fun onIconClick(text: BaseTextInputEditText) {
        fragment.viewModel.setSearchText(null)
        fragment.reload()
    }
}
