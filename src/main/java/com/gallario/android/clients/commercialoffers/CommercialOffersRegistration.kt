/*
 * Defines the customer-scoped feature key that routes "commercialoffers_info" to
 * CommercialOffersFragment, and adds it to FeatureRegistry each time register() runs.
 */
@file:JvmName("CommercialOffersRegistration")

package com.gallario.android.clients.commercialoffers

import com.gallario.android.clients.commercialoffers.ui.CommercialOffersFragment
import com.gallario.android.clients.core.base.FeatureKey
import com.gallario.android.clients.core.base.FeatureRegistry

private val commercialOffersInfo = FeatureKey(
        scope = FeatureKey.Scope.Customer,
        route = "commercialoffers_info",
        navigationNode = CommercialOffersFragment::class.java
)

fun register() {
    FeatureRegistry.add(commercialOffersInfo)
}
