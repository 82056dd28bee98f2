package com.gallario.android.clients.commercialoffers.ui

import androidx.fragment.app.FragmentActivity
import com.gallario.android.clients.commercialoffers.ui.CommercialOffersFragment.Companion.getViewModelOf
import com.gallario.android.clients.utilities.DialogCallback

/**
 * Callback of the error dialog: retries loading the offers or leaves the screen.
 *
 * @param fragment
 * @param activity
 */
class RetryDialogListener(private val fragment: CommercialOffersFragment, private val activity: FragmentActivity) : DialogCallback {
    /**
     * This method will positively call the ViewModel
     * in order to load the details of the CommercialOffers
     *
     */
    override fun onPositive() {
        // Retrying reuses the fragment's view model, so the existing observer receives the new
        // states.
        getViewModelOf(fragment).loadDetails()
    }

    /**
     * This method will cancel the retry and go back.
     *
     */
    override fun onNegative() {
        // Declining leaves the screen through the activity's normal back handling.
        activity.onBackPressed()
    }
}
