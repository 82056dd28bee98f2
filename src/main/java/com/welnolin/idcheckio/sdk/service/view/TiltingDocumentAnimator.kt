package com.welnolin.idcheckio.sdk.service.view

/**
 * The tilt-the-document animation of the video scan: the axis the document image turns around.
 */
class TiltingDocumentAnimator {
    enum class AnimationType { AXIS_X, AXIS_Y }
}
