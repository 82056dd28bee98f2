/*
 * Which side of the device a camera points to, front or back.
 */
package com.welnolin.idcheckio.sdk.interfaces.camera

enum class Facing {
    FRONT, BACK
}
