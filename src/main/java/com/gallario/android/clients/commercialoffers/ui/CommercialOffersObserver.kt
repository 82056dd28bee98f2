package com.gallario.android.clients.commercialoffers.ui

import androidx.lifecycle.Observer
import com.gallario.android.clients.commercialoffers.ui.CommercialOffersFragment.Companion.showRetryDialog
import com.gallario.android.clients.commercialoffers.ui.CommercialOffersFragment.Companion.updateOffers
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.ApiState
import com.gallario.android.clients.core.api.LoadingState
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.commercialoffers.CommercialOffers

/**
 * The purpose of this class is to display all the data received from the endpoint.
 * The action is based on the state of the data being received.
 *
 * @param commercialFragment
 */
internal class CommercialOffersObserver(private val commercialFragment: CommercialOffersFragment) :
    Observer<Any?> {

    /**
     * This method will update the fragment by setting the different states.
     *
     * @param newState
     */
    override fun onChanged(newState: Any?) {
        // A null or non-ApiState value makes the cast fail or fall through the when with no
        // action.
        val state = newState as ApiState<*>?
        when (state) {
            is SuccessState<*> -> {
                val data = state.data
                // Success data is assumed to be CommercialOffers; any other payload throws here.
                updateOffers(commercialFragment, data as CommercialOffers)
                (commercialFragment.activity as? BaseActivity)
                    ?.removeLoaderView(commercialFragment.view)
            }
            is LoadingState<*> -> (commercialFragment.activity as? BaseActivity)
                ?.showLoaderView(commercialFragment.view, commercialFragment.context)
            is ApiError -> showRetryDialog(commercialFragment)
            null -> {}
        }
    }
}
