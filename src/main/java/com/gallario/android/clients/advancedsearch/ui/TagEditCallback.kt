package com.gallario.android.clients.advancedsearch.ui

import com.gallario.android.clients.utilities.DialogCallback

class TagEditCallback(private val fragment: TagEditFragment) : DialogCallback {

    /**
     * The positive (retry) button loads the suggested tags again; negative does nothing.
     */
    override fun onPositive() = fragment.viewModel.loadSuggestedTags()
    override fun onNegative() = Unit
}
