package com.welnolin.idcheckio.sdk.interfaces

/**
 * Used with [IdcheckioInteraction.UI]
 * @param msg The UI message to display
 */
data class UIMsg(val msg : IdcheckioUIMsg): IdcheckioMsg()
