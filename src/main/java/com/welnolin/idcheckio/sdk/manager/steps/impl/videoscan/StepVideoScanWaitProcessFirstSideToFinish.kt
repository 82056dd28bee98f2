/*
 * Polls the backend for the video scan status of the one document side already processed, and
 * keeps polling until that side's status says checking can stop or the coroutine is no longer
 * active. The step then reports success or failure through the step handler. execute first checks
 * that the realm, online context, document UID, treated image parts and CIS manager are all
 * present, and fails immediately through require if any is missing. Each poll sets the one-time
 * token from the CIS manager's access token before running the request on the IO dispatcher.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl.videoscan

import com.welnolin.idcheckio.gateway.model.response.ImagePart
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.repository.DocumentRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.OrientationRequest
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.utils.exhaustive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.util.EnumMap

/**
 * This class helps to wait on the first side processing to finish while the second recording ends.
 * It will be executed in background and will wait a short delay before requesting the backend again.
 */
internal class StepVideoScanWaitProcessFirstSideToFinish(
    captureParams: CaptureParams,
    private val documentRepository: DocumentRepository,
    private val statesProvider: IStatesProvider,
    private val stepFinishedHandler: StepFinishedHandler,
    private val onlineContext: OnlineContext?,
    private val cisManager: CisManager?
) : Step(captureParams) {

    override val requirePipes = false

    /**
     * The step is accepted only when isVideoScanUsed returns true for these capture params and
     * states.
     */
    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean = isVideoScanUsed(captureParams, statesProvider)

    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        val realm = requireNotNull(statesProvider.realm) { "The Realm is null, which is abnormal." }
        val onlineContext = requireNotNull(onlineContext) { "The Online Context is null, which is abnormal." }
        val documentUid = requireNotNull(onlineContext.documentUid) { "The Document UID is null, which is abnormal." }

        val treatedImageParts = statesProvider.treatedImageParts
        require(treatedImageParts != null && treatedImageParts.isNotEmpty()) { "The treated image parts is null or empty, which is abnormal." }
        // Exactly one treated part must exist, because the loop reads the status of that part's
        // side only.
        require(treatedImageParts.size == 1) { "There should be one treated image part only." }

        val cisManager = requireNotNull(cisManager) { "The CIS Manager is null, which is abnormal." }

        // Get the first treated part.
        val firstTreatedImagePart = treatedImageParts.iterator().next()

        // Both flags are shared between the polling loop and the final outcome check, and isOk
        // keeps the value from the last successful poll.
        var mustContinue = true
        var isOk = false

        coroutineScopeProvider.executeSuspended {
            while (mustContinue) {
                // The token is set before every request, so each poll uses the CIS manager's
                // current access token.
                TokenAuthInterceptor.updateOneTimeToken(cisManager.accessToken)
                when (val res = withContext(Dispatchers.IO) {
                    documentRepository.getVideoScanStatus(realm, documentUid)
                }) {
                    is ResultWrapper.NetworkError -> {
                        stepFinishedHandler.onStepFinishedWithNetworkError()
                        // Returning from executeSuspended skips the final isOk check, so the
                        // handler is called once only.
                        return@executeSuspended
                    }
                    is ResultWrapper.GenericError -> {
                        stepFinishedHandler.onStepFinishedWithError(IdcheckioError.VIDEO_SCAN_SESSION_FAILED, res.code, res.message)
                        return@executeSuspended
                    }
                    is ResultWrapper.Success -> {
                        val videoScanStatus = res.value.exhaustive
                        // For example, a first side of VERSO reads sessionVersoStatus, while OTHER
                        // throws instead of polling.
                        val status = when (firstTreatedImagePart) {
                            ImagePart.VERSO -> videoScanStatus.sessionVersoStatus
                            ImagePart.RECTO -> videoScanStatus.sessionRectoStatus
                            ImagePart.OTHER -> throw IllegalArgumentException("First side is OTHER, should never happen.")
                        }
                        // A null status gives isOk false and mustContinue false, so the loop stops
                        // and the step finishes with an error.
                        isOk = status?.isOk == true
                        // With canContinueChecking true and isOk false, the loop waits and polls
                        // again. With canContinueChecking false and isOk true, the loop ends in
                        // success.
                        mustContinue = isActive && status?.canContinueChecking == true
                        // Wait before polling the backend again.
                        if (mustContinue) {
                            delay(800)
                        }
                    }
                }
            }

            // This is reached only after a Success response ends the loop.
            if (isOk) {
                stepFinishedHandler.onStepFinished()
            } else {
                stepFinishedHandler.onStepFinishedWithError(IdcheckioError.VIDEO_SCAN_SESSION_FAILED, null, "Error in the GetVideoScanStatus.")
            }
        }
    }

    /**
     * The step needs a network connection, since every iteration calls the backend.
     */
    override val requireOnLine = true

    override val mustShowLoading = true

    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement>
        get() {
            // A new map is built on each get, and the UI module is its only entry.
            val moduleRequirements: EnumMap<EnumModule, ModuleRequirement> = EnumMap(EnumModule::class.java)
            moduleRequirements[EnumModule.UI] = ModuleRequirement.NEEDED
            return moduleRequirements
        }

    override val orientationRequest: OrientationRequest
        // Force "portrait" orientation here.
        get() = OrientationRequest.FORCE_PORTRAIT
}
