/*
 * Debug overlay that marks a Quad's four corners in red and, when drawLine is set, joins them into
 * an outline labelled with id. Every instance also prints the elapsed time since the shared
 * videoStartTs once that value is positive. onDraw reads all fields on each redraw, so changes
 * appear only after the view is invalidated.
 */
package com.welnolin.idcheckio.sdk.service.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.welnolin.idcheckio.sdk.bean.Quad
import com.welnolin.idcheckio.sdk.utils.Timer

@SuppressLint("ViewConstructor")
class DebugQuadView(mContext: Context, quad: Quad) : View(mContext) {

    companion object {
        private const val TAG = "DebugQuadView"
        /**
         * Held in the companion, so one value is shared by every DebugQuadView; zero or less hides
         * the timer.
         */
        var videoStartTs: Long = 0
    }

    val paint = Paint()
    var quad: Quad = quad
    var id: String? = null
    var drawLine: Boolean = false

    init {
        paint.apply {
            setColor(Color.RED)
            style = Paint.Style.FILL
            isAntiAlias = true
            // This width sets both the size of each corner point and the line thickness.
            strokeWidth = 10f
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas?.apply {
            drawPoint(quad.leftTop.x.toFloat(), quad.leftTop.y.toFloat(), paint)
            drawPoint(quad.leftBottom.x.toFloat(), quad.leftBottom.y.toFloat(), paint)
            drawPoint(quad.rightTop.x.toFloat(), quad.rightTop.y.toFloat(), paint)
            drawPoint(quad.rightBottom.x.toFloat(), quad.rightBottom.y.toFloat(), paint)

            if (drawLine) {
                drawLine(quad.rightTop.x.toFloat(), quad.rightTop.y.toFloat(), quad.leftTop.x.toFloat(), quad.leftTop.y.toFloat(), paint)
                drawLine(quad.leftTop.x.toFloat(), quad.leftTop.y.toFloat(), quad.leftBottom.x.toFloat(), quad.leftBottom.y.toFloat(), paint)
                drawLine(quad.rightBottom.x.toFloat(), quad.rightBottom.y.toFloat(), quad.rightTop.x.toFloat(), quad.rightTop.y.toFloat(), paint)
                drawLine(quad.leftBottom.x.toFloat(), quad.leftBottom.y.toFloat(), quad.rightBottom.x.toFloat(), quad.rightBottom.y.toFloat(), paint)

                // The label sits 40 px right of and below the top-left corner. textSize is changed
                // on the one paint object, so each text draw sets it first.
                id?.apply {
                    paint.textSize = 30f
                    drawText(this, quad.leftTop.x.toFloat() + 40, quad.leftTop.y.toFloat() + 40, paint)
                }
            }

            if (videoStartTs > 0) {
                paint.textSize = 180f
                drawText((Timer.time - videoStartTs).toString(), 100f, height.toFloat() - 50, paint)
            }
        }
    }

}
