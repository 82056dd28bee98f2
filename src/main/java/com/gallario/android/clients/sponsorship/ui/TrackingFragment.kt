/*
 * Shows the sponsorship tracking screen, with a header pager and dot tabs above a titled tracking
 * pager. The fragment observes the view model's tracking state: loading hides the toolbar and
 * shows a loader, success builds both pagers and removes the loader, and an API error shows an
 * error dialog and tracks the failure. A legal represented passed in the arguments sets the
 * contact id given to the view model factory.
 */
package com.gallario.android.clients.sponsorship.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.LoadingState
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.databinding.SponsorshipHeaderBinding
import com.gallario.android.clients.sponsorship.SponsorshipActivity
import com.gallario.android.clients.sponsorship.SponsorshipFeatures
import com.gallario.android.clients.sponsorship.data.LegalRepresented
import com.gallario.android.clients.sponsorship.data.SponsorshipRepository
import com.gallario.android.clients.sponsorship.viewmodel.TrackingViewModel
import com.gallario.android.clients.sponsorship.viewmodel.TrackingViewModelFactory
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.clients.utilities.DialogHelper
import com.google.android.material.tabs.TabLayoutMediator

class TrackingFragment : Fragment() {

    // A legal represented passed in the arguments switches the feature name used for tracking
    private val viewModel: TrackingViewModel by viewModels {
        // The factory lambda runs lazily on the first read of viewModel, which happens in
        // onCreateView, so legalRepresented and sponsorshipName only change at that moment.
        arguments?.let { bundle ->
            if (bundle.containsKey(legalRepresentedBundleKey)) {
                legalRepresented = bundle.getParcelable(legalRepresentedBundleKey)
                sponsorshipName = SponsorshipFeatures.bankAccountOffer.name
            }
        }
        // With no legal represented in the arguments, the contact id passed to the factory is
        // null.
        TrackingViewModelFactory(SponsorshipRepository, legalRepresented?.contactId)
    }
    lateinit var binding: SponsorshipHeaderBinding

    /**
     * Feature name used for tracking and for the error dialog; it becomes bankAccountOffer's name
     * when a legal represented was passed.
     */
    var sponsorshipName: String = SponsorshipFeatures.tracking.name

    var headerFragments = arrayListOf<SponsorshipHeaderFragment>()
        private set

    var legalRepresented: LegalRepresented? = null
    var inProgressPath: String = "/in_progress_list"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sponsorship_tracking, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // Raised above its sibling views so it is drawn on top of them.
        binding.backImage.bringToFront()
        binding.backImage.setOnClickListener { (requireActivity() as SponsorshipActivity).onBackPressed() }

        viewModel.trackingState.observe(viewLifecycleOwner, Observer { trackingApiState ->
            when (trackingApiState) {
                is SuccessState -> {
                    // Runs on every SuccessState emission, so each emission builds new adapters
                    // and attaches new mediators.
                    setupPagers(this)
                    binding.headerPager.adapter = TrackingHeaderAdapter(this, this)
                    // Attaching links the dot tabs to the header pager, and it requires the
                    // adapter to be set first, as the line above does, or attach throws
                    // IllegalStateException.
                    TabLayoutMediator(binding.headerTabDots, binding.headerPager, HeaderTabConfigurator(this))
                            .attach()
                    (requireActivity() as BaseActivity).removeLoaderView(container)
                }
                is ApiError -> {
                    // The message comes from the error details when present, otherwise from the
                    // default error string, and the callback reaches this fragment through a
                    // CloseDialogHandler.
                    DialogHelper.showErrorDialogWithDefaults(
                            requireActivity() as BaseActivity, sponsorshipName, getString(R.string.error_title),
                            trackingApiState.details?.message ?: getString(R.string.error_default),
                            primaryLabel = "Quitter",
                            callback = TrackingFinishListener(CloseDialogHandler(this)))
                    (requireActivity() as BaseActivity).removeLoaderView(container)
                    AtInternetTracker.trackPageWithBundle(sponsorshipName, eventName = "sPTrackingApiError")
                }
                is LoadingState -> {
                    (requireActivity() as SponsorshipActivity).hideToolbar()
                    (requireActivity() as SponsorshipActivity).showLoaderView(container, context)
                }
            }
        });

        return binding.root
    }

    /**
     * The only caller passes this fragment, so trackingFragment and this are the same object here.
     */
    private fun setupPagers(trackingFragment: TrackingFragment) {

        // Pager changes are observed only after a successful load has arrived.
        viewModel.pager.observe(viewLifecycleOwner, TrackingPageObserver<Int>(this))

        trackingFragment.binding.trackingPager.adapter = TrackingPagerAdapter(trackingFragment, this)
        // Titles for the tracking tabs come from the shared TabTitleConfigurator.Instance.
        TabLayoutMediator(trackingFragment.binding.trackingTabLayout, trackingFragment.binding.trackingPager, TabTitleConfigurator.Instance)
                .attach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The view model factory lambda uses this same key both to check the arguments and to read
         * the parcelable.
         */
        const val legalRepresentedBundleKey = "legalRepresented"
    }


    /** Gives the close dialog's listener the fragment whose activity it finishes. */
    class CloseDialogHandler(val fragment: TrackingFragment)
}
