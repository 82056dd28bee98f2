package com.gallario.android.clients.advancedsearch.ui

import com.gallario.android.clients.utilities.DialogCallback

class TagEditCallback(private val fragment: TagEditFragment) : DialogCallback {

    /**
     * Only the positive button applies the edits; negative does nothing.
     */
    override fun onPositive() = fragment.onApply()
    override fun onNegative() = Unit
}
