package com.gallario.android.clients.utilities

data class LineF(
    val start: PointF,
    val end: PointF
) {
    /**
     * Returns string representation of this [LineF] instance.
     */
    override fun toString(): String {
        // The format is "LineF(s=..., e=...)" using PointF's own toString for both ends.
        return StringBuilder("LineF(s=").append(start).append(", e=").append(end).append(")").toString()
    }

}
