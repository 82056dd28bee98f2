/*
 * Holds the receivers registered for one message in registration order and decides who gets it.
 * The first priority entry receives it alone; otherwise every entry does.
 */
package com.welnolin.idcheckio.sdk.handler

import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService

internal class MsgListeners {
    companion object {
        private const val TAG = "MsgListeners"
    }

    val msgList = ArrayList<Listener>()

    /**
     * With entries A, B(priority) and C(priority), the result is [B]. With no priority entries, it
     * is [A, B, C].
     */
    val listeners: List<IAbstractMsgSender>
        get() = msgList.find { it.hasPriority }?.let { listOf(it.listener) } ?: msgList.map { it.listener }

    fun registerListener(listener: IAbstractMsgSender, hasPriority: Boolean) {
        // Duplicates are matched by equals and only logged, so the existing entry keeps its
        // original priority flag.
        if (msgList.any { it.listener == listener }) LoggingService.writeLog(TAG, "Trying to register a listener who already exists", EnumLogLevel.DEBUG, null)
        else this.msgList.add(Listener(listener, hasPriority))
    }

    fun removeListener(listener: IAbstractMsgSender) {
        // Removes at most one matching entry, and an unknown listener is ignored.
        val toBeRemove = msgList.firstOrNull { it.listener == listener }
        if(toBeRemove != null) msgList.remove(toBeRemove)
    }
}
