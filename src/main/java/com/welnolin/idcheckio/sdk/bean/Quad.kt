/*
 * Holds four corner Points of a quadrilateral, built from Android Points, from ZmqProtobufResponse
 * points, or left unset. The all-zero quad is treated as empty.
 */
package com.welnolin.idcheckio.sdk.bean

import android.graphics.Point
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse
import kotlin.properties.Delegates

class Quad {
    /**
     * Reading a corner before it is assigned, for example after the no-arg constructor, throws
     * IllegalStateException.
     */
    var leftTop by Delegates.notNull<Point>()
    var leftBottom by Delegates.notNull<Point>()
    var rightTop by Delegates.notNull<Point>()
    var rightBottom by Delegates.notNull<Point>()

    constructor()

    constructor(leftTop: Point, leftBottom: Point, rightTop: Point, rightBottom: Point) {
        this.leftTop = leftTop
        this.leftBottom = leftBottom
        this.rightTop = rightTop
        this.rightBottom = rightBottom
    }

    /**
     * Copies only x and y from each protobuf point into a new Android Point.
     */
    constructor(leftTop: ZmqProtobufResponse.Point,
                leftBottom: ZmqProtobufResponse.Point,
                rightTop: ZmqProtobufResponse.Point,
                rightBottom: ZmqProtobufResponse.Point
    ) {
        this.leftTop = Point(leftTop.x, leftTop.y)
        this.leftBottom = Point(leftBottom.x, leftBottom.y)
        this.rightTop = Point(rightTop.x, rightTop.y)
        this.rightBottom = Point(rightBottom.x, rightBottom.y)
    }

    fun isEmpty(): Boolean {
        return leftTop.x == 0 && leftTop.y == 0 &&
                leftBottom.x == 0 && leftBottom.y == 0 &&
                rightTop.x == 0 && rightTop.y == 0 &&
                rightBottom.x == 0 && rightBottom.y == 0
    }

    companion object {
        /**
         * All four corners share one Point instance, so changing one corner's fields changes every
         * corner.
         */
        fun buildEmpty(): Quad {
            val origin = Point(0, 0)
            return Quad(origin, origin, origin, origin)
        }
    }

    /**
     * Prints the corners clockwise, lt, rt, rb, then lb, which is not the order the fields are
     * declared in.
     */
    override fun toString(): String {
        val builder = StringBuilder("lt(")
        builder.append(leftTop).append(") rt(")
            .append(rightTop).append(") rb(")
            .append(rightBottom).append(") lb(")
            .append(leftBottom).append(')')
        return builder.toString()
    }

}
