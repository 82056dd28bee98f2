/*
 * Traces top-left, top-right, bottom-right and bottom-left, then back, as one closed polygon. It
 * appends to the caller's path without resetting it, so any contours already there are kept.
 */
package com.welnolin.idcheckio.sdk.service.view.maskview.quad

import android.graphics.Path
import android.graphics.Point

internal class SimpleQuadDisplay : QuadDisplay {

    /**
     * Return path to be displayed.
     */
    override fun getPathToDraw(
        path: Path,
        topLeft: Point,
        topRight: Point,
        bottomRight: Point,
        bottomLeft: Point
    ): Path {
        // Even-odd fill makes a contour nested inside another render as a hole.
        path.fillType = Path.FillType.EVEN_ODD
        path.moveTo(topLeft.x.toFloat(), topLeft.y.toFloat())
        path.lineTo(topRight.x.toFloat(), topRight.y.toFloat())
        path.lineTo(bottomRight.x.toFloat(), bottomRight.y.toFloat())
        path.lineTo(bottomLeft.x.toFloat(), bottomLeft.y.toFloat())
        path.lineTo(topLeft.x.toFloat(), topLeft.y.toFloat())
        path.close()

        return path
    }
}
