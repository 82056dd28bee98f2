/*
 * Hosts the SDK liveness capture step. When the view is created, it builds an online liveness
 * view, embeds it in the child container and starts it with the online context from the earlier
 * capture result passed in the arguments. The SDK reports back through onIdcheckioInteraction. A
 * result moves on to the transitional screen. An error is logged to the backend, tracked twice and
 * shown in a dialog.
 */
package com.gallario.android.subscription.identitycheck.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welnolin.idcheckio.sdk.bean.CheckType
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.OnlineConfig
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.component.IdcheckioView
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteractionInterface
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.clients.utilities.DialogHelper
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.identitycheck.data.LogSdkEventRequestParameters
import com.gallario.android.subscription.identitycheck.data.LogType
import com.gallario.android.subscription.identitycheck.viewmodel.IdentityCheckViewModel
import com.gallario.android.subscription.identitycheck.viewmodel.IdentityCheckViewModelFactory
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType

class LivenessCaptureFragment : Fragment(), IdcheckioInteractionInterface {

    /**
     * Scoped to this fragment, so its state is separate from other fragments'
     * IdentityCheckViewModel instances.
     */
    private val viewModel: IdentityCheckViewModel by viewModels {
        IdentityCheckViewModelFactory(SubscriptionRepository)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_liveness_capture, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Create the IdcheckioView
        val idcheckioView = IdcheckioView.Builder()
            .docType(DocumentType.LIVENESS)
            .onlineConfig(
                OnlineConfig(
                    checkType = CheckType.CHECK_FULL,
                    biometricConsent = true,
                    enableManualAnalysis = true
                )
            )
            .listener(this)
            .build()

        // commit is asynchronous, so the SDK view is attached to child_container only after this
        // transaction runs.
        childFragmentManager.beginTransaction()
            .replace(R.id.child_container, idcheckioView)
            .commit()

        // The arguments must hold an IdcheckioResult under "result", which
        // LoadingMilestoneNavigationListener supplies. If it is missing or of another type, the
        // cast throws.
        val result = arguments?.get("result") as IdcheckioResult
        idcheckioView.startOnline(result.onlineContext)
    }

    /**
     * Only RESULT and ERROR are handled; every other interaction is ignored.
     */
    override fun onIdcheckioInteraction(interaction: IdcheckioInteraction, data: Any?) { // Manage the event given by the SDK
        when (interaction) {
            IdcheckioInteraction.RESULT -> {
                findNavController().navigate(R.id.action_livenessCaptureFragment_to_identityCheckTransitionalFragment)
            }
            IdcheckioInteraction.ERROR -> {
                // Parse the event and display a message corresponding to your needs
                val errorMessage = (data as ErrorMsg)
                // For code 400 the message is the body of alerts entry 5 from the document picker
                // page content. It is null when that content is not loaded. Every other code shows
                // the generic flash error string.
                val dialogMessage: String? = if (errorMessage.code == 400) {
                    viewModel.documentPickerPageContent.value?.alerts?.get(5)?.body
                } else {
                    getString(R.string.error_default_flash)
                }

                // Logs the error with the user key, the SDK error type name and message (empty
                // when null), plus the selected document type, the SDK version and the folder uid
                // as extra fields.
                viewModel.logSdkEvent(
                    LogSdkEventRequestParameters(
                        SubscriptionRepository.userKey,
                        LogType.error,
                        errorMessage.type.name,
                        errorMessage.message ?: "",
                        mapOf(
                            Pair("errorFor", viewModel.selectedDocumentType.value.toString()),
                            Pair("sdkVersion", Idcheckio.getSdkVersion()),
                            Pair("folderUid", viewModel.identityAnalysisId)
                        )
                    )
                )

                // With selected type ID and an error type named T, the event label is
                // error_capture_ID_T. An unset selected type appears as the text null.
                AtInternetTracker.trackAtInternetEvent(
                    SubscriptionRepository.currentFeatureId,
                    "error_capture_" + viewModel.selectedDocumentType.value
                        .toString() + "_" + errorMessage.type.name
                )

                // details may be null when a 400 error arrives before the alerts are loaded. The
                // cast throws if the fragment is detached.
                DialogHelper.showErrorDialogWithDefaults(
                    activity as SubscriptionActivity,
                    featureId = "subscription.bank_account_flash",
                    details = dialogMessage,
                    callback = LiveConfigurationErrorDialogCallback(this, errorMessage)
                )
                // Recorded as a screen view each time an error dialog is shown.
                SubscriptionTracker.trackEvent(
                    "sBAIdentityCheckError",
                    "identity_check::error",
                    type = TrackingEventType.SCREEN
                )
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
