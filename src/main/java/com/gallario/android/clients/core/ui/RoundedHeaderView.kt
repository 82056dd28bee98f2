/*
 * Draws a header shape filled with a diagonal gradient, whose lower edge is a half-ellipse arc.
 * onSizeChanged rebuilds the path and the gradient shader from the measured size, and onDraw only
 * fills that path. Colors passed to the setters therefore take effect only at the next size
 * change.
 */
package com.gallario.android.clients.core.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.gallario.android.clients.R
import com.gallario.android.clients.utilities.LineF
import com.gallario.android.clients.utilities.PointF

class RoundedHeaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val paint = Paint()

    private var primaryColor = Color.rgb(0, 56, 131)
    private var secondaryColor = Color.rgb(26, 46, 69)

    private val path = Path()

    init {
        paint!!.isAntiAlias = true
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.RoundedHeaderView)
            primaryColor = typedArray.getColor(R.styleable.RoundedHeaderView_rhv_primaryColor, primaryColor)
            secondaryColor = typedArray.getColor(R.styleable.RoundedHeaderView_rhv_secondaryColor, secondaryColor)
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(path, paint!!)
    }

    override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()

        // Linear equations
        val lineA = LineF(PointF(0f, 0f), PointF(3f, -1f))
        // Line A runs through the top-left corner with slope -1/3, and line B through the
        // bottom-right corner with slope 3. The gradient starts where the two lines cross.
        val lineB = LineF(PointF(width, height), PointF(width - 1, height - 3))

        // Line equation parameters
        val aA = lineA.end!!.y - lineA.start!!.y
        val bA = lineA.start!!.x - lineA.end!!.x
        val cA = lineA.start!!.x * aA + lineA.start!!.y * bA

        val aB = lineB.end!!.y - lineB.start!!.y
        val bB = lineB.start!!.x - lineB.end!!.x
        val cB = lineB.start!!.x * aB + lineB.start!!.y * bB

        // Intersection point of linear equations
        val det = aA * bB - aB * bA
        // det is always -10, so the intersection works out to x = (9w - 3h)/10 and y = (h -
        // 3w)/10. For example, w = 100 and h = 50 give (75, -25).
        val x = (bB * cA - bA * cB) / det
        val y = (aA * cB - aB * cA) / det

        val pointColor1 = PointF(x.toFloat(), y.toFloat())
        val pointColor2 = PointF(width, height)

        paint!!.shader = LinearGradient(pointColor1.x, pointColor1.y, pointColor2.x, pointColor2.y, secondaryColor, primaryColor, Shader.TileMode.CLAMP)

        val rect = RectF(0f, 0f, width * 2, width * 1.25f)
        // This centers the 2w by 1.25w oval horizontally and puts its bottom on the view's bottom
        // edge. For w = 100 and h = 50, it spans x from -50 to 150 and y from -75 to 50.
        rect.offset(width / 2 + -rect.centerX(), -rect.height() + height)

        path.rewind()
        path.lineTo(width, 0F)
        // The path starts at the origin and runs along the top edge to (w, 0). A line then joins
        // the oval's right middle, and the arc sweeps clockwise through the bottom center to the
        // left middle. Filling the path closes the shape.
        path.arcTo(rect, 0f, 180f)
    }

    fun setPrimaryColor(color: Int) {
        this.primaryColor = color
    }

    fun setSecondaryColor(color: Int) {
        this.secondaryColor = color
    }
}
