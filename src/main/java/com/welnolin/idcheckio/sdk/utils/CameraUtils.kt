/*
 * Queries the camera2 service for every camera id and turns each one's CameraCharacteristics into
 * a Characteristics bean. getAllCameraInfos drives the work, calling the private helpers for view
 * angles, region-control support and a centred focus rectangle. Each finished bean is logged and
 * added to the list. An access error or any runtime error stops the loop, and the beans built up
 * to that point are returned.
 */
package com.welnolin.idcheckio.sdk.utils

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.params.StreamConfigurationMap
import android.media.MediaRecorder
import android.util.SizeF
import com.welnolin.idcheckio.sdk.bean.Characteristics
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.interfaces.camera.Facing
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import kotlin.math.atan
import kotlin.math.roundToInt

object CameraUtils {
    const val TAG: String = "CameraUtils"

    /**
     * Builds a rectangle centred in the active array, half its width and half its height. For a
     * 4000x3000 array, dx = 1000 and dy = 750, giving (1000, 750, 3000, 2250).
     */
    private fun calculateSensorAreaRect(activeSize: Rect): Rect {
        val widthPc = 1.0f / 2.0f
        val heightPc = 1.0f / 2.0f
        val dx = ((1.0f - widthPc) * activeSize.width() / 2.0f)
        val dy = ((1.0f - heightPc) * activeSize.height() / 2.0f)
        val sensorArea = RectF(dx, dy, activeSize.width() * widthPc + dx, activeSize.height() * heightPc + dy)
        return Rect(sensorArea.left.roundToInt(), sensorArea.top.roundToInt(), sensorArea.right.roundToInt(), sensorArea.bottom.roundToInt())
    }

    private fun getCameraCharacteristics(cameraManager: CameraManager, cameraId: String): CameraCharacteristics =
            cameraManager.getCameraCharacteristics(cameraId)

    private fun getHorizontalViewAngle(characteristics: CameraCharacteristics): Double = getViewAngle(characteristics, false)

    private fun getVerticalViewAngle(characteristics: CameraCharacteristics): Double = getViewAngle(characteristics, true)

    /**
     * Returns the camera's vertical/horizontal angle of view in radians.
     */
    private fun getViewAngle(characteristics: CameraCharacteristics, vertical: Boolean): Double {
        val sensorDimens: SizeF? = characteristics[CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE]
        val availableFocalLengths: FloatArray? = characteristics[CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS]
        if (sensorDimens == null || availableFocalLengths == null || availableFocalLengths.isEmpty()) {
            // Returned for either axis whenever the physical size or the focal lengths are
            // missing.
            return 1.1 // 63degrees, a reasonable guess if dimens cannot be found
        }
        val sensorSize = if (vertical) sensorDimens.height else sensorDimens.width
        val focalLength: Float = availableFocalLengths[0]
        return 2.0f * atan(sensorSize / (focalLength * 2)).toDouble() // radians
    }

    /**
     * Returns true only when the level is not LEGACY, at least one AE region is allowed and an
     * active array size is known. A missing hardware level still passes the first check.
     */
    private fun isRegionControlSupported(characteristics: CameraCharacteristics): Boolean {
        val hardwareLevel: Int? = characteristics[CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL] // Legacy, LIMITED, FULL
        if (CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY == hardwareLevel) {
            LoggingService.writeLog(TAG, "isRegionControlSupported: hardwareLevel too low ($hardwareLevel)", EnumLogLevel.DEBUG)
            return false
        }
        val maxRegions: Int? = characteristics[CameraCharacteristics.CONTROL_MAX_REGIONS_AE]
        maxRegions?.let {
            // The logged flag reflects only the region count. The active-array check that follows
            // can still turn the result to false.
            LoggingService.writeLog(TAG, "isRegionControlSupported: ${it > 0} -> CONTROL_MAX_REGIONS_AE=$it ", EnumLogLevel.DEBUG)
            return if (it == 0) {
                false
            } else {
                characteristics[CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE] ?: run {
                    LoggingService.writeLog(TAG, "isRegionControlSupported: no data on SENSOR_INFO_ACTIVE_ARRAY_SIZE", EnumLogLevel.DEBUG)
                    return false
                }
                true
            }
        }
        return false
    }

    /**
     * Returns one bean per camera, in the order of cameraIdList, and an empty list if none could
     * be read. Each result is logged at debug level.
     */
    fun getAllCameraInfos(context: Context): List<Characteristics> {
        val cameraManager: CameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        LoggingService.writeLog(TAG, "getAllCameraInfos()", EnumLogLevel.DEBUG)

        val characteristicsList: MutableList<Characteristics> = mutableListOf()
        try {
            for (id in cameraManager.cameraIdList) {

                // Get the camera's characteristics
                val cameraCharacteristics: CameraCharacteristics = getCameraCharacteristics(cameraManager, id)

                // Get the physical capabilities
                val map: StreamConfigurationMap = cameraCharacteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]!!
                val hardwareLevel: Int? = cameraCharacteristics[CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL] // Legacy, LIMITED, FULL
                // An unknown (null) hardware level counts as compatible, and only LEGACY is
                // excluded.
                val isMediaRecorderCompatible: Boolean = hardwareLevel == null || hardwareLevel != CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
                val axtCharacteristics = Characteristics()
                // A camera id that is not numeric throws NumberFormatException here, which also
                // ends the loop through the RuntimeException handler.
                axtCharacteristics.cameraID = id.toInt()
                axtCharacteristics.previewSizeList = SizeUtils.convertToAXTSize(map.getOutputSizes(SurfaceTexture::class.java))
                axtCharacteristics.pictureSizeList = SizeUtils.convertToAXTSize(map.getOutputSizes(ImageFormat.YUV_420_888))
                axtCharacteristics.videoSizeList = SizeUtils.convertToAXTSize(map.getOutputSizes(MediaRecorder::class.java))
                axtCharacteristics.orientationValue = cameraCharacteristics[CameraCharacteristics.SENSOR_ORIENTATION]!!

                val cameraDirection: Int? = cameraCharacteristics[CameraCharacteristics.LENS_FACING]
                // Every facing other than FRONT, external cameras included, is recorded as BACK.
                axtCharacteristics.facing = when (cameraDirection) {
                    CameraCharacteristics.LENS_FACING_FRONT -> Facing.FRONT
                    else -> Facing.BACK
                }
                // A missing flash entry counts as no flash.
                val isFlashAvailable = cameraCharacteristics[CameraCharacteristics.FLASH_INFO_AVAILABLE] == true
                axtCharacteristics.isFlashAvailable = isFlashAvailable
                axtCharacteristics.modelName = DeviceUtils.modelName
                // These two formats are fixed labels and are not read from the camera.
                axtCharacteristics.imageFormat = "NV21"
                axtCharacteristics.videoFormat = "MPEG_4"
                axtCharacteristics.hardWareLevel = hardwareLevel
                axtCharacteristics.canRecordAndGrabPreviews = isMediaRecorderCompatible

                //Characteristics
                axtCharacteristics.horizontalViewAngle = Math.toDegrees(getHorizontalViewAngle(cameraCharacteristics))
                axtCharacteristics.verticalViewAngle = Math.toDegrees(getVerticalViewAngle(cameraCharacteristics))
                // Only the first focal length is kept, or null when the list is missing or empty.
                axtCharacteristics.focalLength = cameraCharacteristics[CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS]?.firstOrNull()
                // Missing physical size data yields the text "null x null".
                axtCharacteristics.sensorSize = "${cameraCharacteristics[CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE]?.width} x ${cameraCharacteristics[CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE]?.height}"
                // Mode codes are joined as text such as "[0, 1, 3]". A missing list is stored as
                // the literal "null", as is done for scene modes.
                axtCharacteristics.antiBanding = cameraCharacteristics[CameraCharacteristics.CONTROL_AE_AVAILABLE_ANTIBANDING_MODES]?.joinToString(prefix = "[", postfix = "]") ?: "null"
                axtCharacteristics.sceneMode = cameraCharacteristics[CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES]?.joinToString(prefix = "[", postfix = "]") ?: "null"
                axtCharacteristics.isAutoExposureLockSupported = cameraCharacteristics[CameraCharacteristics.CONTROL_AE_LOCK_AVAILABLE]
                axtCharacteristics.isAutoWhiteBalanceLockSupported = cameraCharacteristics[CameraCharacteristics.CONTROL_AWB_LOCK_AVAILABLE]
                axtCharacteristics.afAvailableMode = cameraCharacteristics[CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES]?.toTypedArray()
                axtCharacteristics.isVideoStabilizationSupported = cameraCharacteristics[CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION]?.isNotEmpty() == true
                // A missing entry is mapped to -1 first, so only the REALTIME constant is named
                // and everything else, including absence, is "UNKNOWN".
                val timeSource = when (cameraCharacteristics[CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE] ?: -1) {
                    CameraMetadata.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME -> "REALTIME"
                    else -> "UNKNOWN"
                }
                axtCharacteristics.timeSource = timeSource
                // A missing region count is treated as zero, which means unsupported.
                axtCharacteristics.isMeteringAreaAFSupported = (cameraCharacteristics[CameraCharacteristics.CONTROL_MAX_REGIONS_AF] ?: 0) > 0
                axtCharacteristics.isMeteringAreaAESupported = (cameraCharacteristics[CameraCharacteristics.CONTROL_MAX_REGIONS_AE] ?: 0) > 0
                axtCharacteristics.isMeteringAreaAWBSupported = (cameraCharacteristics[CameraCharacteristics.CONTROL_MAX_REGIONS_AWB] ?: 0) > 0
                axtCharacteristics.isRegionControlSupported = isRegionControlSupported(cameraCharacteristics)
                val activeSize: Rect = cameraCharacteristics[CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE]!!
                axtCharacteristics.focusRect = calculateSensorAreaRect(activeSize)

                // Add it to the list of camera infos.
                LoggingService.writeLog(TAG, "getAllCameraInfos() >  characteristics : $axtCharacteristics", EnumLogLevel.DEBUG)
                characteristicsList.add(axtCharacteristics)
            }
        } catch (exception: CameraAccessException) {
            // This handler returns the cameras gathered before the failure rather than an empty
            // list.
            LoggingService.writeLog(TAG, "Failed to access cameraCharacteristics.", EnumLogLevel.ERROR, exception)
        } catch (exception: RuntimeException) {
            LoggingService.writeLog(TAG, "Camera released during process...", EnumLogLevel.ERROR, exception)
        }
        return characteristicsList
    }
}
