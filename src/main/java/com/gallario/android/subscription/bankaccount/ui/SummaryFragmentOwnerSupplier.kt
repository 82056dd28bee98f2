/*
 * Returns the fragment it was built with, on every call.
 */
package com.gallario.android.subscription.bankaccount.ui

import androidx.fragment.app.Fragment

class SummaryFragmentOwnerSupplier(
    private val fragment: Fragment
) : () -> Fragment {
    override operator fun invoke() = fragment
}
