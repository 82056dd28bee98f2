/*
 * Shows the identity documents a user can pick before capture, and makes sure the Idcheckio SDK is
 * activated before the list is shown. onCreateView reads the view model's page content once to
 * fill the title, description, list and secondary button, and starts SDK activation when the SDK
 * is not yet initialized. The SDK reports back through onInitEnd, which either reveals the list or
 * logs, tracks and shows an error dialog. onResume sets the loader and list visibility from the
 * SDK's current init status, so the list stays hidden until activation has succeeded. Picking a
 * document clears the earlier analysis, tracks and logs the choice, then opens a confirmation
 * dialog or navigates to capture.
 */
package com.gallario.android.subscription.identitycheck.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.welnolin.idcheckio.sdk.bean.SdkEnvironment
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioCallback
import com.welnolin.idcheckio.sdk.interfaces.InitStatus
import com.gallario.android.clients.R as ClientsR
import com.gallario.android.clients.messages.model.Message
import com.gallario.android.clients.utilities.DialogCallback
import com.gallario.android.clients.utilities.DialogHelper
import com.gallario.android.subscription.BuildConfig
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.bankaccount.ui.ModalDialogFragment
import com.gallario.android.subscription.databinding.DocumentPickerBinding
import com.gallario.android.subscription.identitycheck.adapter.DocumentListAdapter
import com.gallario.android.subscription.identitycheck.adapter.DocumentSelectionHandler
import com.gallario.android.subscription.identitycheck.viewmodel.IdentityCheckViewModel
import com.gallario.android.subscription.identitycheck.viewmodel.IdentityCheckViewModelFactory
import com.gallario.android.subscription.identitycheck.data.LogSdkEventRequestParameters
import com.gallario.android.subscription.identitycheck.data.LogType
import com.gallario.android.subscription.ui.SubscriptionBackCallback
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType

class IdentityDocumentPickerFragment : Fragment(), IdcheckioCallback {
    companion object {
        const val START_SCANNING_REQUEST_CODE = 1
    }

    private lateinit var binding: DocumentPickerBinding
    /**
     * The view model is scoped to this fragment, and its factory receives the
     * SubscriptionRepository object.
     */
    private val viewModel: IdentityCheckViewModel by viewModels { IdentityCheckViewModelFactory(SubscriptionRepository) }

    /**
     * Called first in every selection callback, so the analysis is cleared before the new choice
     * is tracked, logged or navigated to.
     */
    fun resetSelection() {
        viewModel.clearIdentityAnalysis()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Handle the back button click event
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, SubscriptionBackCallback())

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_identity_document_picker, container, false)

        // Title and description come from a single read of the current value, so later emissions
        // never update them, and both stay null when no content is loaded yet.
        binding.documentPickerTitle.text = viewModel.documentPickerPageContent.value?.title
        binding.documentPickerDescription.text = viewModel.documentPickerPageContent.value?.description

        // Missing page content falls back to an empty list, which goes through the same empty-list
        // tracking as an empty list from the API.
        val availableDocumentsFromApi = viewModel.documentPickerPageContent.value?.availableIdentityDocuments ?: emptyList()
        if (availableDocumentsFromApi.isEmpty())
            SubscriptionTracker.trackEvent(
                level2 = "sBAEmptyListError",
                page = "identity_document_picker::empty_list_error",
                type = TrackingEventType.SCREEN
            )

        // This observer only forwards progress to the host. The cast throws if the fragment is
        // hosted by any activity other than SubscriptionActivity.
        viewModel.documentPickerPageContent.observe(viewLifecycleOwner) {
            (requireActivity() as SubscriptionActivity).setProgressValue(it.progress)
        }

        // The adapter gets the same snapshot list, and its handler receives the chosen document
        // type as a string.
        val adapter = DocumentListAdapter(
            availableDocumentsFromApi,
            DocumentSelectionHandler { documentType ->
                resetSelection()
                SubscriptionTracker.trackEvent(
                    page = "info_chose_document_$documentType",
                    type = TrackingEventType.CLICK
                )
                // The log message joins the localized prefix with the raw type, for example the
                // prefix followed by " RESIDENCE_PERMIT", and the type is also sent under
                // "selectedDocument".
                viewModel.logSdkEvent(
                    LogSdkEventRequestParameters(
                        userKey = SubscriptionRepository.userKey,
                        type = LogType.info,
                        errorCode = "",
                        message = "${getString(R.string.document_selected_is)} $documentType",
                        parameters = mapOf("selectedDocument" to documentType)
                    )
                )
                // Only the exact string "RESIDENCE_PERMIT" opens the dialog. Every other type goes
                // straight to capture.
                when (documentType) {
                    "RESIDENCE_PERMIT" -> {
                        // If the fragment is detached and context is null, no dialog is shown and
                        // nothing else happens.
                        context?.let {
                            val dialog: AlertDialog.Builder = AlertDialog.Builder(it)
                            // The dialog message is the body of the first alert, or null when the
                            // alerts list is null or empty.
                            dialog.setMessage(
                                viewModel.documentPickerPageContent.value?.alerts?.firstOrNull()?.body
                            )
                            // The positive button's listener wraps an IdentityDocumentPicker built
                            // on this fragment. No negative button is set.
                            dialog.setPositiveButton(
                                android.R.string.yes,
                                IdentityDocumentPickerDialogListener(IdentityDocumentPicker(this@IdentityDocumentPickerFragment))
                            )
                            dialog.show()
                        }
                    }

                    else -> {
                        // The capture screen receives DocumentType.ID under the "documentType"
                        // key.
                        findNavController().navigate(
                            R.id.action_identityDocumentPickerFragment_to_identityCaptureFragment,
                            bundleOf("documentType" to DocumentType.ID)
                        )
                    }
                }
            }
        )

        binding.documentPickerList.adapter = adapter
        binding.documentPickerList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        // Bypass button is hidden
        binding.bypassIdentityDocumentButton.visibility = View.INVISIBLE

        // No identity document button
        binding.noIdentityDocumentButton.text =
            viewModel.documentPickerPageContent.value?.secondaryActionTitle
        // Tracks the click, then shows the page's no-document message in a modal dialog.
        binding.noIdentityDocumentButton.setOnClickListener {
            SubscriptionTracker.trackEvent(
                page = "identity_document_picker_no_french_id_message",
                type = TrackingEventType.CLICK
            )

            val noIdentityDocumentMessageModalFragment = ModalDialogFragment()
            // Falls back to an empty Message() so the modal always has a non-null message.
            noIdentityDocumentMessageModalFragment.message =
                viewModel.documentPickerPageContent.value?.noIdentityDocumentMessage
                    ?: Message()
            noIdentityDocumentMessageModalFragment.eventName = "identity_document_picker_no_french_id_message::exit"
            // The modal is shown on the activity's fragment manager, under
            // ModalDialogFragment.logTag.
            noIdentityDocumentMessageModalFragment.show(requireActivity().supportFragmentManager, ModalDialogFragment.logTag)
        }

        SubscriptionTracker.trackEvent(page = "identity_document_picker", type = TrackingEventType.SCREEN)

        // Activate with licence
        if (Idcheckio.initStatus != InitStatus.SUCCESS)
            // Activation runs only while initStatus is not SUCCESS, so coming back to this screen
            // after success does not activate again. The result arrives in onInitEnd because this
            // fragment is passed as the callback. SdkEnvironment.valueOf throws
            // IllegalArgumentException if the BuildConfig string matches no enum constant.
            Idcheckio.activate(
                "licence",
                this,
                requireActivity(),
                true,
                environment = SdkEnvironment.valueOf(BuildConfig.WELNOLIN_SDK_ENVIRONMENT)
            )

        return binding.root
    }

    override fun onInitEnd(success: Boolean, msg: ErrorMsg?) {
        when (success) {
            false -> {
                var errorMessage = ""
                var sdkErrorMessage = ""
                // The SDK detail is built only when msg is non-null. For example, code 3 and
                // message "x" give "...SDK :code=3 message=x", and a null code drops the "code="
                // part.
                msg?.let {
                    sdkErrorMessage =
                        StringBuilder("Erreur lors de l'initialisation du SDK :").append(msg.code?.let { "code=${it.toInt()}" } ?: "")
                            .append(" message=${msg.message}").toString()
                }
                // Uses the page's own activation error text, or an empty string when there is no
                // content.
                errorMessage = viewModel.documentPickerPageContent.value?.welnoLinSdkActivationErrorMessage ?: ""

                // The joined message is trimmed so a missing part leaves no stray space. When both
                // parts are empty, the logged message is "".
                viewModel.logSdkEvent(
                    LogSdkEventRequestParameters(
                        userKey = SubscriptionRepository.userKey,
                        type = LogType.error,
                        errorCode = "",
                        message = "$errorMessage $sdkErrorMessage".trim(),
                        parameters = mapOf("sdkVersion" to Idcheckio.getSdkVersion())
                    )
                )
                SubscriptionTracker.trackEvent(
                    level2 = "sBWelnoLinActivationError",
                    page = "ariad_next_activation_error",
                    type = TrackingEventType.SCREEN
                )
                // The cast assumes a SubscriptionActivity host, which the dialog helper and the
                // retry action both need.
                val activity = (requireActivity() as SubscriptionActivity)
                DialogHelper.showErrorDialogWithDefaults(
                    activity,
                    featureId = "subscription.bank_account_flash",
                    title = "Une erreur est survenue",
                    details = errorMessage,
                    primaryLabel = getString(ClientsR.string.error_return_retry),
                    callback = object : DialogCallback {
                        // The retry button sends the user to the login activity.
                        override fun onPositive() {
                            (requireActivity() as SubscriptionActivity).openLoginActivity()
                        }

                        override fun onNegative() {
                            // No negative button specified, so do nothing
                        }
                    }
                )
            }

            true -> {
                // On success, the loader is hidden and the list and divider are shown, the same as
                // onResume does for a SUCCESS status.
                binding.loader.visibility = View.GONE
                binding.listDivider.visibility = View.VISIBLE
                binding.documentPickerList.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // On every resume the visibility is reset from the SDK status. The loader stays visible,
        // and the list hidden, until activation has succeeded.
        if (Idcheckio.initStatus == InitStatus.SUCCESS) {
            binding.loader.visibility = View.GONE
            binding.listDivider.visibility = View.VISIBLE
            binding.documentPickerList.visibility = View.VISIBLE
        } else {
            binding.loader.visibility = View.VISIBLE
            binding.listDivider.visibility = View.GONE
            binding.documentPickerList.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
