/*
 * Opens a server video-scan session for the one image side not yet treated, then keeps the
 * returned token and registers a back command built from it. execute first checks the realm,
 * online context, document UID and capture parameters with requireNotNull, which throws
 * IllegalArgumentException before any request starts. It then picks the side with
 * determineImagePart and calls the repository on Dispatchers.IO inside the provided scope. Success
 * adds the side to statesProvider.treatedImageParts, so a later call picks another side. Network
 * and generic errors end the step through StepFinishedHandler instead.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl.videoscan

import com.welnolin.idcheckio.gateway.model.request.document.StartVideoScanRequest
import com.welnolin.idcheckio.gateway.model.response.ImagePart
import com.welnolin.idcheckio.gateway.model.response.VideoScanStatus
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.repository.DocumentRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.manager.ActivityProvider
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.FalconTokenStorer
import com.welnolin.idcheckio.sdk.manager.ICommandRegistrar
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.OrientationRequest
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.module.ui.command.backInFalconBuilder
import com.welnolin.idcheckio.sdk.utils.exhaustive

import java.util.EnumMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StepVideoScanStart(
    captureParams: CaptureParams,
    private val statesProvider: IStatesProvider,
    private val falconTokenStorer: FalconTokenStorer,
    private val stepFinishedHandler: StepFinishedHandler,
    private val documentRepository: DocumentRepository,
    private val onlineContext: OnlineContext?,
    private val commandRegistrar: ICommandRegistrar,
    private val activityProvider: ActivityProvider,
    private val msgHandler: IMsgHandler
) : Step(captureParams) {

    /**
     * This step needs to be online but not pipes, and asks for loading to be shown while the
     * request is pending.
     */
    override val requirePipes = false
    override val requireOnLine = true
    override val mustShowLoading: Boolean = true

    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean =
        isVideoScanUsed(captureParams, statesProvider)

    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        // Checks
        val realm = requireNotNull(statesProvider.realm) { "The Realm is null, which is abnormal." }

        val onlineContext = requireNotNull(this.onlineContext) {
            "The Online Context is null, which is abnormal."
        }
        val documentUid = requireNotNull(onlineContext.documentUid) {
            "The Document UID is null, which is abnormal."
        }
        val captureParams = requireNotNull(this.captureParams) {
            "The Capture Parameters are null, abnormal."
        }

        // If no single untreated side exists, the step ends with VIDEO_SCAN_SESSION_FAILED and a
        // null code, and returns without launching the request.
        val imagePartSide = determineImagePart(statesProvider.imageParts, statesProvider.treatedImageParts)
            ?: run {
                stepFinishedHandler.onStepFinishedWithError(
                    IdcheckioError.VIDEO_SCAN_SESSION_FAILED, null, "The side to treat could not be determined."
                )
                return
            }

        // Make the request
        coroutineScopeProvider.executeSuspended {
            // Only the request runs on the IO dispatcher; the result handling below resumes in the
            // scope's own context.
            val resultWrapper = withContext(Dispatchers.IO) {
                val startVideoScanRequest = StartVideoScanRequest(imagePart = imagePartSide)
                documentRepository.startVideoProof(realm, documentUid, startVideoScanRequest)
            }
            // Each ResultWrapper case ends the step exactly once. A generic error passes the
            // server's code and message along with VIDEO_SCAN_SESSION_FAILED.
            when (resultWrapper) {
                is ResultWrapper.Success -> {
                    // A null token throws IllegalArgumentException inside the coroutine rather
                    // than being reported through stepFinishedHandler.
                    val token = requireNotNull(resultWrapper.value.token) {
                        "Token from server is null, abnormal."
                    }

                    falconTokenStorer.storeFalconToken(token)

                    // Create and store command to go back in the Falcon
                    val backCommand = backInFalconBuilder(activityProvider.provideActivity(), token, captureParams)
                    commandRegistrar.setBackBehavior(backCommand)

                    // Saving side as treated and proceed
                    statesProvider.treatedImageParts.add(imagePartSide)
                    // The side was added to treatedImageParts first, so anything that runs after
                    // onStepFinished already sees it excluded.
                    stepFinishedHandler.onStepFinished()
                }
                is ResultWrapper.NetworkError -> {
                    stepFinishedHandler.onStepFinishedWithNetworkError()
                }
                is ResultWrapper.GenericError -> {
                    stepFinishedHandler.onStepFinishedWithError(
                        IdcheckioError.VIDEO_SCAN_SESSION_FAILED, resultWrapper.code, resultWrapper.message
                    )
                }
            }.exhaustive
        }
    }

    /**
     * Only the UI module is required, and a new map is built on each read.
     */
    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement>
        get() = EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java).apply {
            put(EnumModule.UI, ModuleRequirement.NEEDED)
        }

    override val orientationRequest: OrientationRequest = OrientationRequest.FORCE_PORTRAIT
}

/**
 * Returns a part only when exactly one is left untreated. For example, parts [A, B] with treated
 * {A} filter to [B] and return B. With treated {} the result is [A, B], size 2, giving null. A
 * null list or all parts treated also gives null.
 */
fun determineImagePart(
    imageParts: List<ImagePart>?,
    treatedImageParts: Set<ImagePart>
): ImagePart? = imageParts?.filter { it !in treatedImageParts }?.takeIf { it.size == 1 }?.get(0)

/**
 * Calls the one-argument isVideoScanUsed from the bean package by its full name, because this
 * package declares its own two-argument isVideoScanUsed. Both the parameter check and an AVAILABLE
 * status are required, and the status is read only if the first check passes.
 */
fun isVideoScanUsed(captureParams: CaptureParams?, statesProvider: IStatesProvider): Boolean =
    com.welnolin.idcheckio.sdk.bean.isVideoScanUsed(captureParams)
        && statesProvider.videoScanStatus == VideoScanStatus.AVAILABLE
