/*
 * Draws a dimmed mask over the whole view with a window cut at a document quadrilateral, strokes
 * the quad's outline and, when manualCropping is on, lets the user drag its corners. Two copies of
 * the corners are kept: quad in source coordinates and scaledQuad in view pixels, tied together by
 * viewScale; drawing and touch work on scaledQuad, and rescaledQuad maps it back. The outline
 * shape and stroke styling come from the QuadDisplay, which is initialized in init and again
 * whenever updateMask swaps it. updateMask takes a mask in view pixels and animates scaledQuad's
 * corners toward it over 200 ms.
 */
package com.welnolin.idcheckio.sdk.service.view.maskview

import android.annotation.SuppressLint
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.Quad
import com.welnolin.idcheckio.sdk.service.view.maskview.quad.QuadDisplay
import com.welnolin.idcheckio.sdk.utils.ResourcesUtilsKt

/**
 * The view has only this custom constructor, so it can be created from code but not inflated from
 * XML.
 */
@SuppressLint("ViewConstructor")
class MaskView(
    context: Context,
    quad: Quad,
    private var lineColor: Int,
    backgroundColorRes: Int,
    private val isBackgroundQuadRound: Boolean,
    private var quadDisplay : QuadDisplay
) : View(context) {
    /**
     * Turns on the red corner dots in onDraw and makes onTouchEvent consume events and move
     * corners.
     */
    var manualCropping : Boolean = false
    var quad : Quad = quad
    /**
     * Corners in view pixels; onDraw, the touch hit tests and the updateMask animators all read or
     * write this quad.
     */
    private var scaledQuad : Quad = Quad(quad.leftTop, quad.leftBottom, quad.rightTop, quad.rightBottom)
    private var backgroundMaskColor : Int = 0
    private var backgroundQuadPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var quadStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var backgroundQuadPath = Path()
    private var quadPath = Path()
    /**
     * Corner grabbed by the last ACTION_DOWN, or null when the touch started away from every
     * corner.
     */
    private var selected: QuadEnum? = null
    val strokeWidth: Float

    /**
     * The setter derives scaledQuad from quad rather than storing only the value, e.g. quad
     * leftTop (400, 300) with value 0.5 becomes (200, 150); fractions are truncated by toInt.
     */
    @Suppress("SetterBackingFieldAssignment")
    var viewScale = 1f
        set(value) {
            scaledQuad.leftTop =
                Point((quad.leftTop.x * value).toInt(), (quad.leftTop.y * value).toInt())
            scaledQuad.leftBottom =
                Point((quad.leftBottom.x * value).toInt(), (quad.leftBottom.y * value).toInt())
            scaledQuad.rightTop =
                Point((quad.rightTop.x * value).toInt(), (quad.rightTop.y * value).toInt())
            scaledQuad.rightBottom =
                Point((quad.rightBottom.x * value).toInt(), (quad.rightBottom.y * value).toInt())
            field = value
            invalidate()
        }

    init {
        // The color resource is resolved once here and again in updateMask, not on every draw.
        backgroundMaskColor = with(ResourcesUtilsKt) { context.getCompatColor(backgroundColorRes) }
        strokeWidth = context.resources.getDimension(R.dimen.idcheckio_mask_border)

        // Makes sure onDraw is called for this view.
        setWillNotDraw(false)
        initializeQuadDisplay()
    }

    private fun initializeQuadDisplay(){
        quadDisplay.initialize(this)
    }

    /**
     * Inverse of the viewScale setter, e.g. scaled (100, 60) at viewScale 0.5 gives (200, 120);
     * truncation can lose a pixel each way, and a viewScale of 0 gives Infinity, which toInt turns
     * into Int.MAX_VALUE.
     */
    val rescaledQuad: Quad
        get() {
            return Quad(
                Point(
                    (scaledQuad.leftTop.x * 1 / viewScale).toInt(),
                    (scaledQuad.leftTop.y * 1 / viewScale).toInt()
                ),
                Point(
                    (scaledQuad.leftBottom.x * 1 / viewScale).toInt(),
                    (scaledQuad.leftBottom.y * 1 / viewScale).toInt()
                ),
                Point(
                    (scaledQuad.rightTop.x * 1 / viewScale).toInt(),
                    (scaledQuad.rightTop.y * 1 / viewScale).toInt()
                ),
                Point(
                    (scaledQuad.rightBottom.x * 1 / viewScale).toInt(),
                    (scaledQuad.rightBottom.y * 1 / viewScale).toInt()
                )
            )
        }

    /**
     * Paint and path state is fully reset on each draw, because updateMask and touch moves replace
     * these objects with fresh ones that carry no settings.
     */
    override fun onDraw(canvas: Canvas) {
        backgroundQuadPaint.color = backgroundMaskColor
        backgroundQuadPaint.strokeCap = Paint.Cap.ROUND
        backgroundQuadPaint.style = Paint.Style.FILL
        backgroundQuadPaint.strokeJoin = Paint.Join.ROUND
        backgroundQuadPath.reset()
        // Draw background
        backgroundQuadPath.moveTo(0f, 0f)
        // The outer rectangle runs down, right, then up, opposite to the clockwise round rect
        // added below, so under the default winding fill the inner shape is left unfilled as a
        // window.
        backgroundQuadPath.lineTo(0f, height.toFloat())
        backgroundQuadPath.lineTo(width.toFloat(), height.toFloat())
        backgroundQuadPath.lineTo(width.toFloat(), 0f)
        backgroundQuadPath.lineTo(0f, 0f)

        if (isBackgroundQuadRound) {
            // Only leftTop and rightBottom are used, so the window is the axis-aligned box they
            // span, e.g. (100, 200) and (500, 450) gives a 400 by 250 box with 50 px corners,
            // whatever the other two corners hold.
            backgroundQuadPath.addRoundRect(
                scaledQuad.leftTop.x.toFloat(),
                scaledQuad.leftTop.y.toFloat(),
                scaledQuad.rightBottom.x.toFloat(),
                scaledQuad.rightBottom.y.toFloat(),
                ROUNDED_CORNER_RADIUS,
                ROUNDED_CORNER_RADIUS,
                Path.Direction.CW
            )
            backgroundQuadPath.close()
        } else quadDisplay.getPathToDraw(backgroundQuadPath,scaledQuad.leftTop,scaledQuad.rightTop,scaledQuad.rightBottom,scaledQuad.leftBottom)

        // Quad colors && style
        quadStrokePaint.strokeWidth = strokeWidth
        quadStrokePaint.color = lineColor
        quadStrokePaint.style = Paint.Style.STROKE
        quadStrokePaint.strokeJoin = Paint.Join.ROUND
        quadPath.reset()
        // Runs after the base stroke settings so the display can override width, color, style or
        // join.
        quadDisplay.modifyQuadPaint(quadStrokePaint)

        // Draw Quad
        quadDisplay.getPathToDraw(quadPath,scaledQuad.leftTop,scaledQuad.rightTop,scaledQuad.rightBottom,scaledQuad.leftBottom)

        // The mask is drawn first so the outline stays on top of the dimmed area.
        canvas.drawPath(backgroundQuadPath, backgroundQuadPaint)
        canvas.drawPath(quadPath, quadStrokePaint)
        if (manualCropping) {
            // Dots are filled, so this stroke width has no visible effect on them.
            circlePaint.strokeWidth = strokeWidth
            circlePaint.style = Paint.Style.FILL
            circlePaint.color = Color.RED

            canvas.drawCircle(scaledQuad.leftTop.x.toFloat(), scaledQuad.leftTop.y.toFloat(), CIRCLE_RADIUS.toFloat(), circlePaint)
            canvas.drawCircle(scaledQuad.leftBottom.x.toFloat(), scaledQuad.leftBottom.y.toFloat(), CIRCLE_RADIUS.toFloat(), circlePaint)
            canvas.drawCircle(scaledQuad.rightTop.x.toFloat(), scaledQuad.rightTop.y.toFloat(), CIRCLE_RADIUS.toFloat(), circlePaint)
            canvas.drawCircle(scaledQuad.rightBottom.x.toFloat(), scaledQuad.rightBottom.y.toFloat(), CIRCLE_RADIUS.toFloat(), circlePaint)
        }


    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (manualCropping) {
            // Only the first pointer's position is read, rounded to whole pixels.
            val x = Math.round(event.getX(0))
            val y = Math.round(event.getY(0))
            when (event.action) {
                // Each corner has a 100 by 100 hit box with open edges, e.g. a corner at (200,
                // 300) is hit by (240, 260) but not by (250, 300); when boxes overlap the first
                // match in this order wins.
                MotionEvent.ACTION_DOWN ->
                    if (scaledQuad.leftTop.x - 50 < x &&
                        x < scaledQuad.leftTop.x + 50 &&
                        scaledQuad.leftTop.y - 50 < y &&
                        y < scaledQuad.leftTop.y + 50
                    ) {
                        selected = QuadEnum.LEFT_TOP
                    } else if (
                        scaledQuad.leftBottom.x - 50 < x &&
                        x < scaledQuad.leftBottom.x + 50 &&
                        scaledQuad.leftBottom.y - 50 < y &&
                        y < scaledQuad.leftBottom.y + 50
                    ) {
                        selected = QuadEnum.LEFT_BOTTOM
                    } else if (
                        scaledQuad.rightTop.x - 50 < x &&
                        x < scaledQuad.rightTop.x + 50 &&
                        scaledQuad.rightTop.y - 50 < y &&
                        y < scaledQuad.rightTop.y + 50
                    ) {
                        selected = QuadEnum.RIGHT_TOP
                    } else if (
                        scaledQuad.rightBottom.x - 50 < x &&
                        x < scaledQuad.rightBottom.x + 50 &&
                        scaledQuad.rightBottom.y - 50 < y &&
                        y < scaledQuad.rightBottom.y + 50
                    ) {
                        selected = QuadEnum.RIGHT_BOTTOM
                    }
                MotionEvent.ACTION_MOVE ->
                    if (selected != null) {
                        // Unchanged corners keep the same Point objects as scaledQuad; only the
                        // grabbed corner gets a new Point.
                        val newQuad = Quad()
                        newQuad.leftBottom = scaledQuad.leftBottom
                        newQuad.leftTop = scaledQuad.leftTop
                        newQuad.rightTop = scaledQuad.rightTop
                        newQuad.rightBottom = scaledQuad.rightBottom
                        // Move the grabbed corner to the touch point
                        when (selected) {
                            QuadEnum.LEFT_TOP -> newQuad.leftTop = Point(x, y)
                            QuadEnum.LEFT_BOTTOM -> newQuad.leftBottom = Point(x, y)
                            QuadEnum.RIGHT_TOP -> newQuad.rightTop = Point(x, y)
                            QuadEnum.RIGHT_BOTTOM -> newQuad.rightBottom = Point(x, y)
                            null -> {}
                        }
                        backgroundQuadPath = Path()
                        quadPath = Path()
                        // scaledQuad is replaced first so that rescaledQuad, which reads it,
                        // yields the source-coordinate quad for the new corner.
                        scaledQuad = newQuad
                        quad = rescaledQuad
                        invalidate()
                    }
                // Drops the grab when the gesture ends or is cancelled.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> selected = null
            }

            // While cropping, every touch event is consumed, even one that grabs no corner, so
            // views underneath get none.
            return true
        }
        return false
    }

    /**
     * Sets quad to the final target right away while scaledQuad moves there step by step, so
     * during the 200 ms rescaledQuad and quad disagree.
     */
    fun updateMask(mask: Quad, lineColor: Int, backgroundColorRes: Int, quadDisplayToUse : QuadDisplay) {
        this.lineColor = lineColor
        backgroundMaskColor = with(ResourcesUtilsKt) { context.getCompatColor(backgroundColorRes) }
        quad = Quad(
            Point((mask.leftTop.x * 1 / viewScale).toInt(), (mask.leftTop.y * 1 / viewScale).toInt()),
            Point((mask.leftBottom.x * 1 / viewScale).toInt(), (mask.leftBottom.y * 1 / viewScale).toInt()),
            Point((mask.rightTop.x * 1 / viewScale).toInt(), (mask.rightTop.y * 1 / viewScale).toInt()),
            Point((mask.rightBottom.x * 1 / viewScale).toInt(), (mask.rightBottom.y * 1 / viewScale).toInt())
        )
        // Each animator writes one coordinate of an existing scaledQuad Point in place instead of
        // replacing the Point.
        val leftTopXAnimator = ValueAnimator.ofInt(scaledQuad.leftTop.x, mask.leftTop.x)
        leftTopXAnimator.addUpdateListener { animation ->
            scaledQuad.leftTop.x = animation.animatedValue as Int
        }
        val leftTopYAnimator = ValueAnimator.ofInt(scaledQuad.leftTop.y, mask.leftTop.y)
        leftTopYAnimator.addUpdateListener { animation ->
            scaledQuad.leftTop.y = animation.animatedValue as Int
        }

        val rightTopXAnimator = ValueAnimator.ofInt(scaledQuad.rightTop.x, mask.rightTop.x)
        rightTopXAnimator.addUpdateListener { animation ->
            scaledQuad.rightTop.x = animation.animatedValue as Int
        }
        val rightTopYAnimator = ValueAnimator.ofInt(scaledQuad.rightTop.y, mask.rightTop.y)
        rightTopYAnimator.addUpdateListener { animation ->
            scaledQuad.rightTop.y = animation.animatedValue as Int
        }

        val rightBottomXAnimator = ValueAnimator.ofInt(scaledQuad.rightBottom.x, mask.rightBottom.x)
        rightBottomXAnimator.addUpdateListener { animation ->
            scaledQuad.rightBottom.x = animation.animatedValue as Int
        }
        val rightBottomYAnimator = ValueAnimator.ofInt(scaledQuad.rightBottom.y, mask.rightBottom.y)
        rightBottomYAnimator.addUpdateListener { animation ->
            scaledQuad.rightBottom.y = animation.animatedValue as Int
        }

        val leftBottomXAnimator = ValueAnimator.ofInt(scaledQuad.leftBottom.x, mask.leftBottom.x)
        leftBottomXAnimator.addUpdateListener { animation ->
            scaledQuad.leftBottom.x = animation.animatedValue as Int
        }
        val leftBottomYAnimator = ValueAnimator.ofInt(scaledQuad.leftBottom.y, mask.leftBottom.y)
        // Only this listener calls invalidate, relying on all eight animators sharing the same
        // set, duration and linear timing so one redraw per frame shows all corners; fresh paints
        // also drop anything modifyQuadPaint added earlier.
        leftBottomYAnimator.addUpdateListener { animation ->
            backgroundQuadPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            backgroundQuadPath = Path()
            quadStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
            quadPath = Path()
            scaledQuad.leftBottom.y = animation.animatedValue as Int
            invalidate()
        }

        val animationSet = AnimatorSet()
        animationSet.playTogether(
            leftTopXAnimator,
            leftTopYAnimator,
            leftBottomXAnimator,
            leftBottomYAnimator,
            rightBottomXAnimator,
            rightBottomYAnimator,
            rightTopXAnimator,
            rightTopYAnimator
        )
        animationSet.interpolator = LinearInterpolator()
        // Starting the set runs the animators together; a new updateMask call does not cancel an
        // animation already running.
        animationSet.setDuration(200).start()

        // Identity comparison: passing the same display instance again skips re-initialization.
        if(quadDisplayToUse !== quadDisplay) {
            quadDisplay = quadDisplayToUse
            initializeQuadDisplay()
        }
    }

    private enum class QuadEnum {
        LEFT_TOP,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM
    }

    companion object {
        /**
         * Corner radius in pixels of the rounded window, used on both axes.
         */
        const val ROUNDED_CORNER_RADIUS = 50f
        /**
         * Radius in pixels of each red handle dot, much smaller than the 50 px reach of the touch
         * hit box.
         */
        private const val CIRCLE_RADIUS = 10
    }
}
