/*
 * Contract a receiver implements to get each dispatched message type with its untyped payload.
 */
package com.welnolin.idcheckio.sdk.handler

import com.welnolin.idcheckio.sdk.bean.message.EnumMsg

interface IAbstractMsgSender {

    fun onMsg(msgType: EnumMsg, pMsg: Any?)
}
