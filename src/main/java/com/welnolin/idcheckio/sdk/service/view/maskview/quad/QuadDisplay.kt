/*
 * Turns four quad corners into a path to draw. initialize and modifyQuadPaint are no-ops by
 * default, so only getPathToDraw must be implemented.
 */
package com.welnolin.idcheckio.sdk.service.view.maskview.quad

import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.view.View

interface QuadDisplay {

    fun getPathToDraw(
        path: Path,
        topLeft: Point,
        topRight: Point,
        bottomRight: Point,
        bottomLeft: Point
    ): Path

    fun initialize(view: View) {

    }

    fun modifyQuadPaint(paint: Paint) {

    }
}
