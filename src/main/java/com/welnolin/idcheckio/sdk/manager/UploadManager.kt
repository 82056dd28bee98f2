/*
 * Analyzes one or two stored images instead of a live capture. analyze checks the file extensions
 * and the parameters, then either activates a CisManager and waits for onCisReady (online) or
 * calls onCisReady directly (offline). onCisReady configures the synchronous SDK API from the
 * params, scans the images and parses the results. It then returns them to the caller, or, online,
 * runs an upload chain through UploadSequencer whose outcome reaches the caller through
 * OnStepFinished. Everything reads fields that analyze sets, so analyze must be the entry point.
 */
package com.welnolin.idcheckio.sdk.manager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build

import androidx.annotation.VisibleForTesting

import com.welnolin.android.etrace.utils.exceptions.NativeException
import com.welnolin.android.sdkapi.SdkSyncApi
import com.welnolin.idcheckio.gateway.repository.DocumentRepository
import com.welnolin.idcheckio.gateway.repository.FileRepository
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.EnumParameters
import com.welnolin.idcheckio.sdk.bean.Extraction
import com.welnolin.idcheckio.sdk.bean.FaceDetection
import com.welnolin.idcheckio.sdk.bean.ICisListener
import com.welnolin.idcheckio.sdk.bean.IntegrityCheck
import com.welnolin.idcheckio.sdk.bean.OnlineContext
import com.welnolin.idcheckio.sdk.bean.getCisTypeFrom
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteraction
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioInteractionInterface
import com.welnolin.idcheckio.sdk.interfaces.cis.CISType
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.welnolin.idcheckio.sdk.manager.states.StatesProvider
import com.welnolin.idcheckio.sdk.manager.steps.IStepFactory
import com.welnolin.idcheckio.sdk.manager.steps.StepFinishedHandler
import com.welnolin.idcheckio.sdk.manager.steps.StepId
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.utils.DeviceCapabilitiesBuilder
import com.welnolin.idcheckio.sdk.utils.DeviceUtils
import com.welnolin.idcheckio.sdk.utils.FileReader
import com.welnolin.idcheckio.sdk.utils.ImageUtils
import com.welnolin.idcheckio.sdk.utils.InteractionListenerUtils
import com.welnolin.idcheckio.sdk.utils.ParametersUtils
import com.welnolin.idcheckio.sdk.utils.ProtobufUtils
import com.welnolin.idcheckio.sdk.utils.exhaustive
import com.welnolin.idcheckio.sdk.utils.extractExtensionFromUri
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse

import com.google.protobuf.ByteString

import java.io.File
import java.io.IOException
import java.util.Locale

import javax.inject.Inject

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "UploadManager"

/**
 * The Manager managing the analyze session, in local or in online mode.
 */

@Suppress("Unused")
class UploadManager : ICisListener, IdcheckioInteractionInterface, CoroutineScopeProvider {

    //Components:
    @Inject
    lateinit var fileRepository: FileRepository

    @Inject
    lateinit var documentRepository: DocumentRepository

    @Inject
    internal lateinit var stepFactory: IStepFactory

    /**
     * Compared case-insensitively by isExtensionForUploadValid and quoted in the
     * unsupported-extension message.
     */
    private val validExtensions = setOf("jpg", "jpeg")

    // Variables:
    private var context by Delegates.notNull<Context>()
    private var cisManager: CisManager? = null
    /**
     * These notNull delegates throw IllegalStateException if read before analyze assigns them.
     */
    private var captureParams by Delegates.notNull<CaptureParams>()
    private var side1Uri by Delegates.notNull<Uri>()
    private var side2Uri: Uri? = null
    private var callback by Delegates.notNull<IdcheckioInteractionInterface>()
    private var isOnline = false
    /**
     * Assigned only on the online path of analyze.
     */
    private var interactionListenerUtils by Delegates.notNull<InteractionListenerUtils>()
    init {
        // Field injection fills the repositories and the step factory at construction.
        Idcheckio.sdkAppComponent.inject(this)
    }

    /**
     * A fresh UploadSequencer is used for each call. This manager is its coroutine scope provider,
     * so the steps run in GlobalScope on the main dispatcher.
     */
    private fun addAttachments(statesProvider: StatesProvider, stepFinishedHandler: OnStepFinished) {
        UploadSequencer(fileRepository, documentRepository, FileReader(context), DeviceCapabilitiesBuilder(context), stepFactory, this)
                .addAttachments(captureParams, cisManager, statesProvider, stepFinishedHandler)
    }

    /**
     * Configure the Sync API to use it
     * @param params the params fixed by the uses
     */
    @Throws(NativeException::class)
    private fun configureSyncApi(params: CaptureParams) {
        // Codeline and face settings are mapped to protobuf enums by name, so valueOf throws when
        // a Kotlin name has no protobuf counterpart.
        val side1Extraction = params.getParameterOrDefault(EnumParameters.SIDE_1_EXTRACTION) as Extraction
        val side2Extraction = params.getParameterOrDefault(EnumParameters.SIDE_2_EXTRACTION) as Extraction
        val extractionSide1 = ZmqProtobuf.Extraction.newBuilder()
                .setCodeline(ZmqProtobuf.Extraction.DataRequirement.valueOf(side1Extraction.codeline.name))
                .setFace(ZmqProtobuf.eActivable.Activable.valueOf(side1Extraction.face.name))
                .build()
        val extractionSide2 = ZmqProtobuf.Extraction.newBuilder()
                .setCodeline(ZmqProtobuf.Extraction.DataRequirement.valueOf(side2Extraction.codeline.name))
                .setFace(ZmqProtobuf.eActivable.Activable.valueOf(side2Extraction.face.name))
                .build()
        // Document types also map by name, except BANK_CHECK, which is sent as CHECK.
        val documentType = if (params.documentType != DocumentType.BANK_CHECK) ZmqProtobuf.eDocumentType.DocumentType.valueOf(params.documentType.name)
        else ZmqProtobuf.eDocumentType.DocumentType.valueOf("CHECK")

        // Face and cropped-page images are requested only when face extraction is enabled on
        // either side. Cropped and source images are always requested, and every requested image
        // is JPEG.
        val faceDetection = (params.getParameterOrDefault(EnumParameters.SIDE_1_EXTRACTION) as Extraction).face == FaceDetection.ENABLED ||
                (params.getParameterOrDefault(EnumParameters.SIDE_2_EXTRACTION) as Extraction).face == FaceDetection.ENABLED

        val allImagesOutputBuilder = ZmqProtobuf.AllImagesOutputRequirement.newBuilder()
        val format = ZmqProtobufResponse.eImageFormat.ImageFormat.JPEG
        if (faceDetection) {
            allImagesOutputBuilder.mergeFace(ZmqProtobuf.ImageStepFormatRequirement.newBuilder()
                    .mergeResult(ZmqProtobuf.ImageFormatRequirement.newBuilder()
                            .setRequired(true)
                            .setFormat(format)
                            .build())
                    .build())
            allImagesOutputBuilder.mergeCroppedPage(ZmqProtobuf.ImageStepFormatRequirement.newBuilder()
                    .mergeResult(ZmqProtobuf.ImageFormatRequirement.newBuilder()
                            .setRequired(true)
                            .setFormat(format)
                            .build())
                    .build())
        }
        allImagesOutputBuilder.mergeCropped(ZmqProtobuf.ImageStepFormatRequirement.newBuilder()
                .mergeResult(ZmqProtobuf.ImageFormatRequirement.newBuilder()
                        .setRequired(true)
                        .setFormat(format)
                        .build())
                .build())
        allImagesOutputBuilder.mergeSource(ZmqProtobuf.ImageStepFormatRequirement.newBuilder()
                .mergeResult(ZmqProtobuf.ImageFormatRequirement.newBuilder()
                        .setRequired(true)
                        .setFormat(format)
                        .build())
                .build())

        // The images folder under the cache dir is wiped and recreated on every run. Failing to
        // create it throws IOException, which onCisReady reports as INTERNAL_ERROR.
        val imagesOutputFolder = File(context.cacheDir.absolutePath, "images")
        if (imagesOutputFolder.exists()) {
            imagesOutputFolder.deleteRecursively()
        }
        if (!imagesOutputFolder.mkdirs()) {
            throw IOException("Unable to create images output directory !")
        }
        allImagesOutputBuilder.outputFolder = imagesOutputFolder.absolutePath

        // The UI language is the string form of the JVM default locale at the time of the call.
        val syncApiBuilder = ZmqProtobuf.SyncAPIConfiguration.newBuilder()
                .setDeviceParameters(DeviceUtils.getDeviceParameters(context).build())
                .setImageRotation(ZmqProtobuf.eRotation.Rotation.ROTATION_0)
                .setConfiguration(ZmqProtobuf.Configuration.newBuilder()
                        .setImageOutput(allImagesOutputBuilder)
                        .setDocumentType(documentType)
                        .setSide1Extraction(extractionSide1)
                        .setSide2Extraction(extractionSide2)
                        .build())
                .setUiParameters(ZmqProtobuf.UIParameters.newBuilder()
                        .setLanguage(Locale.getDefault().toString())
                        .build())
                .build()

        // The configuration goes to the native API as serialized protobuf bytes.
        SdkSyncApi.configure(syncApiBuilder.toByteArray())
    }

    /**
     * Decodes bounds only, to read the width and height without building a bitmap. It then reads
     * the whole file again from the URI for the payload, which is always labelled JPEG.
     */
    private fun getImagesFromUri(context: Context, uri: Uri): ZmqProtobufResponse.Image {
        val inputStream = context.contentResolver.openInputStream(uri)
        BitmapFactory.Options().run {
            inJustDecodeBounds = true
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                inDither = true
            inPreferredConfig = Bitmap.Config.ARGB_8888
            BitmapFactory.decodeStream(inputStream, null, this)
            inputStream?.close()
            return ZmqProtobufResponse.Image.newBuilder()
                    .setWidth(outWidth)
                    .setHeight(outHeight)
                    .setData(ByteString.copyFrom(ImageUtils.getByteArrayFromUri(context, uri)))
                    .setFormat(ZmqProtobufResponse.eImageFormat.ImageFormat.JPEG)
                    .build()
        }
    }

    /**
     * Requires online state: a missing CisManager, online context or CIS type throws, as does a
     * LIVENESS document, and onCisReady turns any of these into INTERNAL_ERROR. CIS type OTHER
     * uploads attachments; every other type runs the create-document chain.
     */
    private fun sendOnlineData(result: IdcheckioResult) {
        if (cisManager == null) {
            throw IllegalArgumentException("The CIS Manager is null, abnormal. ")
        }
        val onlineContext = cisManager?.onlineContext
                ?: throw IllegalArgumentException("The Online Context is null, abnormal. ")

        val type: CISType = getCisTypeFrom(captureParams)
                ?: throw IllegalArgumentException("The CIS type is null, abnormal.")

        val statesProvider = StatesProvider().apply {
            this.latestIdcheckioResult = result
            this.realm = cisManager?.getRealm()
            this.currentlyOnLine = true
        }
        // Integrity check is switched off in the params before any upload step is built from them.
        captureParams.addParameter(EnumParameters.INTEGRITY_CHECK, IntegrityCheck.none())

        // Reports RESULT or ERROR to the caller when the upload chain ends.
        val stepFinishedHandler = OnStepFinished(result, onlineContext, callback)

        if (captureParams.documentType == DocumentType.LIVENESS) {
            throw IllegalArgumentException("Liveness is not supposed to be authorized in Analyze mode!")
        }
        when (type) {
            CISType.OTHER -> addAttachments(statesProvider, stepFinishedHandler)
            else -> startCreateDocumentSequence(statesProvider, stepFinishedHandler)
        }.exhaustive
    }

    /**
     * Method starting the CreateDocument sequence.
     *
     * @param stepFinishedHandler the object to recall the callback when the sequence is finished (online).
     */
    private fun startCreateDocumentSequence(statesProvider: StatesProvider, stepFinishedHandler: OnStepFinished) {
        val fileReader = FileReader(context)
        val devCapBuilder = DeviceCapabilitiesBuilder(context)
        UploadSequencer(fileRepository, documentRepository, fileReader, devCapBuilder, stepFactory, this)
                .startCreateDocumentSequence(context, captureParams, cisManager, statesProvider, stepFinishedHandler)
    }

    /**
     * Fields are set first because every later method reads them. side2Uri may be null for a
     * one-sided upload.
     */
    fun analyze(context: Context, captureParams: CaptureParams, side1ToUpload: Uri, side2Uri: Uri?, isOnline: Boolean, onlineContext: OnlineContext, callback: IdcheckioInteractionInterface) {
        this.callback = callback
        this.context = context
        this.isOnline = isOnline
        this.captureParams = captureParams
        side1Uri = side1ToUpload
        this.side2Uri = side2Uri

        //check
        val typeSide1 = extractExtensionFromUri(context, side1Uri)
        val typeSide2 = extractExtensionFromUri(context, this.side2Uri)
        // Example: a side 1 of "PNG" fails. A side 1 of "JPG" with no side 2 passes, because the
        // null extension counts as valid.
        val res = isExtensionForUploadValid(typeSide1) && isExtensionForUploadValid(typeSide2)

        if (!res) {
            // Returns after reporting, so the parameter check is not run.
            return this.callback.onIdcheckioInteraction(IdcheckioInteraction.ERROR, ErrorMsg(IdcheckioError.UNSUPPORTED_FILE_EXTENSION, null,
                    "the document file uploaded is not compatible. The format of file must be $validExtensions."))
        }

        //Check parameters
        val availabilityCode = ParametersUtils.checkParameters(captureParams, context, isOnline, true)
        if (availabilityCode != null) {
            // Routed through onIdcheckioInteraction, which forwards ERROR to the caller.
            onIdcheckioInteraction(IdcheckioInteraction.ERROR, availabilityCode)
        } else if (isOnline) {
            interactionListenerUtils = InteractionListenerUtils()
            interactionListenerUtils.interactionInterface = this
            // The CisManager reports interactions back to this object and readiness through
            // onCisReady, which then continues the analysis.
            cisManager = CisManager(context, onlineContext, null, null)
            cisManager?.setInteractionListener(this)
            cisManager?.activate(captureParams, this)
        } else {
            onCisReady(captureParams)
        }
    }

    /**
     * Launches in GlobalScope on the main dispatcher, so the block is tied to no lifecycle and is
     * not cancelled with any view.
     */
    override fun executeSuspended(action: suspend (CoroutineScope) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) { action(this) }
    }

    @VisibleForTesting
    internal fun isExtensionForUploadValid(extension: String?): Boolean {
        // Null and blank extensions pass; anything else must match one of validExtensions,
        // ignoring case.
        return when {
            extension == null -> {
                true //not an error
            }
            extension.isBlank() -> {
                true //not an error
            }
            else -> {
                for (validExtension in validExtensions) {
                    if (validExtension.equals(extension, true)) return true
                }
                false
            }
        }
    }

    override fun onCisReady(captureParams: CaptureParams) {
        // Runs on the main dispatcher, and only the native scan moves to the IO dispatcher. Any
        // exception thrown here, including those from sendOnlineData, is reported as
        // INTERNAL_ERROR with its message.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                configureSyncApi(captureParams)
                // Side 1 always goes at index 0, and side 2, when given, at index 1.
                val imagesBuilder = ZmqProtobuf.SyncAPIImages.newBuilder().addImages(0, getImagesFromUri(context, side1Uri))

                val uri = side2Uri
                if (uri != null) {
                    imagesBuilder.addImages(1, getImagesFromUri(context, uri))
                }

                val syncApiResults = withContext(Dispatchers.IO) {
                    ZmqProtobuf.SyncAPIResults.parseFrom(SdkSyncApi.scanImages(imagesBuilder.build().toByteArray()))
                }
                val result = ProtobufUtils.parseSyncApiResults(context, syncApiResults, captureParams)

                // Offline, the parsed result is final. Online, it is uploaded first and the caller
                // hears from OnStepFinished.
                if (!isOnline) {
                    callback.onIdcheckioInteraction(IdcheckioInteraction.RESULT, result)
                } else {
                    sendOnlineData(result)
                }
            } catch (exception: Exception) {
                LoggingService.writeLog("UploadManager", "Error during analysis session...", EnumLogLevel.ERROR, exception)
                callback.onIdcheckioInteraction(IdcheckioInteraction.ERROR, ErrorMsg(IdcheckioError.INTERNAL_ERROR, null, exception.message))
            }
        }
    }

    /**
     * Only ERROR and RESULT reach the caller; any other interaction from the CisManager is
     * dropped.
     */
    override fun onIdcheckioInteraction(interaction: IdcheckioInteraction, o: Any?) {
        when (interaction) {
            IdcheckioInteraction.ERROR -> {
                callback.onIdcheckioInteraction(IdcheckioInteraction.ERROR, o)
            }
            IdcheckioInteraction.RESULT -> {
                callback.onIdcheckioInteraction(IdcheckioInteraction.RESULT, o)
            }
            else -> {}
        }
    }

    override fun onFatalError() {
    }

    override fun onEnd(ret: IdcheckioResult) {

    }


    /**
     * Final handler of an upload chain. Success attaches the online context to the result and
     * sends RESULT; both kinds of error send ERROR with the code and message.
     */
    class OnStepFinished(private val idcheckioResult: IdcheckioResult, private val onlineContext: OnlineContext, private val interactionListener: IdcheckioInteractionInterface) : StepFinishedHandler {
        override fun onStepFinished(nextStepId: StepId) {
            idcheckioResult.onlineContext = onlineContext
            interactionListener.onIdcheckioInteraction(IdcheckioInteraction.RESULT, idcheckioResult)
        }

        override fun onStepFinishedWithError(error: IdcheckioError, requestCode: Int?, message: String?) {
            interactionListener.onIdcheckioInteraction(IdcheckioInteraction.ERROR, ErrorMsg(error, requestCode, message))
        }

        override fun onStepFinishedWithNetworkError(error: IdcheckioError, requestCode: Int?, message: String?) {
            interactionListener.onIdcheckioInteraction(IdcheckioInteraction.ERROR, ErrorMsg(error, requestCode, message))
        }
    }
}
