package com.welnolin.idcheckio.sdk.service.view

import android.graphics.Bitmap
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.view.maskview.MaskView
import com.welnolin.idcheckio.sdk.utils.ImageUtils

/**
 * A specific [View.OnLayoutChangeListener] responsible for adapting [MaskView] size and scale to the [sourceImageView] image bounds.
 * 
 * @property sourceImageView The image views whose dimension are tracked for bounds updates.
 * @property source The [Bitmap] that needs cropping
 * @property cropMaskView The [MaskView] instance who has to be adjusted.
 * @property cropLayoutParams The base LayoutParams of the crop mask, copied with the image bounds size upon [sourceImageView] bounds changes.
 */
private class AdjustCropLayoutChangeListener(
    private val sourceImageView: ImageView,
    private val source: Bitmap,
    private val cropMaskView: MaskView,
    private val cropLayoutParams: RelativeLayout.LayoutParams
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The bounds are recomputed only when the layout actually moved or resized.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            // The image bounds are read at pre-draw, after layout has settled, and the listener
            // removes itself so it runs once per change.
            sourceImageView.viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    sourceImageView.viewTreeObserver.removeOnPreDrawListener(this)
                    val bounds = ImageUtils.getImageBounds(sourceImageView)
                    // The scale is the fitted size over the bitmap size, for example 540/1080 =
                    // 0.5 for width and 960/1920 = 0.5 for height. The smaller of the two is used,
                    // so the mask fits inside both axes.
                    val widthScaleBounds = bounds.width() / source.width
                    val heightScaleBounds = bounds.height() / source.height
                    val minScaleFactor = minOf(widthScaleBounds, heightScaleBounds)
                    LoggingService.writeLog(
                        "ViewService",
                        "adjustCrop: source = ${source.width}x${source.height} bounds = ${bounds.width()}x${bounds.height()}",
                        EnumLogLevel.DEBUG
                    )
                    LoggingService.writeLog(
                        "ViewService",
                        "adjustCrop: minScale = $minScaleFactor " +
                                "(widthScaleBounds=$widthScaleBounds, heightScaleBounds=$heightScaleBounds)",
                        EnumLogLevel.DEBUG
                    )
                    cropMaskView.viewScale = minScaleFactor
                    // The base params are copied each time so cropLayoutParams itself stays
                    // unchanged; only width and height are taken from the bounds.
                    cropMaskView.layoutParams = RelativeLayout.LayoutParams(cropLayoutParams).apply {
                        width = bounds.width().toInt()
                        height = bounds.height().toInt()
                    }
                    // Returning true lets the current draw pass proceed.
                    return true
                }
            })
        }
    }
}
