/*
 * Single-action contract that the UI's button commands implement.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

interface Command {
    fun execute()
}
