package com.gallario.android.clients.utilities

data class PointF(
    val x: Float,
    val y: Float
) {
    /**
     * Returns string representation of this [PointF] instance.
     */
    override fun toString(): String {
        // Example: PointF(1f, 2f) prints "PointF(x=1.0, y=2.0)".
        return StringBuilder("PointF(x=").append(x).append(", y=").append(y).append(")").toString()
    }
}
