/*
 * Shows the details of one sponsorship, identified by the "sponsorshipToken" argument.
 * onCreateView starts the load through DetailsViewModel and observes its detailsState. Loading
 * shows the host activity's loader. Success fills the list adapter, labels both buttons and sets
 * the toolbar. An API error shows a dialog whose confirm action finishes the activity. The host
 * must be a SponsorshipActivity, because every state branch casts to it. The host must also be a
 * BaseActivity for the error dialog.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallario.android.clients.R
import com.gallario.android.clients.titlevalue.TitleValueAdapter
import com.gallario.android.clients.core.BaseActivity
import com.gallario.android.clients.core.api.ApiError
import com.gallario.android.clients.core.api.LoadingState
import com.gallario.android.clients.core.api.SuccessState
import com.gallario.android.clients.databinding.SponsorshipDetailsBinding
import com.gallario.android.clients.sponsorship.SponsorshipActivity
import com.gallario.android.clients.sponsorship.data.DetailsContentResponse
import com.gallario.android.clients.sponsorship.data.SponsorshipRepository
import com.gallario.android.clients.sponsorship.viewmodel.DetailsViewModel
import com.gallario.android.clients.sponsorship.viewmodel.DetailsViewModelFactory
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.clients.utilities.DialogCallback
import com.gallario.android.clients.utilities.DialogHelper

class SponsorshipDetailsFragment : Fragment() {

    lateinit var binding: SponsorshipDetailsBinding
    private val viewModel: DetailsViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            DetailsViewModelFactory(
                SponsorshipRepository
            )
        }
    )
    /**
     * Created once per fragment instance, so it outlives view recreation and is reattached to the
     * new RecyclerView on each onCreateView.
     */
    private val adapter = TitleValueAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sponsorship_details,
            container,
            false
        )
        binding.setLifecycleOwner(viewLifecycleOwner)

        // A missing token shows the error dialog and starts no load. The observer below is still
        // registered, but nothing will publish to it from this call.
        val sponsorshipToken = arguments?.getString("sponsorshipToken")
        if (sponsorshipToken == null)
            showErrorAndQuit(getString(R.string.error_default))
        else
            viewModel.loadDetails(sponsorshipToken)

        binding.sponsorshipDetailsRecycler.layoutManager = LinearLayoutManager(activity)
        binding.sponsorshipDetailsRecycler.adapter = adapter

        // Bound to the view lifecycle, so updates stop when the view is destroyed and do not pile
        // up observers across recreations.
        viewModel.detailsState.observe(viewLifecycleOwner, Observer { responseState ->
            when (responseState) {
                is SuccessState -> {
                    // The cast assumes a successful details load always carries a
                    // DetailsContentResponse; any other payload throws ClassCastException here.
                    val detailsContent = (responseState.data as DetailsContentResponse)
                    adapter.submitList(detailsContent.detailsList)
                    binding.actionButton.text = detailsContent.resendButtonLabel
                    binding.actionButtonExitView.setText(detailsContent.questionLinkLabel)
                    val statusButton = detailsContent.sponsorship.status
                    // The action stays disabled for statuses 0 and 3
                    binding.actionButton.isEnabled = statusButton != 0 && statusButton != 3
                    // Both buttons share one listener class and the same success state; only the
                    // first argument, 0 or 1, tells them apart.
                    binding.actionButton.setOnClickListener(SponsorshipResendListener(0, this, responseState))
                    binding.actionButtonExitView.setOnClickListener(SponsorshipResendListener(1, this, responseState))
                    (requireActivity() as SponsorshipActivity).showToolbar()
                    (requireActivity() as SponsorshipActivity).setToolbarTitle(detailsContent.title)
                    (requireActivity() as SponsorshipActivity).removeLoaderView(container)
                }
                is ApiError -> {
                    // Uses the server-supplied message when the error carries details, otherwise
                    // the default error string.
                    val code = responseState.details?.message ?: getString(R.string.error_default)
                    showErrorAndQuit(code)
                    (requireActivity() as SponsorshipActivity).removeLoaderView(container)
                }
                is LoadingState -> (requireActivity() as SponsorshipActivity).showLoaderView(container, context)
            }
        });

        AtInternetTracker.trackPageWithBundle(
            "customer.sponsorship_details",
            eventName = "sPDetails"
        )
        return binding.root
    }

    /**
     * Confirming the dialog finishes the whole host activity, not just this fragment. Declining
     * does nothing here.
     */
    private fun showErrorAndQuit(message: String) {
        DialogHelper.showErrorDialogWithDefaults(
            requireActivity() as BaseActivity,
            "customer.sponsorship_details",
            getString(R.string.error_title),
            message,
            primaryLabel = "Quitter",
            callback = object : DialogCallback {
                override fun onPositive() {
                    requireActivity().finish()
                }

                override fun onNegative() {
                    // no-op
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun showQuestions(fragment: SponsorshipDetailsFragment, responseState: SuccessState<*>) {
            val questionsFragment = QuestionsFragment()
            // The question list is handed over as a property before show, not through arguments,
            // so it is not restored if the system recreates the dialog.
            questionsFragment.questionsItemList = (responseState.data as DetailsContentResponse).questionContentList
            questionsFragment.show(fragment.requireActivity().supportFragmentManager, QuestionsFragment.fragmentTag)
        }
    }
}
