/*
 * Shows a product's details in a bottom sheet. The caller sets productData before the view is
 * created. The fragment then binds the details, fills the offers list through InfoAdapter, puts
 * the asset in the logo or icon image depending on its proportions, and records a tracking event.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.gallario.android.subscription.R
import com.gallario.android.subscription.adapter.InfoAdapter
import com.gallario.android.subscription.bankaccount.data.ProductData
import com.gallario.android.subscription.databinding.ProductDetailsBinding
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SubscriptionProductDetailsModalFragment : BottomSheetDialogFragment() {

    /**
     * Must be set before the view is created, because onViewCreated reads it without a check and
     * an unset lateinit throws.
     */
    lateinit var productData: ProductData

    private lateinit var binding: ProductDetailsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bankaccount_modal_product_details, container, false)

        // Tapping the arrow image closes the sheet.
        binding.arrowImage.setOnClickListener { this.dismiss() }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null details give an empty offers list instead of failing.
        val offers = productData.details?.listInfo ?: emptyList()
        val adapter = InfoAdapter(offers)

        // assets taller than wide go in the logo image, the others in the icon image
        val multipleAccounts = productData.details?.assetHeight ?: 0 > productData.details?.assetWidth ?: 1
        binding.setProductDetails(productData.details)
        // For example, height 120 and width 80 give true, so the logo image is used; with null
        // details, 0 is compared with 1, so the icon image is used.
        binding.setIsSelected(multipleAccounts)
        if (multipleAccounts) {
            // A null asset name falls back to the grey classic drawable, in either image.
            binding.logoImage.setImageResource(productData.details?.assetName ?: R.drawable.classic_grey)
        } else {
            binding.iconImage.setImageResource(productData.details?.assetName ?: R.drawable.classic_grey)
        }

        // Applies the bound values now instead of waiting for the next frame.
        binding.executePendingBindings()
        binding.offersList.adapter = adapter

        // A name of premium yields sBAProductDetailsModalPremium and
        // product_details_modal::premium.
        SubscriptionTracker.trackEvent("sBAProductDetailsModal${productData.name.capitalize()}", "product_details_modal::${productData.name}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val TAG = "SubscriptionProductDetailsModalFragment"
    }
}
