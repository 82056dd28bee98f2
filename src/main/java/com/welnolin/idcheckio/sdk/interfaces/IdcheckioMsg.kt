package com.welnolin.idcheckio.sdk.interfaces

import com.welnolin.idcheckio.sdk.module.ui.command.Command
import com.welnolin.idcheckio.sdk.module.ui.command.EnumCommand

/**
 * All SDK messages are IdcheckioMessages and can contain 0 to N [com.welnolin.idcheckio.sdk.bean.WidgetParam][WidgetParam].
 * Each message has an [IdcheckioInteraction], accessible [through onIdcheckioInteraction][IdcheckioInteractionInterface.onIdcheckioInteraction]
 * To retrieve the command, simply check the value in [commands]
 */
abstract class IdcheckioMsg {
    /**
     * If an command is wanted, the commandID is in [IdcheckioInteraction]
     * Either the command is completely executed inside the UI, in this case use the method [Command.setExecuting]
     * Or the command is executed by the developer, at the end the result of the command must be send back by calling the method [Command.setResult]
     * If not, the command remains stuck, however the command can be lost (no response or object are removed) we don't care of that
     */
    val commands = HashMap<EnumCommand, Command>()
}
