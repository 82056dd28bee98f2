/*
 * Shows a summary card of the customer's commercial offers as a self-inflating LinearLayout. The
 * init block inflates the item layout into the view, and bindOffers then fills it, decides whether
 * the card is visible and wires the click. A click sends a tracking event and opens the stored
 * action link through the activity held by NavigationInstance. The action field keeps the link
 * from the most recent bind.
 */
package com.gallario.android.clients.commercialoffers.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.gallario.android.clients.R
import com.gallario.android.clients.databinding.OfferItemBinding
import com.gallario.android.clients.navigation.model.ActionLink
import com.gallario.android.clients.navigation.model.NavigationInstance
import com.gallario.android.clients.commercialoffers.CommercialOffers
import com.gallario.android.clients.tracking.AtInternetTracker

/**
 * JvmOverloads generates the shorter constructors, including the context-plus-attributes form used
 * when inflating from XML.
 */
class MyOffersComponent @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var mBinding: OfferItemBinding
    /**
     * Holds a default ActionLink until bindOffers replaces it.
     */
    private var action = ActionLink()

    fun hideLayout() {
        mBinding.rootLayout.visibility = View.GONE
    }

    fun bindOffers(commercialOffers: CommercialOffers) {
        val backgroundAlphaPercent = 0.15.toFloat()
        mBinding.amountBackground.alpha = backgroundAlphaPercent
        mBinding.setOffer(commercialOffers)
        action = commercialOffers.action

        // The card is hidden only when both conditions hold. An amount of 0 with one offer in the
        // list still shows it.
        if (commercialOffers.totalAmount == 0 && commercialOffers.offerList.isNullOrEmpty()) {
            mBinding.rootLayout.visibility = View.GONE
        } else {
            mBinding.rootLayout.visibility = View.VISIBLE
            // The listener reads the action field when clicked, so a later bind changes the link
            // that opens.
            mBinding.rootLayout.setOnClickListener {
                AtInternetTracker.trackEventWithFeature(
                    "customer.dashboard_home",
                    "commercial_offers_native_click",
                    "userDashboardHomeClickMyCommercialOffers"
                )
                val action = action
                val activity = NavigationInstance.getInstance().activity
                activity.openActionLink(action, "customer.dashboard_home")
            }
        }
    }

    /**
     * The layout is inflated and attached to this view right away, so mBinding is ready before any
     * call to hideLayout or bindOffers.
     */
    init {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.ui_customer_my_offer,
            this,
            true
        )
    }

}
