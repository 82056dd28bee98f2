/*
 * Observes the zip code lookup for PostalAddressFragment and drives the city loading flag, the zip
 * code error and the city field. DefaultState only turns loading on. ErrorState clears the error,
 * asks the view model for the city list, then either flags the zip code when the list is empty or
 * fills the city field with the first city. ErrorResult flags the zip code, hides the open-cities
 * button and tracks the failure. Null and other results are ignored.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.view.View
import androidx.lifecycle.Observer
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.core.model.common.Option
import com.gallario.android.subscription.ui.SubscriptionTracker

class PostalAddressObserver(val fragment: PostalAddressFragment) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (val result = t as ApiResult<*>?) {
            is DefaultState -> fragment.viewModel.cityLoading.value = true
            is ErrorState -> {
                fragment.viewModel.cityLoading.value = true
                fragment.binding.apply {
                    zipCodeField.error = null
                }
                // The returned holder's value is read right away, so a null value, null data or
                // data that is not a list yields an empty list and the zip code error.
                fragment.cityList = fragment.viewModel.fetchCityList()
                val cityList = (fragment.cityList.value as ApiResult<*>?)?.data as List<Option>?
                        ?: emptyList()
                fragment.viewModel.cityLoading.value = false
                if (cityList.isEmpty()) {
                    fragment.binding.apply {
                        zipCodeField.error = "Le code postal est incorrect"
                    }
                    SubscriptionTracker.trackEvent("sBAPostalAddressZipCodeDoesntExist", "postal_address::retrieve_cities_list_error")
                } else {
                    fragment.binding.apply {
                        // The list was just found non-empty, so get(0) gives the first city's
                        // label.
                        cityEditText.setText(((fragment.cityList.value as ApiResult<*>?)
                                ?.data as List<Option>?)?.get(0)?.label)
                    }

                }
            }
            is ErrorResult -> {
                fragment.viewModel.cityLoading.value = true
                fragment.binding.apply {
                    zipCodeField.error = "Le code postal est incorrect"
                    openCitiesModal.visibility = View.INVISIBLE
                }
                fragment.viewModel.cityLoading.value = false
                SubscriptionTracker.trackEvent("sBAPostalAddressZipCodeDoesntExist", "postal_address::retrieve_cities_list_error")
            }
            else -> {}
        }
    }

}
