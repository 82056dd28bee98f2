/*
 * Turns the latest capture result's images into a document-creation request, sends it to the
 * backend on the IO dispatcher, and copies the response into the shared states. execute first
 * requires the capture params, realm, latest result, online context and CIS manager, throwing at
 * once if any is null, then sets a one-time token from the CIS manager. Images are encoded by
 * buildImages, and an empty list ends the step with an error. After a parsed response, the online
 * context receives the backend document id, several state fields are overwritten, and the finished
 * handler is notified.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import android.content.Context
import com.welnolin.idcheckio.gateway.model.request.document.DocumentRequest
import com.welnolin.idcheckio.gateway.model.request.document.Image
import com.welnolin.idcheckio.gateway.model.response.VideoScanStatus
import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.repository.DocumentRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.bean.getCisTypeFrom
import com.welnolin.idcheckio.sdk.bean.toLivenessStatus
import com.welnolin.idcheckio.sdk.interfaces.result.ImageResult
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.OrientationRequest
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.manager.steps.mustUseAddAttachment
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.utils.IDeviceCapabilitiesBuilder
import com.welnolin.idcheckio.sdk.utils.IFileReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.EnumMap

/**
 * Step that send to Gateway the captured images and create a document.
 */
internal class StepCreateDocument(
    captureParams: CaptureParams,
    private val documentRepository: DocumentRepository,
    private val statesProvider: IStatesProvider,
    private val context: Context,
    private val stepFinishedHandler: StepFinishedHandler,
    private val cisManager: CisManager?,
    private val onlineContext: OnlineContext?,
    private val fileReader: IFileReader,
    private val deviceCapabilitiesBuilder: IDeviceCapabilitiesBuilder
) : Step(captureParams) {

    /**
     * The step needs a network connection but no pipes, and asks for the loading display while it
     * runs.
     */
    override val requirePipes: Boolean = false

    override val requireOnLine: Boolean = true

    override val mustShowLoading: Boolean = true

    /**
     * The step is accepted only when mustUseAddAttachment is false for the capture params; the
     * statesProvider argument is not consulted.
     */
    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean =
        !captureParams.mustUseAddAttachment()

    // Converts the captured images into Base64 images (recto, verso, then others).
    // Returns an empty list as soon as one image has a blank source.
    internal fun buildImages(inputImages: List<ImageResult>): List<Image> {
        val outputImages = mutableListOf<Image>()

        for (inputImage in inputImages) {
            // The part depends on how many images were already added, so three readable inputs
            // become RECTO, VERSO and OTHER, and every image is tagged with type DL.
            val documentType = when (outputImages.size) {
                0 -> Image.DocumentPartEnum.RECTO
                1 -> Image.DocumentPartEnum.VERSO
                else -> Image.DocumentPartEnum.OTHER
            }
            // A blank source skips the file read and yields null. A null returned by the reader is
            // handled the same way, so any images already converted are dropped.
            val image: String? = inputImage.source
                .takeIf { it.isNotBlank() }
                ?.let { fileReader.getBase64FromPath(context, it) }

            if (image == null) {
                return listOf()
            } else {
                val outputImageDTO = Image(image, documentType, Image.TypeEnum.DL)
                outputImages.add(outputImageDTO)
            }
        }
        return outputImages
    }

    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        val captureParams = requireNotNull(this.captureParams) { "The Capture Params are null, which is abnormal." }
        val realm = requireNotNull(statesProvider.realm) { "The Realm is null, which is abnormal." }
        val idcheckioResult = requireNotNull(statesProvider.latestIdcheckioResult) { "The IdcheckioResult is null, which is abnormal." }
        val onlineContext = requireNotNull(this.onlineContext) { "The Online Context is null, which is abnormal." }
        val cisManager = requireNotNull(this.cisManager) { "The CIS Manager is null, which is abnormal." }

        // The token is taken from the CIS manager and set before the request is built or sent.
        TokenAuthInterceptor.updateOneTimeToken(cisManager.accessToken)

        val images = buildImages(idcheckioResult.images)
        // With no usable images the step ends with an error, without any network call.
        if (images.isEmpty()) {
            stepFinishedHandler.onStepFinishedWithError(codeError = null, message = "No captured image could be read to create the document.")
            return
        }

        // documentType throws if getCisTypeFrom returns null for these capture params. That
        // happens before the coroutine starts, so the exception reaches the caller of execute.
        val documentRequest = DocumentRequest(
            images = images,
            biometricConsent = cisManager.consent,
            deviceCapabilities = deviceCapabilitiesBuilder.buildDeviceCapabilities(captureParams),
            documentType = requireNotNull(getCisTypeFrom(captureParams)) { "The CIS type in document type is null." }
        )

        coroutineScopeProvider.executeSuspended {
            // CIS CreateDocument call:
            val response = withContext(Dispatchers.IO) {
                documentRepository.createDocument(realm, null, documentRequest)
            }
            // parseOnlineResult receives the handler. When it returns null, the coroutine stops
            // without touching the states and without calling onStepFinished.
            val documentResponse = parseOnlineResult(stepFinishedHandler, response) ?: return@executeSuspended

            // `documentUid` is created by the backend, update the current OnlineContext with it:
            documentResponse.documentUid?.let { onlineContext.documentUid = it }

            // Synchronize states:
            statesProvider.apply {
                // eMRTD
                emrtdStatus = documentResponse.emrtdStatus

                // Video Scan
                imageParts = documentResponse.imageParts
                // These assignments run unconditionally. A null in the response, such as a missing
                // liveness readiness, replaces whatever the states held before.
                videoScanStatus = documentResponse.videoScanStatus

                // Fast
                isFastCheckQualityOk = documentResponse.qualityOk

                // Liveness
                bioLivenessStatus = documentResponse.livenessReadiness?.toLivenessStatus()
            }
            // Sanity check of the above:
            if (documentResponse.videoScanStatus == VideoScanStatus.AVAILABLE &&
                documentResponse.imageParts.isNullOrEmpty()
            ) {
                // The check runs after the states have been updated. When it throws, the states
                // keep the response values and onStepFinished is never reached.
                throw IllegalArgumentException("VideoScanStatus is available, but there are no image parts! Abnormal.")
            }
            stepFinishedHandler.onStepFinished()
        }
    }

    /**
     * A new map is built on every read, so each caller gets its own instance. Only the UI module
     * is marked as needed.
     */
    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement> get() {
        val map: EnumMap<EnumModule, ModuleRequirement> = EnumMap(EnumModule::class.java)
        map[EnumModule.UI] = ModuleRequirement.NEEDED
        return map
    }

    /**
     * The step leaves the screen orientation as it is.
     */
    override val orientationRequest: OrientationRequest = OrientationRequest.DONT_CHANGE
}
