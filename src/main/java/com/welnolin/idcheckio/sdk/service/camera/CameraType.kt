/*
 * Enumerates the two camera stream kinds: preview and video.
 */
package com.welnolin.idcheckio.sdk.service.camera

enum class CameraType {
    PREVIEW,
    VIDEO
}
