/*
 * Converts an Orientation into an ActivityInfo screen-orientation constant, returning null for
 * AUTOMATIC, which has no fixed constant.
 */
@file:JvmName("OrientationKt")

package com.welnolin.idcheckio.sdk.bean

import android.content.pm.ActivityInfo

fun Orientation.toOrientationInt(): Int? {
    return when (this) {
        Orientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        Orientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        Orientation.AUTOMATIC -> null
    }
}
