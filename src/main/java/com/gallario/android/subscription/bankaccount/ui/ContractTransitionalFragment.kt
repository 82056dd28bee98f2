/*
 * Shows a transitional screen in the bank-account subscription flow and starts one of two
 * view-model processes, chosen by certifyTaxInformation. When that flag is true the confirm
 * process starts at once and ContractConfirmObserver watches its LiveData; otherwise the check
 * process starts. In both cases the check-process state is observed as well: an ErrorState result
 * starts the confirm process through observeResult, and an ErrorResult shows an error dialog and
 * sends a tracking event. Every observer and the back callback are bound to the view lifecycle, so
 * they are dropped when the view is destroyed.
 */
package com.gallario.android.subscription.bankaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.utilities.DialogHelper
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.databinding.AnimatedHeaderBinding
import com.gallario.android.subscription.ui.SubscriptionBackCallback
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import com.gallario.android.subscription.viewmodel.ConfirmationViewModelFactory
import com.gallario.android.subscription.viewmodel.SubscriptionConfirmViewModel

class ContractTransitionalFragment : Fragment() {
    /**
     * Carries the host SubscriptionActivity into ContractTransitionalCallback, which the error
     * dialog receives as its callback.
     */
    class ResultObserver(val activity: SubscriptionActivity)

    /**
     * Scoped to this fragment, so a new fragment instance gets a new view model; the factory reads
     * SubscriptionRepository.currentFeatureId at the moment the view model is first created.
     */
    private val viewModelDelegate: SubscriptionConfirmViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            ConfirmationViewModelFactory(
                repository = SubscriptionRepository,
                featureId = SubscriptionRepository.currentFeatureId
            )
        }
    )

    lateinit var binding: AnimatedHeaderBinding

    /**
     * Public so that observeResult in the companion and ContractConfirmObserver can reach the view
     * model through the fragment.
     */
    val viewModel: SubscriptionConfirmViewModel
        get() {
            return viewModelDelegate
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered against viewLifecycleOwner, so the callback is removed when this view is
        // destroyed and does not pile up each time the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            SubscriptionBackCallback()
        )
        //inflate layout
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bankaccount_transitional,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner

        // The two branches are exclusive: the confirm process starts here only when the flag is
        // set; otherwise it can still start later from the check-state observer.
        if (viewModel.certifyTaxInformation) {
            val result = viewModel.startConfirmProcess()
            result.observe(
                viewLifecycleOwner,
                ContractConfirmObserver(
                    this
                )
            )
        } else {

            viewModel.startCheckProcess()
        }
        //bind loading and error state
        val activity = requireActivity() as SubscriptionActivity


        // Any state other than ErrorState or ErrorResult is ignored here, so the screen keeps
        // showing until one of those two arrives.
        viewModel.getCheckProcessState().observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is ErrorState -> {
                    //observe with callback state
                    observeResult(this)
                }
                is ErrorResult -> {
                    // A null error text falls back to the shared default error string, so the
                    // dialog never shows an empty message.
                    val message = result.error ?: getString(com.gallario.android.clients.R.string.error_default)
                    DialogHelper.showErrorDialogWithDefaults(
                        activity,
                        "subscription.bank_account_flash",
                        "Une erreur est survenue",
                        message,
                        null,
                        null,
                        ContractTransitionalCallback(ResultObserver(requireActivity() as SubscriptionActivity))
                    )
                    SubscriptionTracker.trackEvent(
                        "sBAFifthCheckError",
                        "fifth_check_loading_milestone::error",
                        bundleOf("code" to result.code, "message" to result.error),
                        TrackingEventType.SCREEN
                    )
                }
                else -> {}
            }
        })


        //--TRACK
        activity.hideToolbarAndProgress()
        SubscriptionTracker.trackEvent(
            page = "fifth_check_loading_milestone",
            type = TrackingEventType.SCREEN
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Needs a live view, because it reads fragment.viewLifecycleOwner; each call starts a new
         * confirm process and attaches a new observer to its result.
         */
        fun observeResult(fragment: ContractTransitionalFragment) {
            val result = fragment.viewModel.startConfirmProcess()
            result.observe(
                fragment.viewLifecycleOwner,
                ContractConfirmObserver(
                    fragment
                )
            )
        }
    }

}
