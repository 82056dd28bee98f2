/*
 * Mutable description of one camera: id, enabled flag, orientation, facing, model, flash support
 * and supported preview, picture and video sizes. Every field starts at a default (0, true, false
 * or null) and is filled by whoever builds the object.
 */
package com.welnolin.idcheckio.sdk.interfaces.camera

open class CameraData {
    var cameraID: Int = 0
    var isEnabled = true
    var orientationValue: Int = 0
    var facing: Facing? = null
    var modelName: String? = null
    var isFlashAvailable: Boolean = false
    var previewSizeList: List<Size>? = null
    var pictureSizeList: List<Size>? = null
    var videoSizeList: List<Size>? = null

    /**
     * Prints every field, showing unset facing and size lists as null.
     */
    override fun toString(): String {
        return "CameraData(cameraID=$cameraID, " +
                "isEnabled=$isEnabled, " +
                "orientationValue=$orientationValue, " +
                "facing=$facing, " +
                "modelName=$modelName, " +
                "isFlashAvailable=$isFlashAvailable, " +
                "previewSizeList=$previewSizeList, " +
                "pictureSizeList=$pictureSizeList, " +
                "videoSizeList=$videoSizeList)"
    }
}
