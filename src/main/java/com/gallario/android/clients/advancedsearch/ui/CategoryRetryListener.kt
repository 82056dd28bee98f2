/*
 * Dialog callback whose positive button retries loading main categories; the negative button does
 * nothing.
 */
package com.gallario.android.clients.advancedsearch.ui

import com.gallario.android.clients.utilities.DialogCallback

class CategoryRetryListener(private val fragment: CategoryEditFragment) : DialogCallback {

    override fun onPositive() {
        fragment.viewModel.loadMainCategories()
    }

    override fun onNegative() {
    }
}
