/*
 * Command that passes a scan-verso button press to the listener supplied at construction.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

import com.welnolin.idcheckio.sdk.module.ui.IScanOrSkipVersoListener

internal class ScanVerso(private val listener: IScanOrSkipVersoListener) : Command {

    override fun execute() {
        listener.onScanVersoButtonClicked()
    }
}
