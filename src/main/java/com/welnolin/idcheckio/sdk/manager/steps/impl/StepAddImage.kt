/*
 * Sends the most recent captured image of the current document to the server as one step of the
 * capture flow, then stores the server's verdict for the steps that follow. Before launching the
 * coroutine, execute checks every dependency it needs and builds the request once. The coroutine
 * posts that same request until it succeeds, fails with a network error or a non-423 code, or the
 * scope is cancelled. On success it writes image parts, quality, liveness and eMRTD status into
 * the states provider, which the retry steps read to decide whether another capture is offered.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import android.content.Context
import com.welnolin.idcheckio.gateway.model.request.document.AddImageRequest
import com.welnolin.idcheckio.gateway.model.request.document.Image
import com.welnolin.idcheckio.gateway.model.response.AddImageResponse
import com.welnolin.idcheckio.gateway.model.response.VideoScanStatus
import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.repository.DocumentRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.bean.toLivenessStatus
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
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
import com.welnolin.idcheckio.sdk.utils.exhaustive
import java.util.EnumMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * This class sends the latest captured image to the document repository,
 * retrying while the document is locked.
 */
internal class StepAddImage(captureParams: CaptureParams,
                            private val documentRepository: DocumentRepository,
                            private val context: Context,
                            private val statesProvider: IStatesProvider,
                            private val stepFinishedHandler: StepFinishedHandler,
                            private val onlineContext: OnlineContext?,
                            private val cisManager: CisManager?,
                            private val fileReader: IFileReader,
                            private val deviceCapabilitiesBuilder: IDeviceCapabilitiesBuilder) : Step(captureParams) {

    /**
     * Used only after a 423 reply. There is no retry cap, so three locked replies followed by a
     * success wait about three seconds in total.
     */
    private val delayMsBetweenAddImages: Long = 1_000

    override val requireOnLine: Boolean = true
    override val mustShowLoading: Boolean = true

    // Not for Pipes
    override val requirePipes: Boolean = false

    /**
     * The getter builds a new map on each read, so a caller that changes the returned map does not
     * affect later reads.
     */
    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement>
        get() {
            return EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java).apply {
                put(EnumModule.UI, ModuleRequirement.NEEDED)
            }
        }

    override val orientationRequest: OrientationRequest =
        OrientationRequest.DONT_CHANGE

    /**
     * The result depends only on the capture params, so it is the same on every pass through the
     * flow, including after retries.
     */
    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean {
        // This step is accepted only if we DO NOT use AddAttachment
        return !captureParams.mustUseAddAttachment()
    }

    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        // Each requireNotNull here throws IllegalArgumentException synchronously, before any
        // coroutine starts, so a missing dependency never reaches the network.
        val realm = requireNotNull(statesProvider.realm) {
            "The Realm is null, which is abnormal."
        }
        val onlineContext = requireNotNull(onlineContext) {
            "The online Context is null, which is abnormal."
        }
        val cisManager = requireNotNull(cisManager) {
            "The CIS Manager is null, which is abnormal."
        }
        // The local onlineContext shadows the nullable constructor property, so from here on the
        // non-null value is used.
        val docUid = requireNotNull(onlineContext.documentUid) {
            "The Document UID is null, which is abnormal."
        }
        val captureParams = requireNotNull(captureParams) {
            "The Capture Params are null, which is abnormal."
        }


        // StepBaseRetry.execute clears this field before a new capture, so this check fails if
        // this step runs before a fresh result has been stored.
        val idcResult = requireNotNull(statesProvider.latestIdcheckioResult) {
            "The IdcheckioResult is null, which is abnormal."
        }

        val deviceCap = deviceCapabilitiesBuilder.buildDeviceCapabilities(captureParams)

        // Only the latest captured image is sent, so buildImage needs at least one image in the
        // result; with none it throws before any request is made.
        val image = buildImage(context, idcResult, idcResult.images.lastIndex)

        // StepBaseRetry increments alreadyDoneRetries each time its dialog runs and only runs
        // while the count is below 2. After two retries the count is 2, so this flag is true on
        // the third upload.
        val hasAlreadyDoneTwoRetries = statesProvider.alreadyDoneRetries >= 2
        // The request, including the base64 image, is built once, so every attempt after a 423
        // re-sends identical content.
        val addImageRequest = AddImageRequest(image, deviceCap, hasAlreadyDoneTwoRetries)

        coroutineScopeProvider.executeSuspended {
            var partialResponse: AddImageResponse? = null
            while (isActive) { // We continue as long as the coroutine scope is active.
                // We make sure the bearer token to use is the most
                // up-to-date one, in case it has changed in the meantime.
                TokenAuthInterceptor.updateOneTimeToken(cisManager.accessToken)
                // The repository call runs on the IO dispatcher so the launching scope's
                // dispatcher is not blocked while waiting for the server.
                val keyValuePair: ResultWrapper<AddImageResponse> =
                    withContext(Dispatchers.IO) { documentRepository.addImage(realm, docUid, addImageRequest) }
                when (keyValuePair) {
                    is ResultWrapper.Success -> {
                        partialResponse = keyValuePair.value
                        break // success, we can exit the loop
                    }
                    is ResultWrapper.NetworkError -> {
                        // Returns without touching the states provider, so values from an earlier
                        // upload stay as they were.
                        stepFinishedHandler.onStepFinishedWithNetworkError()
                        return@executeSuspended // error case, we return
                    }
                    is ResultWrapper.GenericError -> {
                        when (keyValuePair.code) {
                            // 423 is the only code that loops. Every other GenericError code ends
                            // the step with that code and message.
                            423 -> {
                                // Locked: we wait before retrying.
                                delay(delayMsBetweenAddImages)
                            }
                            else -> { // error case, we return
                                stepFinishedHandler.onStepFinishedWithError(codeError = keyValuePair.code, message = keyValuePair.message)
                                return@executeSuspended
                            }
                        }
                    }
                }.exhaustive
            }

            // The loop can also end because the scope stopped being active, with partialResponse
            // still null. Returning here avoids the requireNotNull below in that case.
            if (!isActive) { // if coroutine is cancelled
                return@executeSuspended // exit without setting values in states provider/realm
            }

            // While the scope is active, the only way out of the loop is the break on Success, so
            // the value is non-null here.
            partialResponse = requireNotNull(partialResponse)

            // We retrieve the image parts, the document quality and the liveness readiness of the document
            statesProvider.imageParts = partialResponse.imageParts

            // These values drive StepBaseRetry.acceptPrerequisiteInSteps. qualityOk false,
            // liveness UNAVAILABLE or an eMRTD status eligible to retry each make a retry step
            // eligible.
            statesProvider.isFastCheckQualityOk = partialResponse.qualityOk
            statesProvider.bioLivenessStatus = partialResponse.livenessReadiness?.toLivenessStatus()
            statesProvider.emrtdStatus = partialResponse.emrtdStatus

            // We check that if VideoScanStatus is available, than imagePart isn't null
            if (partialResponse.videoScanStatus == VideoScanStatus.AVAILABLE && partialResponse.imageParts == null) {
                // This throws after the states provider has already been updated and before
                // onStepFinished, so the step never reports completion in this case.
                throw IllegalArgumentException("VideoScanStatus is available, but there are no image parts! Abnormal.")
            }

            // Reached only on the success path. Every error branch above returns before this
            // point.
            stepFinishedHandler.onStepFinished()
        }
    }

    private fun buildImage(context: Context, idcResult: IdcheckioResult, idx: Int): Image {
        val images = idcResult.images
        // With idx equal to lastIndex this check never fires; it guards other callers that pass an
        // index past the end.
        if (idx >= images.size) {
            throw IllegalArgumentException("The image with index $idx does not exist, size is only ${images.size}.")
        }
        val imageResult = images[idx]
        // The part is chosen from how many images exist, not from idx. For example, with two
        // captured images lastIndex is 1 and that image is sent as VERSO, while a third capture is
        // sent as OTHER.
        val tbpe: Image.DocumentPartEnum = when (images.size) {
            0 -> throw IllegalArgumentException("There must been images to add.")
            1 -> Image.DocumentPartEnum.RECTO
            2 -> Image.DocumentPartEnum.VERSO
            else -> Image.DocumentPartEnum.OTHER
        }
        // Reads the file at the image's source path and sends it base64-encoded, always typed DL.
        return Image(fileReader.getBase64FromPath(context, imageResult.source), tbpe, Image.TypeEnum.DL)
    }
}
