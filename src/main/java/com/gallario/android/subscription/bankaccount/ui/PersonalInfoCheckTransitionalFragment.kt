package com.gallario.android.subscription.bankaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.core.api.RequestStatus
import com.gallario.android.clients.core.api.Success
import com.gallario.android.clients.utilities.DialogHelper
import com.gallario.android.clients.utilities.ErrorPresenter
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.databinding.AnimatedHeaderBinding
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import com.gallario.android.subscription.viewmodel.CheckProcessViewModel2

/**
 * Transitional Fragment
 */
class PersonalInfoCheckTransitionalFragment : Fragment()
{

    lateinit var binding: AnimatedHeaderBinding

    /**
     * The ViewModel is stored in this fragment's own ViewModelStore, so it lives only as long as
     * this fragment.
     */
    private val viewModel: CheckProcessViewModel2 by createViewModelLazy(
        CheckProcessViewModel2::class,
        CheckViewModelStoreSupplier(CheckFragmentOwnerSupplier(this)),
        FeatureViewModelFactory
    )
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bankaccount_transitional, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // The cast throws unless this fragment is hosted by SubscriptionActivity.
        val subscriptionActivity: SubscriptionActivity = requireActivity() as SubscriptionActivity

        // Observed with viewLifecycleOwner so the observer is dropped when the view is destroyed.
        viewModel.checkProcessResult.observe(viewLifecycleOwner, object : Observer<RequestStatus<Nothing?>> {
            override fun onChanged(requestState: RequestStatus<Nothing?>?) {
                // Any state other than Success or ErrorState, such as loading, leaves the screen
                // unchanged.
                when (requestState) {
                    is Success -> view?.let {
                        it.findNavController().navigate(R.id.action_personalInfoCheckTransitionalFragment_to_identityCheckMilestoneFragment)
                    }
                    is ErrorState -> {
                        // The dialog's body, button labels and button callback come from the error
                        // details.
                        val errorPresenter = ErrorPresenter(requestState.details, subscriptionActivity)
                        DialogHelper.showErrorDialog(
                            context = subscriptionActivity,
                            flux = "subscription.bank_account_flash",
                            title = "Une erreur est survenue",
                            subtitle = errorPresenter.body,
                            mainText = errorPresenter.primaryLabel,
                            secondaryText = errorPresenter.secondaryLabel,
                            cb = errorPresenter.listener
                        )
                        // The failure is tracked with the server code and message for every error
                        // shown.
                        SubscriptionTracker.trackEvent(
                            action = "sBAFirstCheckError",
                            value = "first_check_loading_milestone::error",
                            extraDetails = bundleOf("code" to requestState.code, "message" to requestState.error),
                            trackingEventType = TrackingEventType.SCREEN
                        )
                    }
                }
            }
        })

        subscriptionActivity.hideToolbarAndProgress()
        SubscriptionTracker.trackScreen(screenName = "contact_info_summary", trackingEventType = TrackingEventType.SCREEN)
        return binding.root
    }

    override fun onDestroyView(){
        super.onDestroyView()
    }
}
