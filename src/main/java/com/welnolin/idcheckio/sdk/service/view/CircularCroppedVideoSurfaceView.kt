/*
 * Clips each dispatchDraw to a circle built once from the idcheckio_video_mask_size dimension, but
 * only while enableCropping is true.
 */
package com.welnolin.idcheckio.sdk.service.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.SurfaceView
import com.welnolin.idcheckio.sdk.R

internal class CircularCroppedVideoSurfaceView
@JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attributeSet, defStyleAttr) {

    // Centre x, centre y and radius are all half the mask size, so a 300 px dimension gives a 150
    // px radius circle touching the top and left edges.
    private val shapePath = Path().apply {
        addCircle(
            context.resources.getDimensionPixelSize(R.dimen.idcheckio_video_mask_size) / 2f,
            context.resources.getDimensionPixelSize(R.dimen.idcheckio_video_mask_size) / 2f,
            context.resources.getDimensionPixelSize(R.dimen.idcheckio_video_mask_size) / 2f,
            Path.Direction.CW
        )
    }
    var enableCropping = true

    override fun dispatchDraw(canvas: Canvas) {
        if (enableCropping) {
            canvas.clipPath(shapePath)
        }
        super.dispatchDraw(canvas)
    }
}
