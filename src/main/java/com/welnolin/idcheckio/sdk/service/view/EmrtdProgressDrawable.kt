/*
 * Draws a horizontal row of maxProgress dots, filling the first progress dots with selectedColor
 * and the rest with unselectedColor. The intrinsic size is computed once from screen density so
 * the whole row fits, and setProgress stores the count and requests a redraw.
 */
package com.welnolin.idcheckio.sdk.service.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt

internal class EmrtdProgressDrawable(
    val context: Context,
    private val maxProgress: Int,
    private val selectedColor: Int,
    private val unselectedColor: Int
) : Drawable() {

    companion object {
        private const val radiusPoint = 10
        private const val margin = 10
    }
    private var progress: Int = 0
    private val density: Float

    private var paint: Paint

    private val width: Int

    private val height: Int

    init {
        val res = context.resources
        density = res.displayMetrics.density
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
        height = (radiusPoint * 2 * density).roundToInt()
        // This is the sum of all dot diameters plus one gap between each pair of dots. With 3 dots
        // at density 2: 10*3*2*2 + 10*2*2 = 160 px wide, and 40 px high.
        width  = (radiusPoint*maxProgress*2*density + margin * (maxProgress-1)*density).roundToInt()
    }

    override fun draw(canvas: Canvas) {
        val radiusPoint = radiusPoint.toFloat()
        val res = context.resources
        val density = res.displayMetrics.density

        val radiusPxPoint = radiusPoint * density
        var currentX = 0f

        for(pt in 0 until maxProgress) {
            if (pt != 0) currentX += margin * this.density

            // A dot is selected when its index is below progress, so progress 2 fills dots 0 and
            // 1.
            paint.color = if (progress > pt) selectedColor else unselectedColor
            canvas.drawCircle(currentX + radiusPxPoint, radiusPxPoint, radiusPxPoint, paint)
            currentX += radiusPxPoint * 2
        }
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(cf: ColorFilter?) {
    }

    /*
     * getter / setter
     */
    override fun getIntrinsicHeight(): Int {
        return height
    }
    override fun getIntrinsicWidth(): Int {
        return width
    }


    /**
     * There is no clamping: any value above maxProgress fills every dot, and zero or below fills
     * none. The return value is always true.
     */
    fun setProgress(newProgress: Int): Boolean {
        progress = newProgress
        invalidateSelf()
        return true
    }
}
