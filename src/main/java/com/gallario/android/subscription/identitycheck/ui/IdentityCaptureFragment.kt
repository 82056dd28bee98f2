/*
 * Hosts an IDCheck.io capture view as a child fragment and turns its callbacks into navigation,
 * dialogs and tracking. Which capture runs depends on the "isPassport" argument. Without it, both
 * sides of an identity card are scanned online. With it, an A4 page is captured, continuing the
 * online context of an earlier result. DATA callbacks send the user back to the document picker
 * unless the document comes from "FRA" and is not a driving license. RESULT callbacks check the
 * code line against the view model's allowed documents, then either restart this fragment in
 * passport mode or open the loading milestone.
 */
package com.gallario.android.subscription.identitycheck.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.welnolin.idcheckio.sdk.bean.CheckType
import com.welnolin.idcheckio.sdk.bean.ConfirmationType
import com.welnolin.idcheckio.sdk.bean.DataRequirement
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.Extraction
import com.welnolin.idcheckio.sdk.bean.FaceDetection
import com.welnolin.idcheckio.sdk.bean.Forceable
import com.welnolin.idcheckio.sdk.bean.OnlineConfig
import com.welnolin.idcheckio.sdk.component.IdcheckioView
import com.welnolin.idcheckio.sdk.interfaces.DataMsg
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteractionInterface
import com.welnolin.idcheckio.sdk.interfaces.cis.CISType
import com.welnolin.idcheckio.sdk.interfaces.result.Document
import com.welnolin.idcheckio.sdk.interfaces.result.FieldData
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.welnolin.idcheckio.sdk.module.ui.command.EnumCommand
import com.gallario.android.clients.tracking.AtInternetTracker
import com.gallario.android.clients.utilities.DialogHelper
import com.gallario.android.subscription.R
import com.gallario.android.subscription.SubscriptionActivity
import com.gallario.android.subscription.bankaccount.data.SubscriptionRepository
import com.gallario.android.subscription.identitycheck.data.IdentityDocumentData
import com.gallario.android.subscription.identitycheck.viewmodel.IdentityCheckViewModel
import com.gallario.android.subscription.identitycheck.viewmodel.IdentityCheckViewModelFactory
import com.gallario.android.subscription.ui.SubscriptionTracker
import com.gallario.android.subscription.ui.TrackingEventType
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class IdentityCaptureFragment : Fragment(), IdcheckioInteractionInterface {

  /**
   * The view model is scoped to this fragment by viewModels(), and the factory receives the
   * SubscriptionRepository object.
   */
  private val viewModel: IdentityCheckViewModel by viewModels() {
    IdentityCheckViewModelFactory(
      SubscriptionRepository
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_identity_capture, container, false)
  }

  /**
   * Receives every callback of the IdcheckioView built in onViewCreated, because that view is
   * registered with listener(this). The payload type depends on the interaction: DATA is read as
   * DataMsg, ERROR as ErrorMsg and RESULT as IdcheckioResult.
   */
  override fun onIdcheckioInteraction(interaction: IdcheckioInteraction, data: Any?) {
    when (interaction) {
      IdcheckioInteraction.DATA -> {
        // Records whether AcceptResults already ran in the accepted branch, so the check below
        // does not execute it a second time. The flag stays false for null data and for documents
        // that are not identity documents, so those are accepted below.
        var canNavigateToBiometricCapture = false
        val result: DataMsg? = data as? DataMsg
        val document = result?.result?.document
        if (document is Document.IdentityDocument) {
          val emittingCountry: FieldData? =
            document.fields[Document.IdentityDocument.Field.emitCountry]
          // For example, emitCountry "FRA" with docType "ID" is accepted. "FRA" with
          // "DrivingLicense" is rejected, and so is any other country or a missing field.
          if (emittingCountry?.value == "FRA" && document.fields[Document.IdentityDocument.Field.docType]?.value != "DrivingLicense") {
            canNavigateToBiometricCapture = true
            result?.commands?.get(EnumCommand.AcceptResults)?.execute()
          } else {
            AtInternetTracker.trackEventWithBundle(
              SubscriptionRepository.currentFeatureId,
              "identity_check::emit_country_error",
              "sBAIdentityCheckEmitCountryError"
            )
            val identityContent =
              viewModel.documentPickerPageContent.value
            // Uses the body of the picker page's alert at index 3 when it exists, otherwise the
            // default flash string.
            val contentMessage = if (identityContent?.alerts?.get(3) != null) {
              viewModel.documentPickerPageContent.value?.alerts?.get(
                3
              )?.body
            } else {
              getString(R.string.error_default_flash)
            }
            this.findNavController().navigate(R.id.action_identityCaptureFragment_to_identityDocumentPickerFragment)
            DialogHelper.showErrorDialogWithDefaults(
              activity as SubscriptionActivity,
              "subscription.bank_account_flash",
              details = contentMessage,
              callback = IdentityCaptureNoOpCallback()
            )
            // The rejected document is not accepted
            return
          }
        }

        // Reached only when the rejection branch did not return, so results are accepted exactly
        // once on every path that gets here.
        if (!canNavigateToBiometricCapture) {
          result?.commands?.get(EnumCommand.AcceptResults)?.execute()
        }
      }

      IdcheckioInteraction.ERROR -> {
        // Payloads that are not ErrorMsg are ignored without a dialog or tracking.
        if (data is ErrorMsg) {
          DialogHelper.showErrorDialogWithDefaults(
            requireActivity() as SubscriptionActivity,
            "subscription.bank_account_flash",
            details = null,
            callback = IdentityCaptureFragmentCallback(this@IdentityCaptureFragment)
          )
          SubscriptionTracker.trackEvent(
            "sBAIdentityCheckError",
            "identity_check::error",
            type = TrackingEventType.SCREEN
          )
        }
      }
      IdcheckioInteraction.RESULT -> {
        // The payload is cast directly, so a RESULT that does not carry an IdcheckioResult throws
        // here.
        val result = data as IdcheckioResult
        val document = result.document
        if (document is Document.IdentityDocument) {
          // Serializing the SDK field map and parsing it back fills IdentityDocumentData by
          // matching JSON keys to that class's properties.
          val jsonResult = GsonBuilder().create().toJson(document.fields)
          val identityDocumentData =
            Gson().fromJson(jsonResult, IdentityDocumentData::class.java)
          val codeLineString = identityDocumentData.codeLine?.value;

          val allowedDocumentList = viewModel.allowedDocuments;
          // Compares the first five characters of the code line with each allowed entry for exact
          // equality. For example, "ABCDE12345" yields "ABCDE" and passes only if the list holds
          // exactly "ABCDE". A null code line or an empty list always gives false.
          var isContained =
            allowedDocumentList.any { substring -> substring.equals(codeLineString?.take(5)) }
          if (isContained) {
            viewModel.setIdentityAnalysisReport(identityDocumentData)
            val documentType = document.fields[Document.IdentityDocument.Field.docType] as FieldData?
            if (documentType?.value == "Passport") {
              this.findNavController().navigate(
                R.id.action_identityCaptureFragment_self,
                bundleOf("result" to result, "isPassport" to true)
              )
            } else {
              this.findNavController().navigate(
                R.id.action_identityCaptureFragment_to_identityCheckLoadingMilestoneFragment,
                bundleOf("result" to result)
              )
            }
          } else {
            // The callback receives the document and the result so the rejected capture can still
            // be handled after the dialog.
            DialogHelper.showErrorDialogWithDefaults(
              requireActivity() as SubscriptionActivity,
              "subscription.bank_account_flash",
              details = viewModel.notAllowedDocumentMessage,
              callback = IdentityDocumentCaptureCallback(
                this@IdentityCaptureFragment, document, result
              )
            )
          }
        } else {
          // Documents that are not identity documents skip the code-line check entirely.
          this.findNavController().navigate(
            R.id.action_identityCaptureFragment_to_identityCheckLoadingMilestoneFragment,
            bundleOf("result" to result)
          )
        }
      }
        else -> {}
    }
  }

  /**
   * Compares the argument with true, so a missing or non-Boolean "isPassport" selects the identity
   * card branch.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    var customExtractionOut: Extraction
    if (arguments?.get("isPassport") == true) {
      // The A4 capture sets no two-sided scan and no extraction rules, unlike the identity card
      // branch.
      val identityView = IdcheckioView.Builder()
        .docType(DocumentType.A4)

        .confirmType(ConfirmationType.CROPPED_PICTURE)
        .onlineConfig(OnlineConfig(cisType = CISType.OTHER))

        .listener(this)
        .build()
      // Replacing child_container each time the view is created keeps a single capture view in
      // that container.
      val parentChildTransaction = childFragmentManager.beginTransaction()
      parentChildTransaction.replace(R.id.child_container, identityView)
      parentChildTransaction.commit()

      // The "result" argument is always present here, because the passport navigation above
      // bundles it together with isPassport.
      identityView.startOnline((arguments?.get("result") as IdcheckioResult).onlineContext)
    } else {
      // Side one must yield valid data with face detection, while side two uses REJECT as its data
      // requirement.
      customExtractionOut = Extraction(DataRequirement.VALID, FaceDetection.ENABLED)

      val identityView = IdcheckioView.Builder()
        .docType(DocumentType.ID)
        .scanBothSides(Forceable.FORCED)
        .confirmType(ConfirmationType.CROPPED_PICTURE)
        .sideOneExtraction(customExtractionOut)
        .sideTwoExtraction(
          Extraction(DataRequirement.REJECT, FaceDetection.ENABLED)
        )
        .onlineConfig(OnlineConfig(true, CheckType.CHECK_FULL, enableManualAnalysis = true))
        .listener(this)
        .build()
      val parentChildTransaction = childFragmentManager.beginTransaction()
      parentChildTransaction.replace(R.id.child_container, identityView)
      parentChildTransaction.commit()
      // Called without an online context, unlike the passport branch, which passes the previous
      // result's context.
      identityView.startOnline()

    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

}
