/*
 * Orientation choices, where AUTOMATIC has no fixed Android screen orientation.
 */
package com.welnolin.idcheckio.sdk.bean

enum class Orientation {
    PORTRAIT,
    LANDSCAPE,
    AUTOMATIC
}
