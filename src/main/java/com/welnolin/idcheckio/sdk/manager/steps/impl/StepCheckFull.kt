/*
 * Runs the online full check of an already uploaded document on the gateway and records the task
 * the server creates for it. execute first requires the realm, the CIS manager, the document UID
 * and the capture params, and throws IllegalArgumentException if any of them is null. It then sets
 * the manager's access token as a one-time token before starting the call. The repository request
 * runs on Dispatchers.IO inside the provider's suspended scope. The result is sent to the finished
 * handler: success, network error or generic error each go to their own callback.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.repository.DocumentRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.getOrCreateOnlineConfig
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.OrientationRequest
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.utils.exhaustive
import java.util.EnumMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The goal of this step is to process a full check on gateway.
 * It uses document repository to make the call to the server
 */
internal class StepCheckFull(
        captureParams: CaptureParams,
        private val documentRepository: DocumentRepository,
        private val stepFinishedHandler: StepFinishedHandler,
        private val statesProvider: IStatesProvider,
        private val cisManager: CisManager?
) : Step(captureParams) {
    override val requireOnLine: Boolean
        get() = true
    override val mustShowLoading: Boolean
        get() = true
    override val sideAgnostic: Boolean
        get() = true

    /**
     * The step is accepted only between upload and check: a document UID must be present while the
     * task UID is still unset.
     */
    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        return cisManager?.onlineContext?.documentUid != null && cisManager.onlineContext.taskUid == null
    }

    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        val realm = statesProvider.realm ?:
            throw IllegalArgumentException("The Realm is null, which is abnormal.")

        val manager = cisManager ?:
        throw IllegalArgumentException("The CIS Manager is null, which is abnormal.")

        val onlineContext = cisManager.onlineContext
        val docUid = onlineContext.documentUid ?:
            throw IllegalArgumentException("The document UID is null, which is abnormal.")

        val captureParams = captureParams ?:
            throw IllegalArgumentException("The Capture Params are null, which is abnormal.")

        val onlineConfig = captureParams.getOrCreateOnlineConfig()
        // The flag sent to the server is the inverse of the config value, so enableManualAnalysis
        // = false sends disableManualAnalysis = true.
        val disableManualAnalysis = !onlineConfig.enableManualAnalysis

        val accessToken = manager.accessToken
        // The token is set here, before the coroutine starts, so that it is already in place when
        // the check request is sent.
        TokenAuthInterceptor.updateOneTimeToken(accessToken)

        coroutineScopeProvider.executeSuspended {
            // When performing the network call, switch to IO
            val checkResult = withContext(Dispatchers.IO) {
                documentRepository.checkDocument(realm, docUid, disableManualAnalysis)
            }
            val data = checkResult
            when (data) {
                is ResultWrapper.Success -> {
                    // Storing the task UID in the shared online context makes
                    // acceptPrerequisiteInSteps return false from then on, so this check is not
                    // accepted a second time.
                    onlineContext.taskUid = data.value.exhaustive.taskUid
                    stepFinishedHandler.onStepFinished()
                }
                is ResultWrapper.NetworkError -> stepFinishedHandler.onStepFinishedWithNetworkError()
                is ResultWrapper.GenericError -> stepFinishedHandler.onStepFinishedWithError(codeError = data.code, message = data.message)
            }
        }
    }

    override val requirePipes: Boolean
        get() = false

    /**
     * A new map is built on each read, and only the UI module is marked as needed.
     */
    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement>
        get() = EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java).apply {
            set(EnumModule.UI, ModuleRequirement.NEEDED)
        }
    override val orientationRequest: OrientationRequest
        get() = OrientationRequest.DONT_CHANGE
}
