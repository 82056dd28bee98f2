/*
 * Shows a loading milestone while the contract is prepared, then opens the contract screen with
 * the URL from the check-process response. onCreateView fills the milestone title and message
 * once, hides the primary button and the toolbar, resets checkProcessState, and observes it. A
 * success is parsed as JSON for its contractUrl and forwarded through navigation. An error result
 * or a parse failure opens an error dialog through showPrepareError, and error results are also
 * tracked with their code and message.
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
import androidx.navigation.findNavController
import com.gallario.android.clients.core.api.DefaultState
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.SuccessResult
import com.gallario.android.clients.utilities.DialogHelper
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.CheckProcessResponse
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.databinding.LoadingScreenBinding
import com.gallario.android.subscription.viewmodel.CheckProcessViewModel
import com.gallario.android.subscription.viewmodel.CheckProcessViewModelFactory
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import org.json.JSONException
import org.json.JSONObject

/**
 * A [Fragment] for the prepare contract Screen.
 */
class PrepareContractTransitionalFragment : Fragment() {
    /**
     * Wraps the activity for the PrepareContractCallbackAdapter given to the error dialog.
     */
    class ResultObserver(val activity: SubscriptionActivity)

    /**
     * Scoped to the fragment, so it outlives view recreation and keeps the last checkProcessState
     * value.
     */
    private val viewModel: CheckProcessViewModel by viewModels {
        CheckProcessViewModelFactory(
            SubscriptionRepository,
            SubscriptionRepository.currentFeatureId
        )
    }
    lateinit var binding: LoadingScreenBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_milestone,
            container, false
        )
        // The milestone text is read once from its current value and is not observed; a null value
        // leaves the title and message empty.
        val milestone = viewModel.getMilestoneContent()
        binding.loaderTop.setAnimation(R.raw.onboarding_2)
        binding.milestoneTitle.text = milestone.value?.title
        binding.milestoneMessage.text = milestone.value?.message
        binding.primaryActionButton.visibility = View.INVISIBLE

        binding.loaderAnimation.visibility = View.VISIBLE

        binding.lifecycleOwner = viewLifecycleOwner

        // Cleared before observing because LiveData hands its current value to each new observer;
        // a leftover success or error from an earlier view would otherwise navigate or show the
        // dialog again at once.
        viewModel.checkProcessState.value = DefaultState()

        val activity = requireActivity() as SubscriptionActivity
        viewModel.checkProcessState.observe(viewLifecycleOwner) {
            when(it) {
                is SuccessResult -> {
                    val data = (it.data as CheckProcessResponse?)?.response
                    // A null response becomes an empty string, which JSONObject rejects, so it
                    // takes the same error path as malformed JSON or a missing contractUrl key.
                    val urlResponse = data ?: ""
                    val url = try {
                        val responseJson = JSONObject(urlResponse)
                        responseJson.getString("contractUrl")
                    } catch (e: JSONException) {
                        showPrepareError(activity, getString(com.gallario.android.clients.R.string.error_default))
                        // Leaves only this observer call, so no navigation happens after the
                        // dialog is shown.
                        return@observe
                    }
                    // The contract screen receives the URL under the key contractUrl; for a
                    // response of {"contractUrl":"abc"}, the bundle holds abc.
                    val bundle = bundleOf("contractUrl" to url)
                    view?.findNavController()
                        ?.navigate(
                            R.id.action_prepareContractTransitionalFragment_to_contractFragment,
                            bundle
                        )
                }
                is ErrorResult -> {
                    showPrepareError(activity, it.error ?: getString(com.gallario.android.clients.R.string.error_default))
                    // Only error results are tracked here; JSON parse failures show the dialog
                    // without this event.
                    SubscriptionTracker.trackEvent("sBAFourthCheckError",
                        "fourth_check_contract_setup_loading_milestone::error",
                        bundleOf("code" to it.code, "message" to it.error),
                        TrackingEventType.SCREEN)
                }
                else -> {}
            }
        }
        // Hides the activity's toolbar and progress indicator while this loader is shown.
        activity.hideToolbarAndProgress()
        SubscriptionTracker.trackEvent(
            page = "fourth_check_contract_setup_loading_milestone",
            type = TrackingEventType.SCREEN
        )
        return binding.root
    }

    /**
     * Shared by the parse-failure path and the ErrorResult path, so both show the same titled
     * dialog, with details as its body and a callback that wraps the activity.
     */
    private fun showPrepareError(activity: SubscriptionActivity, details: String) {
        DialogHelper.showErrorDialogWithDefaults(
            activity = activity,
            featureId = "subscription.bank_account_flash",
            title = "Une erreur est survenue",
            details = details,
            callback = PrepareContractCallbackAdapter(ResultObserver(activity))
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
