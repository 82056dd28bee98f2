/*
 * Installs UI commands by identifier, and swaps the back command between a custom one and the
 * default one.
 */
package com.welnolin.idcheckio.sdk.manager

import com.welnolin.idcheckio.sdk.module.ui.command.Command
import com.welnolin.idcheckio.sdk.module.ui.command.IEnumCommand

interface ICommandRegistrar {

    fun setBackBehavior(command: Command?)
    fun setBackToDefault()

    fun setCommandToUiModule(identifier: IEnumCommand, command: Command?)
}
