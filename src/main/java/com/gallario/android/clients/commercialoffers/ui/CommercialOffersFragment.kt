/*
 * Lists the customer's commercial offers under a collapsing header. onViewCreated starts the load
 * on the view model, attaches HeaderScrollListener to the app bar and registers
 * CommercialOffersObserver on the result. The companion functions give these package helpers
 * access to the private binding and view model. On success the observer calls updateOffers; on
 * error it calls showRetryDialog, whose RetryDialogListener reloads through getViewModelOf. All of
 * them read the binding, so they must run only after onCreateView has assigned it.
 */
package com.gallario.android.clients.commercialoffers.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallario.android.clients.R
import com.gallario.android.clients.accounts.ui.viewmodel.AccountDetailsViewModel
import com.gallario.android.clients.accounts.ui.viewmodel.AccountDetailsViewModelFactory
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.CustomerActivity
import com.gallario.android.clients.core.ui.BaseFragment
import com.gallario.android.clients.databinding.FragmentCommercialOffersBinding
import com.gallario.android.clients.commercialoffers.adapter.CommercialOfferAdapter
import com.gallario.android.clients.commercialoffers.CommercialOffers
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.clients.utilities.DialogHelper

class CommercialOffersFragment : BaseFragment() {
    /**
     * The view model belongs to this fragment and is built by the factory with the feature path
     * "customer.dashboard_home", not with this screen's featurePath.
     */
    private val viewModel: AccountDetailsViewModel by viewModels { AccountDetailsViewModelFactory("customer.dashboard_home") }
    private lateinit var binding: FragmentCommercialOffersBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCommercialOffersBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Each read of this property also shows the bottom navigation when hosted in a
     * CustomerActivity. If the host is some other activity type, the cast throws.
     */
    override val isLoginRequired: Boolean get() {
        val activity = activity as CustomerActivity?
        activity?.showBottomNavigation()
        return true
    }

    override fun onStart() {
        super.onStart()
        // The page is tracked on every start, including when the screen comes back from the
        // background, not just on the first display.
        AtInternetTracker.trackPageWithFeature(
            "customer.commercialoffers_info",
            "commercial_offers_info_display",
            "CommercialOffersinfoDisplay"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding.recycler.layoutManager = LinearLayoutManager(activity)
        // The load starts before the observer is registered a few lines below.
        viewModel.loadDetails()
        // Each new view has its own app bar, so a listener is added once per view creation.
        binding.appBarLayout.addOnOffsetChangedListener(HeaderScrollListener(this))
        // Observing with the view lifecycle removes the observer when the view is destroyed,
        // so only one is registered per view.
        viewModel.result.observe(viewLifecycleOwner, CommercialOffersObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override val featurePath = "customer.commercialoffers_info"
    override val title2 = null

    companion object {
        /**
         * Reading the binding before onCreateView has run throws, because the property is
         * lateinit.
         */
        internal fun getBinding(fragment: CommercialOffersFragment) = fragment.binding

        internal fun getViewModelOf(fragment: CommercialOffersFragment) = fragment.viewModel

        /**
         * When the host is not a BaseActivity, no dialog is shown and the error is dropped. The
         * positive button retries the load; the negative one goes back.
         */
        internal fun showRetryDialog(fragment: CommercialOffersFragment) {
            (fragment.activity as? BaseActivity)?.let { baseActivity ->
                DialogHelper.showErrorDialogWithDefaults(
                    baseActivity,
                    "customer.commercialoffers_info",
                    null,
                    null,
                    fragment.getString(R.string.error_return_retry),
                    fragment.getString(R.string.error_cancel),
                    RetryDialogListener(fragment, baseActivity)
                )
            }
        }

        /**
         * Fills the header and the offer list of the screen
         * from the received commercial offers.
         * @param commercialOffers
         */
        internal fun updateOffers(
            fragment: CommercialOffersFragment,
            commercialOffers: CommercialOffers
        ) {
            (getBinding(fragment)).apply {
                headerTextView.text = commercialOffers.title
                // The amount is shown with a euro sign appended, so 25 becomes "25€".
                titleTextOne.text = "${commercialOffers.totalAmount}€"
                // Blank or null optional texts leave the current text in place, whether from the
                // layout or from an earlier update.
                if (!commercialOffers.totalAmountPrefix.isNullOrBlank()) {
                    titleTextTwo.text = commercialOffers.totalAmountPrefix
                }

                if (!commercialOffers.subtitleDetails.isNullOrBlank()) {
                    titleTextThree.text = commercialOffers.subtitleDetails
                }

                if (!commercialOffers.subtitleConditions.isNullOrBlank()) {
                    titleTextFour.text = commercialOffers.subtitleConditions
                }

                // Each successful result installs a new adapter, so the whole list is replaced.
                recycler.adapter = CommercialOfferAdapter(commercialOffers.offerList)
            }
        }
    }

}
