/*
 * One click listener class serves two buttons, picked by the kind given at construction. Kind 0
 * opens the item's international-warning action link when there is one. Kind 1 records a
 * confirmation and asks the view model to check the transfer. Any other kind throws when clicked.
 */
package com.gallario.android.clients.pisp.ui.fragment

import android.view.View
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.pisp.model.PispClientInfo
import com.gallario.android.clients.tracking.AtInternetTracker

class PispClickListener(val kind: Int, val fragment: PispFragment, val pispItem : PispClientInfo) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val action = pispItem.getActionLinkRedirectInternationalWarning()
                if (action != null) {
                    (fragment.requireActivity() as BaseActivity).openActionLink(action, fragment.featurePath)
                }
                return
            }

            1 -> {
                AtInternetTracker.trackEventWithBundle(fragment.featurePath, "confirm_pisp", "PispConfirm")
                if (fragment.isMultipleAccounts) {
                    // With several accounts, the debit account key comes from the fragment's
                    // account list at the selected index. The list and that entry must both be
                    // non-null, or this line throws.
                    fragment.fragmentViewModel.checkTransfer(fragment.resourceId, fragment.creditorAccounts!![fragment.selectedAccountIndex]!!.accountKey)
                } else {
                    fragment.fragmentViewModel.checkTransfer(fragment.resourceId, pispItem.getOrigin())
                }
                return
            }

            else -> throw NullPointerException()
        }
    }
}
