/*
 * Shows a loading screen and reacts to the view model's checkProcessResult. An ErrorState first
 * copies a non-empty trackingPublicId from its JSON response to the web tracker's user id and then
 * moves on to the questions milestone. An ErrorResult shows an error dialog, first reopening this
 * screen when the server's first action asks for a liveness restart; a WarningState is ignored.
 * The primary button is hidden, so leaving the screen depends on the observed result or on
 * navigateToNextStep.
 */
package com.gallario.android.subscription.identitycheck.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.util.CommonUtils
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.core.api.WarningState
import com.gallario.android.clients.tracking.WebTracker
import com.gallario.android.clients.utilities.DialogHelper
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.CheckProcessResponse
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.identitycheck.viewmodel.CheckProcessViewModel
import com.gallario.android.subscription.identitycheck.viewmodel.CheckProcessViewModelFactory
import com.gallario.android.subscription.databinding.LoadingScreenBinding
import com.gallario.android.subscription.ui.SubscriptionBackCallback
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import org.json.JSONObject

class IdentityCheckTransitionalFragment : Fragment() {
    /**
     * Only holds this fragment; it is handed to IdentityCheckTransitionalCallback so that callback
     * can reach the fragment.
     */
    class DialogHost(val fragment: IdentityCheckTransitionalFragment)


    private lateinit var binding: LoadingScreenBinding
    private val viewModel: CheckProcessViewModel by viewModels {
        CheckProcessViewModelFactory(
            SubscriptionRepository,
            SubscriptionRepository.currentFeatureId
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, SubscriptionBackCallback())
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_milestone, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        CommonUtils.setDefaultObserver(viewModel.checkProcessResult)
        // Read once: a null value leaves title and message empty, and later emissions do not
        // update them.
        val data = viewModel.loadingPageContent

        binding.loaderTop.setAnimation(R.raw.onboarding_1)
        binding.milestoneTitle.text = data.value?.title
        binding.milestoneMessage.text = data.value?.message
        // INVISIBLE hides the button but keeps its layout space, so the layout does not shift.
        binding.primaryActionButton.visibility = View.INVISIBLE
        binding.loaderAnimation.visibility = View.VISIBLE

        val act = requireActivity() as SubscriptionActivity
        viewModel.checkProcessResult.observe(viewLifecycleOwner) {
            when (it) {
                is ErrorState -> {
                    // A null data or a null response skips the tracker step but still navigates; a
                    // response that is not a JSON object makes JSONObject throw before navigation.
                    val checkProcessResponse = (it.data as CheckProcessResponse?)
                    checkProcessResponse?.response?.let { response ->
                        val jsonResp = JSONObject(response)
                        if (jsonResp.has("trackingPublicId")) {
                            val trackId = jsonResp.getString("trackingPublicId")
                            // For example, {"trackingPublicId":""} passes the has check but sets
                            // no user id.
                            if (trackId.isNotEmpty()) {
                                WebTracker.getInstance().tracker.setUserId(trackId)
                            }
                        }
                    }
                    // view is null once this view is destroyed; navigation is then skipped.
                    view?.let { view ->
                        Navigation.findNavController(view)
                            .navigate(R.id.action_identityCheckTransitionalFragment_to_someQuestionsMilestoneFragment)
                    }
                }
                is ErrorResult -> {
                    val apiError = it.details
                    // Takes the first entry of message.actions; a missing key or entry leaves it
                    // null, and the default error dialog is shown.
                    val actionObject = apiError?.responseJson?.optJSONObject("message")
                        ?.optJSONArray("actions")?.optJSONObject(0)
                    // Navigating through the self action opens a new instance of this screen
                    // before the dialog appears.
                    if (actionObject?.optString("contextualName") == "restart_liveness_on_the_app") {
                        findNavController().navigate(R.id.action_identityCheckTransitionalFragment_to_identityCheckTransitionalFragment)
                        // Unlike the opt calls above, getJSONObject and getString throw
                        // JSONException if message or body is missing.
                        val compText = it.details?.responseJson?.getJSONObject("message")?.getString("body")
                        DialogHelper.showErrorDialogWithDefaults(
                            act,
                            "subscription.bank_account_flash",
                            "Une erreur est survenue",
                            compText,
                            callback = IdentityCheckNoOpCallback()
                        )
                    } else {
                        // Any other error, including a response without actions, shows it.error,
                        // or the default error string when that is null.
                        DialogHelper.showErrorDialogWithDefaults(
                            act,
                            "subscription.bank_account_flash",
                            "Une erreur est survenue",
                            it.error ?: getString(com.gallario.android.clients.R.string.error_default),
                            callback = IdentityCheckTransitionalCallback(DialogHost(this@IdentityCheckTransitionalFragment))
                        )
                    }
                    // Tracked after either dialog branch, so every ErrorResult records this event.
                    SubscriptionTracker.trackEvent(
                        "sBASecondCheckError",
                        "second_check_loading_milestone::error",
                        null,
                        TrackingEventType.SCREEN
                    )
                }
                is WarningState -> {
                }
            }
        }
        // Runs on each view creation, so this screen never shows the toolbar or progress bar set
        // by earlier milestones.
        act.hideToolbarAndProgress()
        SubscriptionTracker.trackEvent(
            null,
            "second_check_loading_milestone",
            null,
            TrackingEventType.SCREEN
        )
        return binding.root
    }

    fun navigateToNextStep() {
        // Uses the same action as the ErrorState branch; findNavController needs this fragment to
        // still be attached to a navigation host.
        findNavController().navigate(R.id.action_identityCheckTransitionalFragment_to_someQuestionsMilestoneFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
