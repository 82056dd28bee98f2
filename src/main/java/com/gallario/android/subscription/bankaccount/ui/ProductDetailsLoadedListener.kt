/*
 * Product click listener that opens a SubscriptionProductDetailsModalFragment for the tapped
 * product, on the host activity's fragment manager under a fixed tag.
 */
package com.gallario.android.subscription.bankaccount.ui

import com.gallario.android.subscription.adapter.ProductAdapter
import com.gallario.android.subscription.bankaccount.data.ProductData

class ProductDetailsLoadedListener(private val fragmentHolder: SubscriptionProductDetailsFragment.ProductsObserver, list: List<*>) : ProductAdapter.OnProductClickListener {
    override fun onProductClick(productDetailsData: ProductData) {
        val fragment =fragmentHolder.productFragment
        // productData is assigned before show commits the transaction, so it is already set when
        // the fragment's lifecycle starts.
        val productDetails = SubscriptionProductDetailsModalFragment().also {
            it.productData = productDetailsData
        }
        productDetails.show(
                fragment.requireActivity().supportFragmentManager,
                "SubscriptionProductDetailsModalFragment"
        )
    }
}
