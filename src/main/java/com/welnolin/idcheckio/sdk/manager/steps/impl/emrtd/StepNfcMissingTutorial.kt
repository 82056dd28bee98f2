/*
 * Handles eMRTD reading when NFC is turned off on the device. execute keeps the coroutine scope,
 * then asks CisManager to show the activate-NFC tutorial; the tutorial's button asks for NFC
 * activation, with this step as the NfcEnabledCallback. If the user turns NFC on, the step
 * finishes. If not, the backend document is updated with UpdateDocumentRequest(false), and the
 * result becomes a normal finish, a network error or a generic error. execute must run before
 * onUserDidNotActivateNfc, because that handler needs the stored scope.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl.emrtd

import android.content.Context

import com.welnolin.idcheckio.gateway.model.CisStatus
import com.welnolin.idcheckio.gateway.model.request.document.UpdateDocumentRequest
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.repository.DocumentRepository
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.NfcEnabledCallback
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.OrientationRequest
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.utils.isNfcEnabled

import java.util.EnumMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StepNfcMissingTutorial(
    captureParams: CaptureParams,
    private val context: Context,
    private val cisManager: CisManager?,
    private val stepFinishedHandler : StepFinishedHandler,
    private val documentRepository: DocumentRepository
) : Step(captureParams), NfcEnabledCallback {

    /**
     * Set only in execute; reading it in onUserDidNotActivateNfc before execute throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var coroutineScopeProvider: CoroutineScopeProvider

    override val requireOnLine = true

    override val requirePipes = true

    override val sideAgnostic = true

    /**
     * For example, with eMRTD in use and NFC already on, this is false, so this step is not
     * accepted.
     */
    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider) =
        statesProvider.useEmrtd() && !context.isNfcEnabled()

    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        this.coroutineScopeProvider = coroutineScopeProvider

        // A null manager fails at once with IllegalArgumentException, because the step has no
        // other way to show the tutorial.
        val manager = cisManager?: throw IllegalArgumentException("The CIS Manager is null, abnormal.")
        manager.showActivateNfcTutorial {
            //Callback called when the user clicks on the activate NFC button *in the tutorial*.
            manager.activateNfc(this)
        }
    }

    override val moduleRequirements = EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java).apply {
        put(EnumModule.UI, ModuleRequirement.NEEDED)
    }

    override val orientationRequest = OrientationRequest.FORCE_PORTRAIT

    override fun onUserActivatedNfc() {
        stepFinishedHandler.onStepFinished()
    }

    override fun onUserDidNotActivateNfc() {
        val manager = cisManager?: throw IllegalArgumentException("The CIS Manager is null, abnormal.")
        // The update targets this document id, so a missing id stops the step before any network
        // call.
        val docUid = manager.onlineContext.documentUid?: throw IllegalArgumentException("The Document UID is null, abnormal.")
        val accessToken = manager.accessToken
        val currentRealm = manager.getRealm()

        // The one-time token is set on the interceptor before the request is launched, so the
        // update call can carry it.
        TokenAuthInterceptor.updateOneTimeToken(accessToken)
        val updateDocRequest = UpdateDocumentRequest(false)

        coroutineScopeProvider.executeSuspended {
            // The repository call runs on Dispatchers.IO; the result is then matched back in the
            // provider's coroutine.
            when (val result = withContext(Dispatchers.IO) {
                documentRepository.updateDocument(
                    flowToken = currentRealm,
                    documentId = docUid,
                    updateDocumentRequest = updateDocRequest
                )
            }) {
                is ResultWrapper.Success -> {
                    stepFinishedHandler.onStepFinished()
                }

                is ResultWrapper.NetworkError -> {
                    // Any network failure is reported as NO_INTERNET_ACCESS with the NO_CONNECTION
                    // code and the localized no-internet text.
                    stepFinishedHandler.onStepFinishedWithNetworkError(
                        error = IdcheckioError.NO_INTERNET_ACCESS,
                        codeError = CisStatus.NO_CONNECTION.errorCode,
                        coreError = context.resources.getString(R.string.idcheckio_sdk_error_no_internet_access)
                    )
                }

                is ResultWrapper.GenericError -> {
                    // The server's own code and message are passed through unchanged.
                    stepFinishedHandler.onStepFinishedWithError(
                        codeError = result.code,
                        message = result.message
                    )
                }
            }
        }
    }

}
