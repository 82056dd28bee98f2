/*
 * Uploads chosen captured images of a session as attachments to an online folder, one request per
 * side index. execute first checks that the online context, manager, capture params, latest
 * result, realm and folder UID are all present, then sets a one-time token from the manager.
 * Inside one suspended block it reads each image file, names it and posts it on the IO dispatcher.
 * Each successful upload adds its task and document UIDs to the shared online context. The first
 * network or generic error is reported to the finished handler and stops the loop; otherwise
 * completion is reported once every index is done.
 */
package com.welnolin.idcheckio.sdk.manager.steps.impl

import com.welnolin.idcheckio.gateway.network.helper.ResultWrapper
import com.welnolin.idcheckio.gateway.network.interceptor.TokenAuthInterceptor
import com.welnolin.idcheckio.gateway.repository.FileRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.manager.CisManager
import com.welnolin.idcheckio.sdk.manager.CoroutineScopeProvider
import com.welnolin.idcheckio.sdk.manager.states.IStatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.ModuleRequirement
import com.welnolin.idcheckio.sdk.manager.steps.OrientationRequest
import com.welnolin.idcheckio.sdk.manager.steps.Step
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.manager.steps.mustUseAddAttachment
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.utils.IFileReader
import com.welnolin.idcheckio.sdk.utils.exhaustive

import java.util.EnumMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Step that uploads a part of the images of the capture session to the attachments of the online
 * verification.
 */
internal class StepAddAttachments(
    captureParams: CaptureParams,
    private val fileRepository: FileRepository,
    private val statesProvider: IStatesProvider,
    private val stepFinishedHandler: StepFinishedHandler,
    private val onlineContext: OnlineContext?,
    private val cisManager: CisManager?,
    private val sideIndexes: Set<Int>,
    private val fileReader: IFileReader,
) : Step(captureParams) {

    /**
     * Uses a one-based index, so index 0 at timestamp 1700 gives the document type's string form
     * followed by "-1-1700".
     */
    internal fun createFilename(documentType: DocumentType, index: Int, timestamp: Long): String {
        return "$documentType-${index + 1}-$timestamp"
    }

    override val mustShowLoading: Boolean = true
    override val requirePipes: Boolean = false
    override val requireOnLine: Boolean = true
    /**
     * Builds a new map on every read, and marks only the UI module as needed.
     */
    override val moduleRequirements: EnumMap<EnumModule, ModuleRequirement>
        get() = EnumMap<EnumModule, ModuleRequirement>(EnumModule::class.java)
            .apply { put(EnumModule.UI, ModuleRequirement.NEEDED) }
    override val orientationRequest: OrientationRequest = OrientationRequest.DONT_CHANGE

    /**
     * Whether this step runs is decided from the capture params alone.
     */
    override fun acceptPrerequisiteInSteps(statesProvider: IStatesProvider): Boolean = captureParams.mustUseAddAttachment()

    override fun execute(coroutineScopeProvider: CoroutineScopeProvider) {
        // Any missing dependency throws before the token is set or any upload starts.
        val ctx = onlineContext ?: throw IllegalArgumentException("The Online Context is null, which is abnormal.")
        val manager = cisManager ?: throw IllegalArgumentException("The CIS Manager is null, which is abnormal.")

        // An empty index set is rejected here rather than being reported as a success with nothing
        // uploaded.
        if (sideIndexes.isEmpty())
            throw IllegalArgumentException("No side indexes were given!")

        val capture = captureParams ?: throw IllegalArgumentException("The Capture Params are null, which is abnormal.")
        val idcheckioResult = statesProvider.latestIdcheckioResult ?: throw IllegalArgumentException("The IdcheckioResult is null, which is abnormal.")
        val realm = statesProvider.realm ?: throw IllegalArgumentException("The Realm is null, which is abnormal.")
        val folderUid = ctx.folderUid ?: throw IllegalArgumentException("The Folder UID is null, which is abnormal.")

        // Put the Access Token in the Interceptor
        TokenAuthInterceptor.updateOneTimeToken(manager.accessToken)

        coroutineScopeProvider.executeSuspended {
            // Uploads run one after another in the set's iteration order. An index past the end of
            // the images list, or an image whose source path is blank, is skipped without counting
            // as a failure.
            sideIndexes.forEach { index ->
                val image = idcheckioResult.images.getOrNull(index) ?: return@forEach

                // Send this image to the attachments
                if (image.source.isBlank()) return@forEach
                val content = fileReader.getByteArrayFromPath(image.source)
                // The timestamp is read for each image, just before its upload.
                val timestamp = System.currentTimeMillis()
                val filename = createFilename(capture.documentType, index, timestamp)

                when (val result = withContext(Dispatchers.IO) { fileRepository.addAttachment(realm, folderUid, content, filename) }) {
                    is ResultWrapper.Success -> {
                        val response = result.value.exhaustive
                        // A success that lacks either UID throws inside the coroutine instead of
                        // going through the handler. Both UIDs are checked before either is added,
                        // so the two lists stay paired.
                        val resolvedTaskUid = response.taskUid ?: throw IllegalArgumentException("The Task UID returned by the server is null, abnormal.")
                        val resolvedDocumentUid = response.documentUid ?: throw IllegalArgumentException("The Document UID returned by the server is null, abnormal.")
                        ctx.attachmentTaskUids.add(resolvedTaskUid)
                        ctx.attachmentDocumentUids.add(resolvedDocumentUid)
                    }

                    is ResultWrapper.NetworkError -> {
                        stepFinishedHandler.onStepFinishedWithNetworkError()
                        // Leaves the whole suspended block, so later indexes are not uploaded and
                        // onStepFinished is not called. UIDs from earlier uploads stay in the
                        // context.
                        return@executeSuspended
                    }

                    is ResultWrapper.GenericError -> {
                        stepFinishedHandler.onStepFinishedWithError(codeError = result.code, message = result.message)
                        return@executeSuspended
                    }
                }
            }

            // Reached only when no network or generic error occurred for any index.
            stepFinishedHandler.onStepFinished()
        }
    }
}
