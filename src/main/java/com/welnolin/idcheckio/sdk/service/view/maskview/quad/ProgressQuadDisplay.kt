/*
 * Draws a white rounded-rectangle outline across the quad's top-left and bottom-right corners,
 * showing only a growing share of its perimeter as progress. initialize keeps a weak reference to
 * the view and posts manageRefresh. manageRefresh moves percent toward targetPercent by 4 every 20
 * ms, or polls every 400 ms once it has caught up. Each tick invalidates the view so getPathToDraw
 * cuts a longer segment. setPercentToDisplay only raises the target, and the loop ends at 100 or
 * when the view is gone.
 */
package com.welnolin.idcheckio.sdk.service.view.maskview.quad

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Point
import android.view.View
import java.lang.ref.WeakReference
import kotlin.math.min

internal class ProgressQuadDisplay : QuadDisplay {

    private var initialized = false
    private var programStarted = false
    /**
     * Percent points added per fast tick, so a climb from 0 to a target of 10 goes 4, 8, 10.
     */
    private val percentSpeed = 4f

    private val refreshDelayMs = 20L
    private val slowRefreshDelayMs = 400L

    private var percent = 0f

    private var targetPercent = 0f

    private val fullPath = Path()

    /**
     * Set only in initialize, and every reader runs after initialized is true.
     */
    private lateinit var viewRef : WeakReference<View>

    override fun initialize(view: View) {
        viewRef = WeakReference(view)
        percent = 0f

        initialized = true
        // Starts the loop in slow mode, so the first tick comes after 400 ms.
        programIncreaseProcessIfNeededAndRefresh(true)
    }

    override fun getPathToDraw(
        path: Path,
        topLeft: Point,
        topRight: Point,
        bottomRight: Point,
        bottomLeft: Point
    ): Path {
        fullPath.reset()
        fullPath.fillType = Path.FillType.EVEN_ODD

        fullPath.addRoundRect(
            topLeft.x.toFloat(),
            topLeft.y.toFloat(),
            bottomRight.x.toFloat(),
            bottomRight.y.toFloat(),
            50f, 50f,
            Path.Direction.CW
        )

        fullPath.close()
        val pathMeasure = PathMeasure()

        pathMeasure.setPath(fullPath, false)
        // Appends the start of the perimeter up to the current fraction, so a 1000-pixel perimeter
        // at 25 percent gives length 0 to 250.
        pathMeasure.getSegment(0f,
            pathMeasure.length * percent / 100f,
            path,
            true
        )

        return path
    }

    override fun modifyQuadPaint(paint: Paint) {
        paint.color = Color.WHITE
    }

    private val manageRefresh: Runnable = object : Runnable {
        override fun run() {
            // Returns without reposting, which ends the loop for good.
            if (percent >= 100f) {
                return
            }
            var slow = false
            if (percent < targetPercent) {
                percent = min(percent + percentSpeed, targetPercent)
                // Caps the value, since a target above 100 would otherwise overshoot.
                percent = min(percent, 100f)
            }
            else {
                slow = true
            }

            // If the view has been collected, nothing is reposted and the loop stops.
            viewRef.get()?.let { view ->
                view.invalidate()
                programIncreaseProcessIfNeededAndRefresh(slow)
            }
        }
    }

    private fun programIncreaseProcessIfNeededAndRefresh(slow: Boolean) {
        if (!initialized) {
            return
        }

        viewRef.get()?.let {view ->
            programStarted = true
            val delayMs = if (slow) slowRefreshDelayMs else refreshDelayMs
            view.postDelayed(manageRefresh, delayMs)
        }
    }

    fun setPercentToDisplay(pPercent: Float) {
        // Values at or below the shown percent are ignored, so progress never moves back.
        if (pPercent <= percent) {
            return
        }

        targetPercent = pPercent

        if (!programStarted) {
            programIncreaseProcessIfNeededAndRefresh(false)
        }
    }
}
