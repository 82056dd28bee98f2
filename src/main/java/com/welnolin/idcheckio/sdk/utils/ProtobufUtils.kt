/*
 * Converts between the SDK's camera and result objects and the protobuf messages exchanged with
 * the processing side, in both directions. Outbound, Characteristics lists become
 * CameraParameters, and camera or video requests update the matching Characteristics in place.
 * Inbound, each ProcessingResult becomes one ImageResult appended to an IdcheckioResult, and a
 * typed Document is built from its extracted fields. Images are returned as file paths: an
 * existing path is reused, otherwise JPEG or RGBA bytes are turned into a file through
 * writeInTempFile. The public parse entry points differ only in where the ProcessingResults come
 * from and whether a per-result status Kind is supplied.
 */
package com.welnolin.idcheckio.sdk.utils

import android.content.Context
import android.graphics.Bitmap
import android.provider.Settings
import com.welnolin.idcheckio.sdk.bean.CaptureParams
import com.welnolin.idcheckio.sdk.bean.Characteristics
import com.welnolin.idcheckio.sdk.bean.Data
import com.welnolin.idcheckio.sdk.bean.EnumExtraParameters
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.interfaces.ImageStatus
import com.welnolin.idcheckio.sdk.interfaces.result.Document
import com.welnolin.idcheckio.sdk.interfaces.result.DocumentStatus
import com.welnolin.idcheckio.sdk.interfaces.result.FieldData
import com.welnolin.idcheckio.sdk.interfaces.result.IField
import com.welnolin.idcheckio.sdk.interfaces.result.IdcheckioResult
import com.welnolin.idcheckio.sdk.interfaces.result.ImageResult
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.KeyValue
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.StartAudioVideoCapture
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.SyncAPIResults
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.UIMessage
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.UIMessage.Kind
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.eOrientation
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.eRotation
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.eVideoFormat
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.FinalProcessingResults
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.Image
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.ProcessingResult
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse.eImageFormat
import com.google.protobuf.ByteString
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import kotlin.math.roundToInt

internal object ProtobufUtils {

    // Maps each field whose key is a constant of E; unknown keys are only logged
    private inline fun <reified E : Enum<E>> createAbstractDocument(document: ZmqProtobufResponse.OutputDocument?): MutableMap<IField, FieldData> {
        val map = HashMap<IField, FieldData>()
        // The document must be non-null, or the !! throws. If a key appears twice, the later field
        // overwrites the earlier entry in the map.
        for (field in document?.fieldV2List!!) {
            // Each field's key is checked against every constant of E before enumValueOf is
            // called, so enumValueOf never throws here.
            if (enumValues<E>().any { it.name == field.key }) {
                map[enumValueOf<E>(field.key) as IField] = FieldData(field.value.textValue)
            } else {
                LoggingService.writeLog(javaClass.name, "createAbstractDocument : Invalid enum - {${field.key};${field.value.textValue}}", EnumLogLevel.DEBUG)
            }
        }
        return map
    }

    /**
     * Fills the source, face and cropped paths of imageResult. An empty string means that no image
     * was available for that slot.
     */
    private fun extractImages(context: Context, result: ZmqProtobufResponse.ProcessingResult, params: CaptureParams?, imageResult: ImageResult) {
        result.source.run {
            imageResult.source = processImageFileToJpg(context, path, data, width, height, format)
        }
        val faceImage = result.extractResult?.document?.faceImage
        imageResult.face = processImageFileToJpg(context, faceImage?.path, faceImage?.data, faceImage?.width, faceImage?.height, faceImage?.format)
        result.cropResult.image.run {
            // With ADJUST_CROP on and a crop path present, the crop image is used directly.
            // processImageFileToJpg then returns that path unchanged.
            if (params?.getExtraParameterOrDefault(EnumExtraParameters.ADJUST_CROP) == true &&
                    this.path.isNotEmpty()) {
                val imageData = getImageData(this)
                imageResult.cropped = processImageFileToJpg(context, imageData.first, imageData.second, width, height, format)
            } else {
                // Otherwise the lighting set of the first page is preferred. The crop image is
                // used only when that yields an empty string, for example when there are no pages
                // or the lighting set has neither a path nor data.
                val lightingSet = result.extractResult?.document?.pageList?.firstOrNull()?.lightingSet
                imageResult.cropped = processImageFileToJpg(context, lightingSet?.path, lightingSet?.data, lightingSet?.width, lightingSet?.height, lightingSet?.format)
                if (imageResult.cropped.isEmpty()) {
                    val imageData = getImageData(this)
                    imageResult.cropped = processImageFileToJpg(context, imageData.first, imageData.second, width, height, format)
                }
            }
        }
    }

    private fun getImageData(image: Image): Pair<String, ByteString> = image.run {
        Pair(this.path, this.data)
    }

    /**
     * Every camera is reported as LANDSCAPE, whatever its sensor rotation.
     */
    private fun getOrientation(): eOrientation.Orientation = eOrientation.Orientation.LANDSCAPE

    /**
     * Each call appends exactly one ImageResult, before the document is parsed. When several
     * results are parsed into the same IdcheckioResult, the document is replaced by the last
     * result whose type is handled. Kind defaults to IMAGE_OK, which falls into the else branch
     * and gives QUALITY_OK.
     */
    private fun parseProcessingResults(context: Context, result: ProcessingResult, idcheckioResult: IdcheckioResult, params: CaptureParams?, kind: UIMessage.Kind = UIMessage.Kind.IMAGE_OK) {
        val images = idcheckioResult.images
        val imageResult = ImageResult()
        extractImages(context, result, params, imageResult)
        val status = when(kind) {
            Kind.IMAGE_NOT_VERIFIED -> ImageStatus.QUALITY_NOT_VERIFIED
            Kind.IMAGE_BLUR -> ImageStatus.QUALITY_ERROR_BLUR
            Kind.IMAGE_GLARE -> ImageStatus.QUALITY_ERROR_GLARE
            // All three OCR kinds without a usable MRZ are reported the same way, as NO_MRZ_FOUND.
            Kind.OCR_SUCCEEDED_WITHOUT_MRZ_THIS_SIDE, Kind.OCR_SUCCEEDED_WITHOUT_MRZ_DOCUMENT, Kind.OCR_FAILED -> ImageStatus.NO_MRZ_FOUND
            Kind.OCR_CHECKSUM_KO -> ImageStatus.INVALID_MRZ
            Kind.OCR_BAD_DOCTYPE -> ImageStatus.UNEXPECTED_DOCUMENT_TYPE
            else -> ImageStatus.QUALITY_OK
        }
        imageResult.imageStatus = status
        images.add(imageResult)
        result.extractResult.document.let {
            // Document types other than the ones listed below leave idcheckioResult.document
            // untouched, while the image is still recorded.
            when (it.classInfo.type) {
                ZmqProtobufResponse.ClassInfo.DocumentType.IDENTITY,
                ZmqProtobufResponse.ClassInfo.DocumentType.DRIVING_LICENSE,
                ZmqProtobufResponse.ClassInfo.DocumentType.PASSPORT,
                ZmqProtobufResponse.ClassInfo.DocumentType.VISA,
                ZmqProtobufResponse.ClassInfo.DocumentType.RESIDENT_CARD -> {
                    val identityDocument = Document.IdentityDocument()
                    val map = createAbstractDocument<Document.IdentityDocument.Field>(result.extractResult.document)

                    identityDocument.fields = map
                    // docType is set after the field map is assigned, so it overrides any docType
                    // field that came from fieldV2List.
                    identityDocument.fields[Document.IdentityDocument.Field.docType] = FieldData(result.extractResult.document.classInfo.docType)
                    // A validity other than VALID or INVALID leaves the status at whatever
                    // Document.IdentityDocument sets by default.
                    when (result.extractResult.document.validity) {
                        ZmqProtobufResponse.Document.Validity.VALID -> identityDocument.status = DocumentStatus.VALID
                        ZmqProtobufResponse.Document.Validity.INVALID -> identityDocument.status = DocumentStatus.INVALID
                        else -> {}
                    }
                    idcheckioResult.document = identityDocument
                }
                ZmqProtobufResponse.ClassInfo.DocumentType.VEHICLE_REGISTRATION -> {
                    val vehicleDocument = Document.VehicleRegistrationDocument()
                    val map = createAbstractDocument<Document.VehicleRegistrationDocument.Field>(result.extractResult.document)

                    vehicleDocument.fields = map
                    vehicleDocument.fields[Document.VehicleRegistrationDocument.Field.docType] = FieldData(result.extractResult.document.classInfo.docType)
                    when (result.extractResult.document.validity) {
                        ZmqProtobufResponse.Document.Validity.VALID -> vehicleDocument.status = DocumentStatus.VALID
                        ZmqProtobufResponse.Document.Validity.INVALID -> vehicleDocument.status = DocumentStatus.INVALID
                        else -> {}
                    }
                    idcheckioResult.document = vehicleDocument
                }
                else -> {
                }
            }
        }
    }


    /**
     * Returns a path to a JPEG, or "" when there is no path and the data, size or format is
     * missing or invalid. For example, width 0 or empty data gives "".
     */
    private fun processImageFileToJpg(context: Context, path: String?, imageData: ByteString?, width: Int?, height: Int?, format: eImageFormat.ImageFormat?): String {
        // An existing file path wins over raw image data
        if (!path.isNullOrBlank()) {
            return path
        }

        if (imageData == null || imageData.isEmpty || width == null || width <= 0 || height == null || height <= 0 || format == null) return ""

        val data = imageData.toByteArray()
        if (format == eImageFormat.ImageFormat.JPEG) {
            return writeInTempFile(context, data)
        } else if (format == eImageFormat.ImageFormat.RGBA) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(data))
            ByteArrayOutputStream().use {
                // The RGBA pixels are re-encoded as a JPEG at quality 100. The bitmap is recycled
                // once the bytes are taken and before the file is written.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                val compressedData = it.toByteArray()
                bitmap.recycle()
                return writeInTempFile(context, compressedData)
            }
        }
        // Reached only for a format other than JPEG or RGBA when valid data is present.
        throw IllegalArgumentException("Image format should be JPG or RGBA!")
    }

    /**
     * Builds one Camera message per Characteristics, in list order. The size lists and both format
     * strings must be non-null, and the format strings must name existing protobuf enum constants,
     * or the call throws.
     */
    fun characteristicsToCameraParameters(characteristics: List<Characteristics>, context: Context): ZmqProtobuf.CameraParameters {
        val cameraParameters = ZmqProtobuf.CameraParameters.newBuilder()

        for (characteristic in characteristics) {
            val camera = ZmqProtobuf.Camera.newBuilder()
            camera.modelName = characteristic.modelName
            camera.id = characteristic.cameraID.toString()
            camera.flash = characteristic.isFlashAvailable
            camera.orientation = getOrientation()
            // Only 0, 90, 180 and 270 set a rotation. Any other value leaves the builder's
            // default.
            when (characteristic.orientationValue) {
                0 -> {
                    camera.rotation = eRotation.Rotation.ROTATION_0
                }
                90 -> {
                    camera.rotation = eRotation.Rotation.ROTATION_90
                }
                180 -> {
                    camera.rotation = eRotation.Rotation.ROTATION_180
                }
                270 -> {
                    camera.rotation = eRotation.Rotation.ROTATION_270
                }
            }
            // facing's string form must match a Camera.Tag constant name exactly, or valueOf
            // throws.
            camera.addTags(ZmqProtobuf.Camera.Tag.valueOf(characteristic.facing.toString()))
            camera.addAllPictureSizeList(SizeUtils.convertToProtobufSize(characteristic.pictureSizeList!!))
            camera.addAllPreviewSizeList(SizeUtils.convertToProtobufSize(characteristic.previewSizeList!!))
            camera.addAllVideoSizeList(SizeUtils.convertToProtobufSize(characteristic.videoSizeList!!))
            camera.imageFormat = eImageFormat.ImageFormat.valueOf(characteristic.imageFormat!!)
            camera.videoFormat = eVideoFormat.VideoFormat.valueOf(characteristic.videoFormat!!)
            camera.canRecordAndGrabPreviews = characteristic.canRecordAndGrabPreviews
            camera.zoomFactorCorrection = 0.75

            // SCREEN_BRIGHTNESS is a 0–255 system setting, so the division scales it to 0..1. For
            // example, 128 becomes about 0.502.
            val brightness = Settings.System.getFloat(
                    context.contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS
            ) / 255.0.toDouble()

            val list: MutableList<KeyValue> = mutableListOf()

            // Collects each extra camera property as a string key/value pair in list, which is
            // attached to this camera only.
            fun buildMiscParam(value: String, key: String) {
                val kv = KeyValue.newBuilder().setKey(key).setValue(value).build()
                list.add(kv)
            }

            buildMiscParam(characteristic.hardWareLevel.toString(), "hardWareLevel")
            buildMiscParam(characteristic.zoom.toString(), "zoom")
            buildMiscParam(characteristic.verticalViewAngle.toString(), "verticalViewAngle")
            buildMiscParam(characteristic.horizontalViewAngle.toString(), "horizontalViewAngle")
            buildMiscParam(characteristic.focalLength.toString(), "focalLength")
            buildMiscParam(characteristic.antiBanding.toString(), "antiBanding")
            buildMiscParam(characteristic.sceneMode.toString(), "sceneMode")
            buildMiscParam(characteristic.exposureCompensation.toString(), "exposureCompensation")
            buildMiscParam(characteristic.isAutoExposureLocked.toString(), "isAutoExposureLocked")
            buildMiscParam(characteristic.isAutoExposureLockSupported.toString(), "isAutoExposureLockSupported")
            buildMiscParam(characteristic.isAutoWhiteBalanceLocked.toString(), "isAutoWhiteBalanceLocked")
            buildMiscParam(characteristic.isAutoWhiteBalanceLockSupported.toString(), "isAutoWhiteBalanceLockSupported")
            buildMiscParam(characteristic.isVideoStabilized.toString(), "isVideoStabilized")
            buildMiscParam(characteristic.isVideoStabilizationSupported.toString(), "isVideoStabilizationSupported")
            buildMiscParam(brightness.toString(), "brightness")

            camera.addAllMiscParams(list)
            cameraParameters.addCameras(camera.build())
        }
        return cameraParameters.build()
    }

    /**
     * Returns the first camera whose cameraID equals the request id, after writing the requested
     * picture and preview sizes into that same object. The id must be a decimal integer string, or
     * toInt throws. It returns null, with nothing changed, when no camera matches.
     */
    fun getCharacteristicFromCameraRequest(cameraRequest: ZmqProtobuf.CameraRequest, cameras: List<Characteristics>): Characteristics? {
        for (characteristics in cameras) {
            if (characteristics.cameraID == cameraRequest.id.toInt()) {
                characteristics.pictureSize = SizeUtils.convertToAXTSize(cameraRequest.pictureSize)
                characteristics.previewSize = SizeUtils.convertToAXTSize(cameraRequest.previewSize)
                return characteristics
            }
        }
        return null
    }

    /**
     * fps is rounded to the nearest integer, so 29.97 becomes 30. The video size copies
     * previewSize, so this must run after previewSize has been set, for example by
     * getCharacteristicFromCameraRequest.
     */
    fun getCharacteristicFromVideoRequest(startAV: StartAudioVideoCapture, charac: Characteristics) {
        charac.videoFps = startAV.fps.roundToInt()
        charac.videoSize = charac.previewSize
    }

    /**
     * Uses only confirmRequest's data. If either is null, the returned result holds no images and
     * no document.
     */
    fun parseData(context: Context, data: Data, params: CaptureParams?): IdcheckioResult {
        val result = IdcheckioResult()
        data.confirmRequest?.data.let {
            if (it != null) {
                parseProcessingResults(context, it, result, params)
            }
        }
        return result
    }



    /**
     * Parses results in list order with the default IMAGE_OK kind, so every image gets QUALITY_OK.
     * An empty list gives an empty IdcheckioResult.
     */
    fun parseResults(context: Context, processingResults: FinalProcessingResults, params: CaptureParams?): IdcheckioResult {
        val result = IdcheckioResult()
        for (processingResult in processingResults.resultsList) {
            parseProcessingResults(context, processingResult, result, params)
        }
        return result
    }

    fun parseSyncApiResults(context: Context, processingResults: SyncAPIResults, params: CaptureParams?): IdcheckioResult {
        val result = IdcheckioResult()
        // Each sync result carries its own status Kind, which sets that image's ImageStatus
        // instead of the default.
        for (syncResult in processingResults.resultsList) {
            val status = syncResult.status
            parseProcessingResults(context, syncResult.result, result, params, status)
        }
        return result
    }

}
