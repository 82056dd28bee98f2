/*
 * Callback contract reporting a named color change with its new and old values.
 */
package com.welnolin.idcheckio.sdk.service.camera.view

interface IColorsChanged {
    fun onColorChanged(name: String, newColor: Long, oldColor: Long)
}
