/*
 * Drives a transitional screen in the bank-account subscription flow that waits on a process
 * status and routes the user according to the status code it receives. onCreateView observes two
 * view model streams. An ErrorState on checkProcessLiveData starts a status refresh, and the
 * ErrorState payload of refreshStatusLiveData is parsed as JSON and dispatched to navigation, a
 * dialog, another poll, or the prepare-response observer. The status and attempts fields are
 * shared by those observers and by onStop, which restarts the app when the last parsed status
 * equals statusExit.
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
import androidx.navigation.findNavController
import com.gallario.android.clients.core.api.ErrorResult
import com.gallario.android.clients.core.api.ErrorState
import com.gallario.android.clients.preferences.PreferenceKey
import com.gallario.android.clients.preferences.PreferencesStore
import com.gallario.android.clients.utilities.DialogHelper
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.RefreshProcessStatusResponse
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.viewmodel.CheckIdentityStatusTransitionalViewModel
import com.gallario.android.subscription.viewmodel.CheckIdentityStatusTransitionalViewModelFactory
import com.gallario.android.subscription.databinding.AnimatedHeaderBinding
import com.gallario.android.subscription.ui.SubscriptionBackCallback
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import org.json.JSONObject

class CheckIdentityStatusTransitionalFragment : Fragment() {
    /**
     * Only holds the SubscriptionActivity that is handed to the dialog callback adapters below.
     */
    class ResultObserver(val activity: SubscriptionActivity)
    class StatusObserver(val activity: SubscriptionActivity)

    lateinit var binding: AnimatedHeaderBinding
    private lateinit var refreshProcessStatusResponse: String
    /**
     * Last status parsed from a refresh response; it stays empty until the first parse and is read
     * again in onStop.
     */
    private var status = ""
    /**
     * These codes are matched as exact strings against the "status" field of the refresh response.
     */
    private val statusDone = "103"
    private val statusPending = "102"
    private val statusExit = "118"
    private val statusContract = "104"
    private val maxAttempts = 4
    /**
     * Starts at 1 and grows once per extra poll, so four responses are handled in total: the first
     * three repoll (attempts 1→2, 2→3, 3→4) and the fourth reaches the limit branch.
     */
    private var attempts = 1
    /**
     * Built lazily by the factory, which gets the SubscriptionRepository object and the
     * currentFeatureId it holds when the view model is first accessed.
     */
    private val viewModel by viewModels<CheckIdentityStatusTransitionalViewModel> {
        CheckIdentityStatusTransitionalViewModelFactory(
            repository = SubscriptionRepository,
            featureId = SubscriptionRepository.currentFeatureId
        )
    }

    /**
     * Removes the stored subscription resource id if one is present, then shows a modal whose
     * message the view model extracts from the given JSON object.
     */
    private fun showIdentitySummaryError(identitySummaryData: JSONObject) {
        // Drop the stored subscription resource id
        if (androidx.core.content.util.AppUtils.isNotEmpty(PreferencesStore.getString(PreferenceKey.SUBSCRIPTION_RESOURCE_ID))) {
            PreferencesStore.remove(PreferenceKey.SUBSCRIPTION_RESOURCE_ID)
        }
        val errorDialog = ModalDialogFragment()
        errorDialog.message = viewModel.parseMessage(identitySummaryData)
        // Screen labels carried by the modal.
        errorDialog.screenCategory = "sBAIdentitySummaryIncorrectInformation"
        errorDialog.screenName = "identity_summary_incorrect_information_message"
        this.requireActivity().supportFragmentManager
            .let { errorDialog.show(it, ModalDialogFragment.logTag) }
    }

    private fun saveSubscriptionResourceId() {
        // Stores null when the view model has no subscriptionData.
        PreferencesStore.putString(PreferenceKey.SUBSCRIPTION_RESOURCE_ID, viewModel.subscriptionData?.resourceId)
    }

    /**
     * Attaches CheckIdentityStatusObserver, bound to this fragment, to the prepare response; the
     * refresh observer calls this only for statusDone.
     */
    private fun observePrepareResponse() {
        viewModel.fetchPrepareResponse().observe(
            viewLifecycleOwner,
            CheckIdentityStatusObserver(this)
        )
    }

    /**
     * The lifecycle callback that will be called while the view is being created
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bound to the view lifecycle, so the back callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            SubscriptionBackCallback()
        )
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bankaccount_transitional,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        val activity = requireActivity() as SubscriptionActivity
        // An ErrorState on this stream starts a refresh, and the refresh result arrives through
        // refreshStatusLiveData below.
        viewModel.checkProcessLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ErrorState -> viewModel.refreshProcessStatus()
                is ErrorResult -> {
                    // Saved before either dialog is shown.
                    saveSubscriptionResourceId()
                    val identitySummaryData = it.details?.responseJson?.optJSONObject("message")
                    // A "message" object in the error body takes precedence: it shows the identity
                    // summary modal, which removes the id saved just above, and the return skips
                    // the generic dialog.
                    identitySummaryData?.let {
                        showIdentitySummaryError(it)
                        return@Observer
                    }
                    // Falls back to the default error string when the result carries no error
                    // text.
                    val errorMessage = it.error ?: getString(com.gallario.android.clients.R.string.error_default)
                    DialogHelper.showErrorDialogWithDefaults(
                        activity,
                        "subscription.bank_account_flash",
                        "Une erreur est survenue",
                        errorMessage,
                        callback = CheckIdentityCallbackAdapter(ResultObserver(requireActivity() as SubscriptionActivity)),
                    )
                }
                else -> {}
            }
        })
        viewModel.refreshStatusLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is ErrorState -> {
                    // A null payload yields an empty response string.
                    val identityStatusResponse = it.data as RefreshProcessStatusResponse?
                    refreshProcessStatusResponse = identityStatusResponse?.response ?: ""
                    // optString defaults to "", so a response without a status key reaches the
                    // status.isEmpty branch.
                    status = JSONObject(refreshProcessStatusResponse).optString("status", "")
                    // Branch order matters: done, contract and exit act on any attempt, whereas
                    // statusPending only acts once the limit is reached, e.g. "102" on attempt 2
                    // falls to else, attempts becomes 3 and another poll is made.
                    when {
                        status == statusDone -> {
                            saveSubscriptionResourceId()
                            observePrepareResponse()
                        }
                        status == statusContract -> {
                            // Passed as is, even when null, under the key "contractUrl".
                            val contractUrl = viewModel.subscriptionData?.contractUrl
                            val args = bundleOf("contractUrl" to contractUrl)
                            this.view?.findNavController()?.navigate(
                                R.id.action_checkIdentityStatusTransitionalFragment_to_contractFragment,
                                args
                            )
                        }
                        status == statusExit -> {
                            val exitMessage = JSONObject(refreshProcessStatusResponse)
                                .getJSONObject("exitMessage")
                            showIdentitySummaryError(exitMessage)
                        }
                        // An empty status is handled as an error, and the dialog text comes from
                        // exitMessage.body of the same response.
                        status.isEmpty() -> {
                            saveSubscriptionResourceId()
                            val errorBody = JSONObject(refreshProcessStatusResponse)
                                .getJSONObject("exitMessage")
                                .getString("body")

                            DialogHelper.showErrorDialogWithDefaults(
                                activity,
                                errorBody,
                                getString(com.gallario.android.clients.R.string.error_default),
                                callback = CheckIdentityStatusCallback(StatusObserver(requireActivity() as SubscriptionActivity))
                            )
                        }
                        // At the limit only statusPending and statusExit have actions; any other
                        // status does nothing, so no further poll is made.
                        attempts >= maxAttempts -> when (status) {
                            statusPending -> {
                                // The resource id is kept before the user is sent to the waiting
                                // screen.
                                saveSubscriptionResourceId()
                                val args = bundleOf("title" to getString(R.string.waiting_title))
                                this.view?.findNavController()?.navigate(
                                    R.id.action_checkIdentityStatusTransitionalFragment_to_waitingFragment,
                                    args
                                )
                            }
                            statusExit -> {
                                val exitMessage = JSONObject(refreshProcessStatusResponse)
                                    .getJSONObject("exitMessage")
                                showIdentitySummaryError(exitMessage)
                            }
                        }
                        else -> {
                            // Poll again until the attempt limit is reached
                            attempts++
                            viewModel.pollRefreshProcessStatus()
                        }
                    }
                }
                is ErrorResult -> {
                    // Failure of the refresh call itself: the resource id is saved, a generic
                    // dialog is shown and an error screen event is tracked.
                    saveSubscriptionResourceId()
                    val errorMessage = it.error ?: getString(com.gallario.android.clients.R.string.error_default)
                    DialogHelper.showErrorDialogWithDefaults(
                        activity,
                        "subscription.bank_account_flash",
                        "Une erreur est survenue",
                        errorMessage,
                        callback = VerifyStatusCallbackAdapter(StatusObserver(requireActivity() as SubscriptionActivity)),
                    )
                    // Records the failure code and message with the error page label.
                    SubscriptionTracker.trackEvent(
                        level2 = "sBAThirdCheckError",
                        page = "third_check_loading_milestone::error",
                        bundleOf("code" to it.code, "message" to it.error),
                        TrackingEventType.SCREEN
                    )
                }
                else -> {}
            }
        })
        // Called on every view creation, after both observers have been registered.
        activity.hideToolbarAndProgress()
        SubscriptionTracker.trackEvent(
            level2 = "sBASubscriptionIdentitySummaryNGA",
            page = "third_check_loading_milestone",
            type = TrackingEventType.SCREEN,
        )
        return binding.root
    }

    /**
     * Because status keeps the last parsed value, leaving the screen after a statusExit response
     * restarts the app.
     */
    override fun onStop() {
        super.onStop()
        if (status == statusExit) {
            androidx.core.content.util.AppUtils.restartApp(requireActivity() as SubscriptionActivity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
