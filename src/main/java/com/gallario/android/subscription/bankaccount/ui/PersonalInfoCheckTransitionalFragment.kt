/*
 * Shows an animated waiting screen for the personal-info check and reacts to the check result held
 * by its ViewModel. On success it moves on to the identity-check milestone; on error it shows an
 * error dialog built from the result's details and records a tracking event. Any other result
 * state leaves the screen as it is. The fragment only observes the result and does not start the
 * check itself.
 */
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
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ApiResult
import com.gallario.android.clients.core.api.SuccessResult
import com.gallario.android.subscription.bankaccount.data.CheckProcessResponse
import com.gallario.android.clients.utilities.DialogHelper
import com.gallario.android.clients.utilities.ErrorPresenter
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.databinding.AnimatedHeaderBinding
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import com.gallario.android.subscription.viewmodel.PersonalInfoCheckViewModel

/**
 * Transitional Fragment
 */
class PersonalInfoCheckTransitionalFragment : Fragment()
{

    lateinit var binding: AnimatedHeaderBinding

    /**
     * The ViewModel is scoped to this fragment's own store; the supplier chain and
     * FeatureViewModelFactory run on first access, at the observe call in onCreateView.
     */
    private val viewModel: PersonalInfoCheckViewModel by createViewModelLazy(
        PersonalInfoCheckViewModel::class,
        CheckViewModelStoreSupplier(CheckFragmentOwnerSupplier(this)),
        factoryProducer = FeatureViewModelFactory
    )
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bankaccount_transitional, container, false)
        // Lets LiveData bound in the layout update only while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        // The host activity must be a SubscriptionActivity, otherwise this cast throws.
        val subscriptionActivity: SubscriptionActivity = requireActivity() as SubscriptionActivity

        // Observing with the view lifecycle drops the observer when the view is destroyed, so a
        // rebuilt view registers a single new one.
        viewModel.checkProcessResult.observe(viewLifecycleOwner, object : Observer<ApiResult<CheckProcessResponse>> {
            override fun onChanged(requestState: ApiResult<CheckProcessResponse>) {
                when (requestState) {
                    is SuccessResult -> view?.let {
                        it.findNavController().navigate(R.id.action_personalInfoCheckTransitionalFragment_to_identityCheckMilestoneFragment)
                    }
                    is ErrorResult -> {
                        // The presenter turns the error details into the dialog body, button
                        // labels and click listener.
                        val errorPresenter = ErrorPresenter(requestState.details, subscriptionActivity)
                        DialogHelper.showErrorDialog(
                            activity = subscriptionActivity,
                            featureId = "subscription.bank_account_flash",
                            title = "Une erreur est survenue",
                            details = errorPresenter.body,
                            primaryLabel = errorPresenter.primaryLabel,
                            exitLabel = errorPresenter.secondaryLabel,
                            listener = errorPresenter.listener
                        )
                        // Tracks the failure with the result's code and error message.
                        SubscriptionTracker.trackEvent(
                            level2 = "sBAFirstCheckError",
                            page = "first_check_loading_milestone::error",
                            bundle = bundleOf("code" to requestState.code, "message" to requestState.error),
                            type = TrackingEventType.SCREEN
                        )
                    }
                    else -> {}
                }
            }
        })

        // Hides the activity's toolbar and progress while this screen is shown.
        subscriptionActivity.hideToolbarAndProgress()
        SubscriptionTracker.trackEvent(page = "contact_info_summary", type = TrackingEventType.SCREEN)
        return binding.root
    }

    override fun onDestroyView(){
        super.onDestroyView()
    }
}
