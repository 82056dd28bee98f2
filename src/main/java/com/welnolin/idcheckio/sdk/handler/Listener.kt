/*
 * Pairs a receiver with a priority flag; MsgListeners delivers to a priority entry alone.
 */
package com.welnolin.idcheckio.sdk.handler

internal data class Listener(var listener: IAbstractMsgSender, var hasPriority: Boolean)
