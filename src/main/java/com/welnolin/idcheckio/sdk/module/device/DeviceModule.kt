/*
 * Sets up the device side of a capture session by sending the message handler three protobuf
 * messages when the module starts: UI parameters, device parameters, then a capture configuration
 * built from the inherited captureParams. On connect the module registers for the broadcast
 * message group, and on disconnect it removes that same group. Incoming messages are only logged.
 * Most of the logic is in the capture configuration. It works out which image outputs the engine
 * must produce from the confirmation type and face extraction settings, then adds the output
 * folder, an optional file size cap, the per-side extraction settings, the document type and the
 * UI options.
 */
package com.welnolin.idcheckio.sdk.module.device

import android.content.Context

import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.ConfirmationType
import com.welnolin.idcheckio.sdk.bean.DocumentStepType
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.EnumExtraParameters
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.EnumParameters
import com.welnolin.idcheckio.sdk.bean.Extraction
import com.welnolin.idcheckio.sdk.bean.FaceDetection
import com.welnolin.idcheckio.sdk.bean.FileSize
import com.welnolin.idcheckio.sdk.bean.Forceable
import com.welnolin.idcheckio.sdk.bean.getIntegrityCheck
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.bean.message.MsgType
import com.welnolin.idcheckio.sdk.handler.IAbstractMsgSender
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.module.AbstractModule
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.module.Module
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.view.Tutorial
import com.welnolin.idcheckio.sdk.utils.DeviceUtils
import com.welnolin.idcheckio.sdk.utils.getImageOutputCacheFolder
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse

import java.io.IOException
import java.util.Locale

private const val TAG = "DeviceModule"

internal class DeviceModule(msgHandler: IMsgHandler,
                            private val mContext: Context) : AbstractModule(msgHandler), Module, IAbstractMsgSender {

    /**
     * Every message this module receives is logged twice at debug level and then dropped, so
     * nothing here changes state.
     */
    override fun onMsg(msg: EnumMsg, obj: Any?) {
        LoggingService.writeLog(TAG, "Receive Msg => $msg", EnumLogLevel.DEBUG, null)
        LoggingService.writeLog(TAG, "Unhandled msg: $msg", EnumLogLevel.DEBUG)
    }

    override fun createInModule() {}

    override fun destroyInModule() {}

    override fun connectInModule() {
        LoggingService.writeLog(TAG, "Connect Device Module", EnumLogLevel.INFO, null)
        // The broadcast group registered here is the same one removed in disconnectInModule, so
        // listening stays symmetric across connect and disconnect.
        msgHandler.registerListenerForMsgType(this, MsgType.BROADCAST)
    }

    override fun disconnectInModule() {
        // EnumMsg.groupBy turns the broadcast type into its message list, matching the type-based
        // registration in connectInModule.
        msgHandler.removeListenerForMsgList(this, EnumMsg.groupBy(MsgType.BROADCAST))
    }

    /**
     * The messages go out in this order. If the image folder cannot be created,
     * sendCaptureConfiguration throws IOException after the UI and device messages have already
     * been sent.
     */
    override fun startInModule() {
        sendUiParameters()
        sendDeviceInformations()
        sendCaptureConfiguration(captureParams)
    }

    override val currentModule: EnumModule get() {
        return EnumModule.DEVICE
    }

    init {
        LoggingService.writeLog(TAG, "Create Device Module", EnumLogLevel.INFO, null)
    }

    private fun sendCaptureConfiguration(params: CaptureParams) {
        val allBuilder = ZmqProtobuf.AllImagesOutputRequirement.newBuilder()
        val RGBA = ZmqProtobufResponse.eImageFormat.ImageFormat.RGBA
        val JPEG = ZmqProtobufResponse.eImageFormat.ImageFormat.JPEG

        val confirmType = params.getParameterOrDefault(EnumParameters.CONFIRM_TYPE)
        val sideExtraction1 = (params.getParameterOrDefault(EnumParameters.SIDE_1_EXTRACTION) as Extraction)
        // Face detection counts as wanted if either side enables it, so side 2 is only read when
        // side 1 has face disabled.
        var useFace = sideExtraction1.face === FaceDetection.ENABLED
        // Check side 2 if necessary
        if (!useFace) {
            val sideExtraction2 = params.getParameterOrDefault(EnumParameters.SIDE_2_EXTRACTION) as Extraction
            useFace = sideExtraction2.face === FaceDetection.ENABLED
        }
        // An RGBA preview of the cropped image is needed whenever the confirmation screen may show
        // a picture.
        val storeConfirmImage = confirmType === ConfirmationType.CROPPED_PICTURE || confirmType === ConfirmationType.DATA_OR_PICTURE

        if (storeConfirmImage) {
            // Set Confirm picture required
            allBuilder.mergeCropped(ZmqProtobuf.ImageStepFormatRequirement.newBuilder().mergePreview(ZmqProtobuf.ImageFormatRequirement.newBuilder().setRequired(true).setFormat(RGBA).build()).build())
        }
        if (confirmType === ConfirmationType.DATA_OR_PICTURE) {
            // FaceResult must be saved to pass the face data to the result
            allBuilder.mergeFace(ZmqProtobuf.ImageStepFormatRequirement.newBuilder().mergePreview(ZmqProtobuf.ImageFormatRequirement.newBuilder().setRequired(true).setFormat(RGBA).build()).build())
        } else if (confirmType === ConfirmationType.NONE) { // No display
        }
        if (useFace) {
            allBuilder.mergeFace(ZmqProtobuf.ImageStepFormatRequirement.newBuilder().mergeResult(ZmqProtobuf.ImageFormatRequirement.newBuilder().setRequired(true).setFormat(JPEG).build()).build())
            allBuilder.mergeCroppedPage(ZmqProtobuf.ImageStepFormatRequirement.newBuilder().mergeResult(ZmqProtobuf.ImageFormatRequirement.newBuilder().setRequired(true).setFormat(JPEG).build()).build())
        }
        // The cropped and source JPEG results are required whatever the confirmation type or face
        // setting.
        allBuilder.mergeCropped(ZmqProtobuf.ImageStepFormatRequirement.newBuilder().mergeResult(ZmqProtobuf.ImageFormatRequirement.newBuilder().setRequired(true).setFormat(JPEG).build()).build())
        allBuilder.mergeSource(ZmqProtobuf.ImageStepFormatRequirement.newBuilder().mergeResult(ZmqProtobuf.ImageFormatRequirement.newBuilder().setRequired(true).setFormat(JPEG).build()).build())

        // Set output folder in  cache (do not delete by the user)
        val imagesOutputFolder = getImageOutputCacheFolder(mContext)
        // mkdirs returns false when the folder already exists, so the code checks existence
        // instead of the return value.
        imagesOutputFolder.mkdirs()
        if (!imagesOutputFolder.exists()) {
            throw IOException("Unable to create images output directory !")
        }
        allBuilder.outputFolder = imagesOutputFolder.absolutePath

        // The megabyte value from the extra parameter is scaled to bytes. For example, 1.5 gives
        // 1.5 × 1048576 = 1572864, and toInt truncates any fraction.
        val maxPictureFilesizeInBytes = 1024 * 1024    // Bytes in one megabyte
        val maxPictureFileSize = params.getExtraParameterOrDefault(EnumExtraParameters.MAX_PICTURE_FILESIZE)
        if (maxPictureFileSize != null) {
            val maxSize = ((maxPictureFileSize as FileSize).floatSize * maxPictureFilesizeInBytes).toInt()
            // Only the size field is set here, so merging keeps the required flag and format set
            // earlier. When face is disabled, the face result gets a size cap but no required
            // flag.
            allBuilder.mergeFace(ZmqProtobuf.ImageStepFormatRequirement.newBuilder().mergeResult(ZmqProtobuf.ImageFormatRequirement.newBuilder().setMaxPictureFilesize(maxSize).build()).build())
            allBuilder.mergeCropped(ZmqProtobuf.ImageStepFormatRequirement.newBuilder().mergeResult(ZmqProtobuf.ImageFormatRequirement.newBuilder().setMaxPictureFilesize(maxSize).build()).build())
            allBuilder.mergeCroppedPage(ZmqProtobuf.ImageStepFormatRequirement.newBuilder().mergeResult(ZmqProtobuf.ImageFormatRequirement.newBuilder().setMaxPictureFilesize(maxSize).build()).build())
            allBuilder.mergeSource(ZmqProtobuf.ImageStepFormatRequirement.newBuilder().mergeResult(ZmqProtobuf.ImageFormatRequirement.newBuilder().setMaxPictureFilesize(maxSize).build()).build())
        }

        // Both sides are read again, separately from the face check above, to fill the extraction
        // messages.
        val extraction1 = params.getParameterOrDefault(EnumParameters.SIDE_1_EXTRACTION) as Extraction
        val extraction2 = params.getParameterOrDefault(EnumParameters.SIDE_2_EXTRACTION) as Extraction

        // The SDK enum is mapped to the protobuf enum by constant name, so the names must match.
        // Enum valueOf throws IllegalArgumentException otherwise.
        val extraction1Builder = ZmqProtobuf.Extraction.newBuilder()
                .setCodeline(ZmqProtobuf.Extraction.DataRequirement.valueOf(extraction1.codeline.name))
                .setFace(ZmqProtobuf.eActivable.Activable.valueOf(extraction1.face.name))
        val extraction1Ref = extraction1Builder.build()

        val extraction2Builder = ZmqProtobuf.Extraction.newBuilder()
                .setCodeline(ZmqProtobuf.Extraction.DataRequirement.valueOf(extraction2.codeline.name))
                .setFace(ZmqProtobuf.eActivable.Activable.valueOf(extraction2.face.name))
        val extraction2Ref = extraction2Builder.build()

        // A bank check maps to CHECK and the video scan step type maps to VIDEOIDSCAN. Any other
        // value is mapped through documentType's name.
        val documentType = if (params.documentTypeOrDocumentStepType == DocumentType.BANK_CHECK) {
            ZmqProtobuf.eDocumentType.DocumentType.CHECK
        } else if (params.documentTypeOrDocumentStepType == DocumentStepType.VIDEOIDSCAN) {
            ZmqProtobuf.eDocumentType.DocumentType.VIDEOIDSCAN
        } else {
            ZmqProtobuf.eDocumentType.DocumentType.valueOf(params.documentType.name)
        }

        // When the integrity check asks for video proof, the best-DPI orientation flag stays true
        // and the OPTIMIZED_DOCUMENT_ORIENTATION extra parameter is ignored.
        var orientationOrientationWhenPossible = true
        if (!params.getIntegrityCheck().videoProof) {
            orientationOrientationWhenPossible = params.getExtraParameterOrDefault(EnumExtraParameters.OPTIMIZED_DOCUMENT_ORIENTATION) as Boolean
        }

        // The feedback level is looked up by the string form of the extra parameter. Adjust crop
        // is true only when the stored value equals true. The manual button timer is parsed from
        // its string form and falls back to 10.0 seconds when the parameter is null.
        val configuration = ZmqProtobuf.Configuration.newBuilder()
                .setImageOutput(allBuilder)
                .setDocumentOrientationBestDPI(orientationOrientationWhenPossible)
                .setUseHD(params.getParameterOrDefault(EnumParameters.USE_HD) as Boolean)
                .setDocumentType(documentType)
                .setDisplayResult(ZmqProtobuf.eDisplayResult.DisplayResult.valueOf((params.getParameterOrDefault(EnumParameters.CONFIRM_TYPE) as ConfirmationType).name))
                .setSide1Extraction(extraction1Ref)
                .setSide2Extraction(extraction2Ref)
                .setFeedbackLevel(ZmqProtobuf.eFeedbackLevel.FeedbackLevel.valueOf("" + params.getExtraParameterOrDefault(EnumExtraParameters.FEEDBACK_LEVEL)))
                .setAdjustCrop(params.getExtraParameterOrDefault(EnumExtraParameters.ADJUST_CROP) == true)
                .setManualButtonTimer(params.getExtraParameterOrDefault(EnumExtraParameters.MANUAL_BUTTON_TIMER)?.toString()?.toDouble() ?: 10.0)
                .setJsonifyResults(false)
                .setScanRV(ZmqProtobuf.eForceable.Forceable.valueOf((params.getParameterOrDefault(EnumParameters.SCAN_BOTH_SIDES) as Forceable).name))
                .setExtraParameters(ZmqProtobuf.ExtraParameters.newBuilder().build())
                .build()

        // toString() is the same sender string used by the other two send methods.
        msgHandler.sendMessage(toString(), configuration)
    }

    private fun sendDeviceInformations() {
        // The device description is built by DeviceUtils from the context and sent as a built
        // protobuf message.
        msgHandler.sendMessage(this.toString(), DeviceUtils.getDeviceParameters(mContext).build())
    }

    /**
     * Send the language and the supported tutorials
     */
    private fun sendUiParameters() {
        // The language is the default locale's string form, for example "fr_FR" for French in
        // France.
        val uiParams = ZmqProtobuf.UIParameters.newBuilder()
                .setLanguage(Locale.getDefault().toString())
        // Every Tutorial.Step code is added, in the enum's declaration order.
        Tutorial.Step.values().forEach {
            uiParams.addSupportedTutorials(it.code)
        }
        msgHandler.sendMessage(this.toString(), uiParams.build())
    }

}
