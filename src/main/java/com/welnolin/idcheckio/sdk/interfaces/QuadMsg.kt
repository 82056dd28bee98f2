package com.welnolin.idcheckio.sdk.interfaces

import com.welnolin.idcheckio.sdk.bean.Quad

/**
 * Used with [IdcheckioInteraction.QUAD]
 * @param quad The quad to display
 * @param show True if there is a quad to drawn
 */
data class QuadMsg(val quad: Quad, val show: Boolean): IdcheckioMsg()
