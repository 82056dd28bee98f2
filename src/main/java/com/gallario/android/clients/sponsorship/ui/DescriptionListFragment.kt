/*
 * Shows a sponsorship description screen as tabbed pages once the fragment-scoped
 * DescriptionViewModel reports success. It first watches the host SponsorshipActivity's legalState
 * to record whether any descriptions exist, then watches descriptionState. Loading shows the
 * activity's loader, success builds a DescriptionPagerAdapter and links it to the tab strip, and
 * an API error opens an error dialog and logs an error screen. Both observers are tied to
 * viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.gallario.android.clients.sponsorship.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.gallario.android.clients.R
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.LoadingState
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.core.ui.BaseFragment
import com.gallario.android.clients.databinding.TabsBinding
import com.gallario.android.clients.sponsorship.SponsorshipActivity
import com.gallario.android.clients.sponsorship.SponsorshipFeatures
import com.gallario.android.clients.sponsorship.adapter.DescriptionPagerAdapter
import com.gallario.android.clients.sponsorship.data.SponsorshipRepository
import com.gallario.android.clients.sponsorship.viewmodel.DescriptionViewModel
import com.gallario.android.clients.sponsorship.viewmodel.DescriptionViewModelFactory
import com.gallario.android.clients.tracking.setCurrentScreen
import com.gallario.android.clients.utilities.DialogHelper
import com.google.android.material.tabs.TabLayout

/**
 * Fragment to display Description Tabs
 */
class DescriptionListFragment : BaseFragment() {

    lateinit var binding: TabsBinding
    /**
     * Scoped to this fragment, so it survives view recreation; the factory receives
     * SponsorshipRepository.
     */
    private val viewModel: DescriptionViewModel by viewModels { DescriptionViewModelFactory(SponsorshipRepository) }

    /**
     * Store Offers state to display tabs if there is descriptions
     */
    private var hasDescriptions: Boolean = false

    override val title: String? get() = null

    override val featurePath get() = SponsorshipFeatures.description.name

    override val isLoginRequired get() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sponsorship_description_list, container,
                false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        (requireActivity() as SponsorshipActivity).offersViewModel.legalState.observe(viewLifecycleOwner, Observer {
            // Only a SuccessState changes the flag; any other state leaves the previous value in
            // place.
            when (it) {
                is SuccessState -> {
                    // An empty list gives false, which later hides the tab strip.
                    hasDescriptions = it.data.size > 0
                }
                else -> {}
            }
        })

        setCurrentScreen(SponsorshipFeatures.description.name, screenName = "sPDescription")
        // The flag is read when the description success arrives, so the tabs reflect legalState
        // only if that success was delivered first; a later legalState update does not rebuild the
        // pager.
        viewModel.descriptionState.observe(viewLifecycleOwner, Observer {
            // Each branch casts the host to SponsorshipActivity, so this fragment must live in
            // that activity or a ClassCastException is thrown.
            when (it) {
                is SuccessState -> {
                    (requireActivity() as SponsorshipActivity).removeLoaderView(container)
                    (requireActivity() as SponsorshipActivity).showToolbar()
                    (requireActivity() as SponsorshipActivity).setToolbarTitle(it.data.pageTitle)
                    // The adapter gets the loaded data and the description flag, and is built
                    // again on each success emission.
                    val descriptionPagerAdapter =
                        DescriptionPagerAdapter(childFragmentManager, it.data, hasDescriptions)

                    val pager = binding.root.findViewById<ViewPager>(R.id.pager)
                    val tabs = binding.root.findViewById<TabLayout>(R.id.tabs)
                    pager.addOnPageChangeListener(
                        SponsorshipPageListener()
                    )
                    pager.adapter = descriptionPagerAdapter
                    // Called after the adapter is set, so the tab strip is filled from its pages
                    // at once.
                    tabs.setupWithViewPager(pager)
                    androidx.core.content.util.AppUtils.setTabsFont(context, tabs)
                    // With no descriptions only the tab strip is hidden; the pager still shows the
                    // adapter's pages.
                    if (!hasDescriptions) {
                        tabs.visibility = View.GONE
                    }
                }
                is ApiError -> {
                    (requireActivity() as SponsorshipActivity).removeLoaderView(container)
                    // The message falls back to the default error string when the error has no
                    // details or no message.
                    DialogHelper.showErrorDialogWithDefaults(
                        requireActivity() as BaseActivity,
                        featurePath,
                        getString(R.string.error_title),
                        it.details?.message ?: getString(R.string.error_default),
                        callback = DescriptionFinishListener(CloseDialogHandler(this))
                    )
                    setCurrentScreen("customer.sponsorship_description/error", screenName = "sPDescriptionApiError")
                }
                is LoadingState -> {
                    (requireActivity() as SponsorshipActivity).showLoaderView(container, context)
                }
            }
        })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /** Gives the close dialog's listener the fragment whose activity it finishes. */
    class CloseDialogHandler(val fragment: DescriptionListFragment)
}
