/*
 * Holds one camera's settings and capabilities as mutable properties, added to the fields
 * inherited from CameraData such as cameraID, facing and the size lists. Every property starts as
 * null or false except videoFps, which starts at 30, and captureType, which starts at
 * CameraType.PREVIEW, so readers must handle unset values. getHardwareLevelAsString turns the raw
 * hardware level into a label. toString puts the inherited and local properties into one line for
 * logging.
 */
package com.welnolin.idcheckio.sdk.bean

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import com.welnolin.idcheckio.sdk.interfaces.camera.CameraData
import com.welnolin.idcheckio.sdk.interfaces.camera.Size
import com.welnolin.idcheckio.sdk.service.camera.CameraType

/**
 * Contain specific camera information
 */
class Characteristics : CameraData() {
    var pictureSize: Size? = null
    var previewSize: Size? = null
    var imageFormat: String? = null
    var videoFormat: String? = null
    /**
     * Defaults to 30 and is non-null, so it has a value even when nothing has set it.
     */
    var videoFps: Int = 30
    /**
     * Starts as CameraType.PREVIEW rather than null, so a capture type is always present.
     */
    var captureType = CameraType.PREVIEW
    var videoActionId: Int? = null
    var withAudio: Boolean = false
    var videoSize: Size? = null
    var canRecordAndGrabPreviews: Boolean = false
    /**
     * Expected to hold one of the CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_* constants;
     * getHardwareLevelAsString reads it and treats null as unknown.
     */
    var hardWareLevel: Int? = null
    var focalLength: Float? = null
    var sensorSize: String? = null
    var zoom: Int? = null
    var horizontalViewAngle: Double? = null
    var verticalViewAngle: Double? = null
    var antiBanding: String? = null
    var sceneMode: String? = null
    var exposureCompensation: Int? = null
    var isAutoExposureLocked: Boolean? = null
    var isAutoExposureLockSupported: Boolean? = null
    var isAutoWhiteBalanceLocked: Boolean? = null
    var isAutoWhiteBalanceLockSupported: Boolean? = null
    var isVideoStabilized: Boolean? = null
    var isVideoStabilizationSupported: Boolean? = null
    var timeSource: String? = null
    var isRegionControlSupported: Boolean = false
    var focusRect: Rect? = null
    var isMeteringAreaAFSupported: Boolean = false
    var isMeteringAreaAESupported: Boolean = false
    var isMeteringAreaAWBSupported: Boolean = false
    /**
     * Kept as an array of boxed Ints; toString joins its items as "[a, b]" because an array's own
     * toString shows no contents.
     */
    var afAvailableMode: Array<Int>? = null

    /**
     * Matches hardWareLevel against the five Camera2 level constants; null or any other value
     * gives "UNKNOWN". For example, a level of INFO_SUPPORTED_HARDWARE_LEVEL_3 returns "LEVEL_3".
     */
    fun getHardwareLevelAsString(): String {
        return when (hardWareLevel) {
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL -> "FULL"
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED -> "LIMITED"
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_3 -> "LEVEL_3"
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL -> "EXTERNAL"
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY -> "LEGACY"
            else -> "UNKNOWN"
        }
    }

    /**
     * Builds one string from inherited and local properties; null properties print as "null",
     * including afAvailableMode, whose safe call skips joinToString when it is unset.
     */
    override fun toString(): String {
        return ("Characteristics(previewSizeList=${previewSizeList}, pictureSizeList=$pictureSizeList, videoSizeList=$videoSizeList, " +
                "cameraID=$cameraID, isEnabled=$isEnabled, orientationValue=$orientationValue, facing=$facing, previewSize=$previewSize, " +
                "pictureSize=$pictureSize, videoSize=$videoSize, modelName=$modelName, isFlashAvailable=$isFlashAvailable, imageFormat=$imageFormat, " +
                "videoFormat=$videoFormat, videoFps=$videoFps, captureType=$captureType, videoActionId=$videoActionId, withAudio=$withAudio, " +
                "canRecordAndGrabPreviews=$canRecordAndGrabPreviews, hardWareLevel=$hardWareLevel, focalLength=$focalLength, sensorSize=$sensorSize, " +
                "zoom=$zoom, horizontalViewAngle=$horizontalViewAngle, verticalViewAngle=$verticalViewAngle, antiBanding=$antiBanding, sceneMode=$sceneMode, " +
                "exposureCompensation=$exposureCompensation, isAutoExposureLocked=$isAutoExposureLocked, isAutoExposureLockSupported=$isAutoExposureLockSupported, " +
                "isAutoWhiteBalanceLocked=$isAutoWhiteBalanceLocked, isAutoWhiteBalanceLockSupported=$isAutoWhiteBalanceLockSupported, " +
                "isVideoStabilized=$isVideoStabilized, isVideoStabilizationSupported=$isVideoStabilizationSupported)," +
                "timeSource=$timeSource, isRegionControlSupported=$isRegionControlSupported, isMeteringAreaAFSupported=$isMeteringAreaAFSupported, " +
                "isMeteringAreaAESupported=$isMeteringAreaAESupported, isMeteringAreaAWBSupported=$isMeteringAreaAWBSupported." +
                "afAvailableMode=${afAvailableMode?.joinToString(prefix = "[", postfix = "]")}.")
    }
}
