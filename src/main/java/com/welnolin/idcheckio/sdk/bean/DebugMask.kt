/*
 * Groups an identifier, a Quad and an Int color into one value.
 */
package com.welnolin.idcheckio.sdk.bean

data class DebugMask(val id: String,
                              val quad: Quad,
                              val color: Int)
